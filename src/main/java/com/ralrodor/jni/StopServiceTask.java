/*
 * Tells the shared service manager instance to stop, with no arguments.
 */
package com.ralrodor.jni;

final class StopServiceTask implements Runnable {
    @Override
    public void run() {
        core.platform.sdk.manager.ServiceManager.getInstance().stop();
    }
}
