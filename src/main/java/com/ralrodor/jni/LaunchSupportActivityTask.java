/*
 * Starts the support activity and passes the url and title as intent extras under the shared key
 * names.
 */
package com.ralrodor.jni;

import android.content.Intent;

import org.cocos2dx.cpp.G3FSupportActivity;

final class LaunchSupportActivityTask implements Runnable {
    final String url;
    final String title;

    LaunchSupportActivityTask(String url, String title) {
        this.url = url;
        this.title = title;
    }

    @Override
    public void run() {
        // The intent is built on the shared context, but it is started from the game activity.
        final Intent intent = new Intent(GameRequest.mContext, G3FSupportActivity.class);
        intent.putExtra(core.platform.sdk.config.IntentKeys.EXTRA_URL, url);
        intent.putExtra(core.platform.sdk.config.IntentKeys.EXTRA_TITLE, title);
        GameRequest.mActivity.startActivity(intent);
    }
}
