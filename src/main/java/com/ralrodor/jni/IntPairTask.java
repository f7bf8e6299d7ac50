/*
 * Passes the callback id and max count unchanged to the shared page manager's show, together with
 * the game activity.
 */
package com.ralrodor.jni;

final class IntPairTask implements Runnable {
    final int callbackId;
    final int maxCount;

    IntPairTask(int callbackId, int maxCount) {
        this.callbackId = callbackId;
        this.maxCount = maxCount;
    }

    @Override
    public void run() {
        core.platform.sdk.manager.PageManager.getInstance().show(GameRequest.mActivity, callbackId, maxCount);
    }
}
