/*
 * Turns each of the four requester outcomes into one string-list delivery, flagged true for
 * success and completion and false for failure and cancellation.
 */
package com.ralrodor.jni;

import java.util.List;

class StringListCallback implements core.request.base.ListRequester.Callback {
    final RegisterCallbacksTask task;

    StringListCallback(RegisterCallbacksTask task) {
        this.task = task;
    }

    @Override
    public void onFailure(List<String> reasons) {
        // The list is passed through unchanged, so only the flag tells outcomes apart, and success
        // and completion look the same to the receiver.
        core.platform.sdk.bridge.ResultDispatcher.deliverStrings(reasons, false);
    }

    @Override
    public void onSuccess(List<String> detectedList) {
        core.platform.sdk.bridge.ResultDispatcher.deliverStrings(detectedList, true);
    }

    @Override
    public void onCompleted(List<String> statusList) {
        core.platform.sdk.bridge.ResultDispatcher.deliverStrings(statusList, true);
    }

    @Override
    public void onCancelled(List<String> errors) {
        core.platform.sdk.bridge.ResultDispatcher.deliverStrings(errors, false);
    }
}
