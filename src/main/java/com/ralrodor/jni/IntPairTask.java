package com.ralrodor.jni;

/**
 * Shows a page for the activity with both ints, passed in constructor order.
 */
final class IntPairTask implements Runnable {
    final int first;
    final int second;

    IntPairTask(int arg1, int arg2) {
        first = arg1;
        second = arg2;
    }

    @Override
    public void run() {
        core.platform.sdk.manager.PageManager.getInstance().show(GameRequest.mActivity, first, second);
    }
}
