/*
 * Runs a single install referrer query. start connects once, the setup callback reads the referrer
 * and ends the connection, and getReferrer returns the stored value from any thread, because the
 * field is volatile.
 */
package modules.platform.common.tracking;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

/**
 * Asks Google Play once for the install referrer; getReferrer gives "" until it has answered.
 */
public class GoogleReferrer implements InstallReferrerStateListener {
    private static final GoogleReferrer INSTANCE = new GoogleReferrer();
    private InstallReferrerClient client;
    private volatile String referrer = "";

    public static GoogleReferrer getInstance() {
        return INSTANCE;
    }

    public void start(Context context) {
        // A second start is ignored even after the connection has ended, since client is never
        // reset. The referrer is therefore asked for at most once per process.
        if (client != null) {
            return;
        }
        client = InstallReferrerClient.newBuilder(context.getApplicationContext()).build();
        client.startConnection(this);
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        Log.i("GoogleReferrer", "setup finished: " + responseCode);
        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            try {
                // On any response other than OK, or on a RemoteException, referrer keeps "".
                referrer = client.getInstallReferrer().getInstallReferrer();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        // The connection ends in every outcome, and the empty disconnect handler makes no retry.
        client.endConnection();
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
    }

    public String getReferrer() {
        return referrer;
    }
}
