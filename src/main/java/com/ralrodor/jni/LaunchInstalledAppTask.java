/*
 * Starts the launcher entry of another installed package. It does nothing if that package is
 * missing.
 */
package com.ralrodor.jni;

import android.content.Intent;

final class LaunchInstalledAppTask implements Runnable {
    final String packageName;

    LaunchInstalledAppTask(String bundleId) {
        packageName = bundleId;
    }

    @Override
    public void run() {
        // The install check runs first, so a package that is not installed never reaches the
        // launch-intent lookup.
        if (!GameRequest.isApkInstalled(packageName))
            return;
        Intent intent = GameRequest.mActivity.getPackageManager().getLaunchIntentForPackage(packageName);
        // Installed packages without a launcher activity have no launch intent
        if (intent == null)
            return;
        GameRequest.mActivity.startActivity(intent);
    }
}
