/*
 * Tells the shared message manager instance to dismiss, with no arguments.
 */
package com.ralrodor.jni;

final class DismissTask implements Runnable {
    @Override
    public void run() {
        core.platform.sdk.manager.MessageManager.getInstance().dismiss();
    }
}
