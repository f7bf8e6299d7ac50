// Stand-in for the customer service SDK, which can't be had here: it keeps what it is handed and logs it.
package core.platform.sdk.manager;

import android.util.Log;

public class MessageManager {
    private static final MessageManager INSTANCE = new MessageManager();

    /** The last call, with what it was handed. */
    public String last;

    public static MessageManager getInstance() {
        return INSTANCE;
    }

    public void setMessage(String openId) {
        keep("setMessage " + openId);
    }

    public void setString(String openId) {
        keep("setString " + openId);
    }

    public void refresh() {
        keep("refresh");
    }

    public void dismiss() {
        keep("dismiss");
    }

    private void keep(String call) {
        last = call;
        Log.i("MessageManager", call);
    }
}
