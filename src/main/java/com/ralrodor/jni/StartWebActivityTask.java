/*
 * Asks the shared web activity launcher to launch from the game activity.
 */
package com.ralrodor.jni;

final class StartWebActivityTask implements Runnable {
    @Override
    public void run() {
        core.platform.sdk.manager.WebActivityLauncher.getInstance()
            .launch(GameRequest.mActivity);
    }
}
