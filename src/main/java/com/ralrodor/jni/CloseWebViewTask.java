/*
 * Closes the content view of the shared half-screen web view.
 */
package com.ralrodor.jni;

import org.cocos2dx.cpp.G3FHalfWebView;

final class CloseWebViewTask implements Runnable {
    @Override
    public void run() {
        G3FHalfWebView.getInstance().closeContentView();
    }
}
