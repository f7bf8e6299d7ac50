/*
 * Builds the page from activity_support, with a title, a WebView with JavaScript on, and optional
 * close and refresh buttons. All of these are driven by intent extras read once in onCreate.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.oversea.game3f.R;

import core.platform.sdk.config.IntentKeys;

/**
 * A web page over the game: the url in EXTRA_URL under the title in EXTRA_TITLE. The close
 * button, the refresh button and room for the status bar follow the intent's flags; without flags
 * (the service page) it has the close button and keeps clear of the status bar.
 */
public class G3FSupportActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support);
        Intent intent = getIntent();
        final WebView webView = findViewById(R.id.support_web);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        webView.setWebViewClient(new WebViewClient());
        ((TextView) findViewById(R.id.support_title)).setText(intent.getStringExtra(IntentKeys.EXTRA_TITLE));
        // With fitsSystemWindows true, the root is padded by the system bars, so the page stays
        // clear of the status bar. With false, the page draws beneath the bar.
        findViewById(R.id.support_root).setFitsSystemWindows(intent.getBooleanExtra(IntentKeys.EXTRA_SHOW_SAFE_BAR, true));
        View close = findViewById(R.id.support_close);
        // GONE rather than INVISIBLE, so a hidden button takes no room in the layout.
        close.setVisibility(intent.getBooleanExtra(IntentKeys.EXTRA_SHOW_CLOSE, true) ? View.VISIBLE : View.GONE);
        close.setOnClickListener(v -> finish());
        View refresh = findViewById(R.id.support_refresh);
        refresh.setVisibility(intent.getBooleanExtra(IntentKeys.EXTRA_SHOW_REFRESH, false) ? View.VISIBLE : View.GONE);
        // The lambda captures the final webView, so refresh reloads the page shown at that moment,
        // including one reached by following a link.
        refresh.setOnClickListener(v -> webView.reload());
        webView.loadUrl(intent.getStringExtra(IntentKeys.EXTRA_URL));
    }
}
