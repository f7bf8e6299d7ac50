package com.ralrodor.jni;

import org.cocos2dx.cpp.G3FHalfWebView;

/**
 * Forwards url, x and the back-gesture flag unchanged to the half-screen web view.
 */
final class LoadUrlTask implements Runnable {
    final String url;
    final int x;
    final boolean addBackGesture;

    LoadUrlTask(String url, int x, boolean addBackGesture) {
        this.url = url;
        this.x = x;
        this.addBackGesture = addBackGesture;
    }

    @Override
    public void run() {
        G3FHalfWebView.getInstance().loadUrl(url, x, addBackGesture);
    }
}
