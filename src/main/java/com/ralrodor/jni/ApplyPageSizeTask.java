package com.ralrodor.jni;

/**
 * Opens the camera for the Lua function callbackId, which gets at most maxCount images.
 */
final class ApplyPageSizeTask implements Runnable {
    final int callbackId;
    final int maxCount;

    ApplyPageSizeTask(int callbackId, int maxCount) {
        this.callbackId = callbackId;
        this.maxCount = maxCount;
    }

    @Override
    public void run() {
        core.platform.sdk.manager.PageManager.getInstance()
                .applyPageSize(GameRequest.mActivity, callbackId, maxCount);
    }
}
