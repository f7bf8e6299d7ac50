// Stand-in for the attribution event service, which can't be had here: it keeps what it is handed and logs it.
package core.platform.sdk.manager;

import android.util.Log;

public class ValueHolder {
    private static final ValueHolder INSTANCE = new ValueHolder();

    /** The last call, with what it was handed. */
    public String last;

    public static ValueHolder getInstance() {
        return INSTANCE;
    }

    public void setValue(String token) {
        keep("setValue " + token);
    }

    private void keep(String call) {
        last = call;
        Log.i("ValueHolder", call);
    }
}
