package com.ralrodor.jni;

/**
 * Sets the message manager's message to the string captured at construction.
 */
final class ShowMessageTask implements Runnable {
    final String getterString;

    ShowMessageTask(String gs) {
        getterString = gs;
    }

    @Override
    public void run() {
        core.platform.sdk.manager.MessageManager.getInstance().setMessage(getterString);
    }
}
