package com.ralrodor.jni;

import android.content.Intent;

import org.cocos2dx.cpp.G3FSupportActivity;

/**
 * Opens the support activity with both strings as extras. The intent is built from mContext, but
 * it is started from mActivity, so the activity context launches it.
 */
final class LaunchSupportActivityTask implements Runnable {
    final String first;
    final String second;

    LaunchSupportActivityTask(String arg1, String arg2) {
        first = arg1;
        second = arg2;
    }

    @Override
    public void run() {
        final Intent intent = new Intent(GameRequest.mContext, G3FSupportActivity.class);
        intent.putExtra(core.platform.sdk.config.IntentKeys.EXTRA_FIRST, first);
        intent.putExtra(core.platform.sdk.config.IntentKeys.EXTRA_SECOND, second);
        GameRequest.mActivity.startActivity(intent);
    }
}
