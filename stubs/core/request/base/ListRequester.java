// Stand-in for the permission library: asks Android for permissions and sorts the answer into
// granted and denied for its callback.
package core.request.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class ListRequester {
    public static final int REQUEST_CODE = 0x5102;
    private static ListRequester sPending;

    private final Activity activity;
    private Callback callback;

    public interface Callback {
        void onSuccess(List<String> granted);

        void onCompleted(List<String> granted);

        void onFailure(List<String> denied);

        void onCancelled(List<String> denied);
    }

    private ListRequester(Activity activity) {
        this.activity = activity;
    }

    public static ListRequester create(Activity activity) {
        return new ListRequester(activity);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void register(String[] names) {
        sPending = this;
        activity.requestPermissions(names, REQUEST_CODE);
    }

    /** All granted: onSuccess; some: onCompleted; none: onCancelled when Android won't ask again, else onFailure. */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ListRequester requester = sPending;
        if (requestCode != REQUEST_CODE || requester == null) {
            return;
        }
        sPending = null;
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean askAgain = false;
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
                askAgain |= requester.activity.shouldShowRequestPermissionRationale(permissions[i]);
            }
        }
        if (denied.isEmpty()) {
            requester.callback.onSuccess(granted);
        } else if (!granted.isEmpty()) {
            requester.callback.onCompleted(granted);
        } else if (askAgain) {
            requester.callback.onFailure(denied);
        } else {
            requester.callback.onCancelled(denied);
        }
    }

    /** Opens this app's settings page, where the user can grant what was denied. */
    public static void resolveLink(Context context, String type) {
        Log.i("ListRequester", "resolveLink " + type);
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
