package com.ralrodor.jni;

import org.cocos2dx.cpp.G3FHalfWebView;

/**
 * Forwards url, mode and the top-bar flag unchanged to the half-screen web view.
 */
final class LoadUrlTask implements Runnable {
    final String url;
    final int mode;
    final boolean border;

    LoadUrlTask(String page, int viewMode, boolean showTopBar) {
        url = page;
        mode = viewMode;
        border = showTopBar;
    }

    @Override
    public void run() {
        G3FHalfWebView.getInstance().loadUrl(url, mode, border);
    }
}
