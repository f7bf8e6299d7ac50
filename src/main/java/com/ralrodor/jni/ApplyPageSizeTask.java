package com.ralrodor.jni;

/**
 * first holds the width and second the height; they are passed to applyPageSize in that order.
 */
final class ApplyPageSizeTask implements Runnable {
    final int first;
    final int second;

    ApplyPageSizeTask(int width, int height) {
        first = width;
        second = height;
    }

    @Override
    public void run() {
        core.platform.sdk.manager.PageManager.getInstance()
                .applyPageSize(GameRequest.mActivity, first, second);
    }
}
