/*
 * Passes the one string given at construction unchanged to the shared message manager's setString.
 */
package com.ralrodor.jni;

final class ForwardStringTask implements Runnable {
    final String value;

    ForwardStringTask(String val) {
        value = val;
    }

    @Override
    public void run() {
        core.platform.sdk.manager.MessageManager.getInstance().setString(value);
    }
}
