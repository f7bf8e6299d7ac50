/*
 * Registers the given names with a new list requester, whose results go to a callback that holds
 * this task.
 */
package com.ralrodor.jni;

final class RegisterCallbacksTask implements Runnable {
    final String[] names;

    RegisterCallbacksTask(String[] callbackNames) {
        names = callbackNames;
    }

    @Override
    public void run() {
        // Each run creates a new requester.
        core.request.base.ListRequester helper = core.request.base.ListRequester.create(GameRequest.mActivity);
        helper.setCallback(new StringListCallback(this));
        helper.register(names);
    }
}
