/*
 * Caches ANDROID_ID in a singleton. getDeviceId gives "" until init has run with an activity.
 */
package modules.platform.common.tracking;

import android.app.Activity;
import android.provider.Settings;
import android.text.TextUtils;

/**
 * The device id: Android's ANDROID_ID, read once init has run.
 */
public class SmDevice {
    private static final SmDevice INSTANCE = new SmDevice();
    private String deviceId = "";

    public static SmDevice getInstance() {
        return INSTANCE;
    }

    /** Returns whether Android gave an id. */
    public boolean init(Activity activity) {
        String id = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null id is stored as "", so getDeviceId never returns null. The return value is false
        // for both a null and an empty id.
        deviceId = id == null ? "" : id;
        return !TextUtils.isEmpty(id);
    }

    public String getDeviceId() {
        return deviceId;
    }
}
