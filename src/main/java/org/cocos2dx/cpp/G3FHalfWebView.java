/*
 * Keeps at most one overlay WebView in the game activity's content. loadUrl creates it on first
 * use, or moves and reuses it afterwards. closeContentView removes and destroys it, so the next
 * loadUrl builds a new one. Both methods touch views and must run on the UI thread.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * A WebView over the game activity, half the screen wide.
 */
public class G3FHalfWebView {
    private static final G3FHalfWebView INSTANCE = new G3FHalfWebView();
    private WebView mWebView;

    public static G3FHalfWebView getInstance() {
        return INSTANCE;
    }

    /** Shows url x pixels from the left; with addBackGesture the back key closes it. */
    public void loadUrl(String url, int x, boolean addBackGesture) {
        Activity activity = (Activity) Cocos2dxActivity.getContext();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                activity.getResources().getDisplayMetrics().widthPixels / 2, ViewGroup.LayoutParams.MATCH_PARENT);
        // x is a left margin in pixels. With x = 540 on a 1080 wide screen, the view sits against
        // the right edge.
        params.leftMargin = x;
        if (mWebView == null) {
            mWebView = new WebView(activity);
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.setWebViewClient(new WebViewClient());
            activity.addContentView(mWebView, params);
        } else {
            // A reused view keeps its settings and its current page until the loadUrl below
            // replaces the page.
            mWebView.setLayoutParams(params);
        }
        // The listener is replaced on every call, so passing addBackGesture as false removes a
        // back handler set earlier.
        mWebView.setOnKeyListener(!addBackGesture ? null : (view, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK) {
                return false;
            }
            // Both the DOWN and the UP of the back key are consumed, so the game does not also see
            // them. The view closes only on UP, once per press.
            if (event.getAction() == KeyEvent.ACTION_UP) {
                closeContentView();
            }
            return true;
        });
        // The view needs focus for the key listener to receive key events.
        mWebView.setFocusableInTouchMode(true);
        mWebView.requestFocus();
        mWebView.loadUrl(url);
    }

    public void closeContentView() {
        if (mWebView == null) {
            return;
        }
        ((ViewGroup) mWebView.getParent()).removeView(mWebView);
        mWebView.destroy();
        mWebView = null;
    }
}
