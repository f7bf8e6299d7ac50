// Stand-in for the event log service, which can't be had here: it keeps what it is handed and logs it.
package core.platform.sdk.manager;

import android.util.Log;

public class ValueStore {
    private static final ValueStore INSTANCE = new ValueStore();

    /** The last call, with what it was handed. */
    public String last;

    public static ValueStore getInstance() {
        return INSTANCE;
    }

    public void putValue(String name, String value) {
        keep("putValue " + name + " " + value);
    }

    private void keep(String call) {
        last = call;
        Log.i("ValueStore", call);
    }
}
