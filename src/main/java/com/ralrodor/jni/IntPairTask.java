package com.ralrodor.jni;

/**
 * Opens the image picker for the Lua function callbackId, which gets at most maxCount images.
 */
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
