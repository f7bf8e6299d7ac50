/*
 * Passes the stored string unchanged to the shared value holder's setValue when run.
 */
package com.ralrodor.jni;

final class SetStringTask implements Runnable {
    final String value;

    SetStringTask(String val) {
        value = val;
    }

    @Override
    public void run() {
        core.platform.sdk.manager.ValueHolder.getInstance().setValue(value);
    }
}
