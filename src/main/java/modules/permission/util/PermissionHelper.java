/*
 * Checks permissions without asking the user. request never shows a dialog; it only reports the
 * current state.
 */
package modules.permission.util;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class PermissionHelper {
    /** True when every permission is already granted. */
    public static boolean request(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            // Stops at the first permission that is not granted. An empty array returns true.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
