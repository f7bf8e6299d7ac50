/*
 * Packs a request to show a web page into a Runnable. The constructor captures the url and three
 * display flags, and run copies them into intent extras under IntentKeys' names, then starts
 * G3FSupportActivity from GameRequest's activity. Because every flag is always sent, the
 * activity's own defaults never apply; passing false for the close button hides it.
 */
package com.ralrodor.jni;

import android.content.Intent;

import org.cocos2dx.cpp.G3FSupportActivity;

import core.platform.sdk.config.IntentKeys;

/**
 * Opens the support activity on url, with the close button, refresh button and status bar room
 * that the flags ask for.
 */
final class OpenCommWebViewTask implements Runnable {
    final String url;
    final boolean showCloseBtn;
    final boolean showRefreshBtn;
    final boolean showSafeBar;

    OpenCommWebViewTask(String url, boolean showCloseBtn, boolean showRefreshBtn, boolean showSafeBar) {
        this.url = url;
        this.showCloseBtn = showCloseBtn;
        this.showRefreshBtn = showRefreshBtn;
        this.showSafeBar = showSafeBar;
    }

    @Override
    public void run() {
        final Intent intent = new Intent(GameRequest.mContext, G3FSupportActivity.class);
        intent.putExtra(IntentKeys.EXTRA_URL, url);
        intent.putExtra(IntentKeys.EXTRA_SHOW_CLOSE, showCloseBtn);
        intent.putExtra(IntentKeys.EXTRA_SHOW_REFRESH, showRefreshBtn);
        intent.putExtra(IntentKeys.EXTRA_SHOW_SAFE_BAR, showSafeBar);
        // Starting from the activity rather than from the application context keeps the page in
        // the game's task, without FLAG_ACTIVITY_NEW_TASK.
        GameRequest.mActivity.startActivity(intent);
    }
}
