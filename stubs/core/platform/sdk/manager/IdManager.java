// Stand-in for the crash report service, which can't be had here: it keeps what it is handed and logs it.
package core.platform.sdk.manager;

import android.util.Log;

public class IdManager {
    private static final IdManager INSTANCE = new IdManager();

    /** The last call, with what it was handed. */
    public String last;

    public static IdManager getInstance() {
        return INSTANCE;
    }

    public void setId(String name) {
        keep("setId " + name);
    }

    private void keep(String call) {
        last = call;
        Log.i("IdManager", call);
    }
}
