/*
 * Passes the stored id unchanged to the shared id manager's setId when run.
 */
package com.ralrodor.jni;

final class SetIdTask implements Runnable {
    final String id;

    SetIdTask(String aid) {
        id = aid;
    }

    @Override
    public void run() {
        core.platform.sdk.manager.IdManager.getInstance().setId(id);
    }
}
