/*
 * Passes the stored openid to the shared message manager's setMessage, and no view is shown here.
 */
package com.ralrodor.jni;

final class ShowMessageTask implements Runnable {
    final String openid;

    ShowMessageTask(String openid) {
        this.openid = openid;
    }

    @Override
    public void run() {
        core.platform.sdk.manager.MessageManager.getInstance().setMessage(openid);
    }
}
