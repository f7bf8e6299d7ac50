// Stand-in for the install data service, which can't be had here: it keeps what it is handed and logs it.
package core.platform.sdk.manager;

import android.util.Log;

public class ServiceManager {
    private static final ServiceManager INSTANCE = new ServiceManager();

    /** The last call, with what it was handed. */
    public String last;

    public static ServiceManager getInstance() {
        return INSTANCE;
    }

    public void stop() {
        keep("stop");
    }

    private void keep(String call) {
        last = call;
        Log.i("ServiceManager", call);
    }
}
