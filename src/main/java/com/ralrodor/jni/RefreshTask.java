/*
 * Asks the shared message manager instance to refresh, with no arguments.
 */
package com.ralrodor.jni;

final class RefreshTask implements Runnable {
    @Override
    public void run() {
        core.platform.sdk.manager.MessageManager.getInstance().refresh();
    }
}
