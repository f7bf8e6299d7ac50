// Stand-in for the web page service, which can't be had here: it keeps what it is handed and logs it.
package core.platform.sdk.manager;

import android.app.Activity;
import android.util.Log;

public class WebActivityLauncher {
    private static final WebActivityLauncher INSTANCE = new WebActivityLauncher();

    /** The last call, with what it was handed. */
    public String last;

    public static WebActivityLauncher getInstance() {
        return INSTANCE;
    }

    public void launch(Activity activity) {
        keep("launch " + activity.getLocalClassName());
    }

    private void keep(String call) {
        last = call;
        Log.i("WebActivityLauncher", call);
    }
}
