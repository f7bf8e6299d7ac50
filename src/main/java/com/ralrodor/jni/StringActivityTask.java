/*
 * Asks the shared content presenter to show the file at the stored path on the game activity.
 */
package com.ralrodor.jni;

final class StringActivityTask implements Runnable {
    final String filePath;

    StringActivityTask(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public void run() {
        core.platform.sdk.manager.ContentPresenter.getInstance().show(GameRequest.mActivity, filePath);
    }
}
