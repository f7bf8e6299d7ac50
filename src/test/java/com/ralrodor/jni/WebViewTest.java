/*
 * Checks the web and contact bridge calls: a half-width WebView added over the game, full pages
 * opened in G3FSupportActivity, an email chooser and the clipboard. pressBack plays the back key,
 * and openSupport turns the next started intent into a running support activity so its views can
 * be inspected.
 */
package com.ralrodor.jni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.oversea.game3f.R;

import org.cocos2dx.cpp.G3FSupportActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

public class WebViewTest extends BridgeTestBase {
    /** Android's WebView hands the key to its listener; Robolectric's stand-in for Chromium does not. */
    private static void pressBack(View web) {
        // Reads the listener that setOnKeyListener stored in View's private listener info and
        // calls it with a back key-up event; a view with no key listener gets no event.
        View.OnKeyListener listener = ReflectionHelpers.getField(ReflectionHelpers.getField(web, "mListenerInfo"), "mOnKeyListener");
        if (listener != null) {
            listener.onKey(web, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
    }

    @Test
    public void halfWebViewShowsBesideTheGameUntilClosed() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Added as the content's first child, the view is half the screen's width in pixels
        // (integer division) with the given offset as its left margin; true lets back remove it.
        GameRequest.openHalfWebView("https://example.com/news", 40, true);
        WebView web = (WebView) content.getChildAt(0);
        assertEquals("https://example.com/news", shadowOf(web).getLastLoadedUrl());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) web.getLayoutParams();
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels / 2, params.width);
        assertEquals(40, params.leftMargin);
        pressBack(web);
        // The content holds nothing else, so a count of 0 shows the view was removed, not hidden.
        assertEquals(0, content.getChildCount());

        // With false, back leaves the view in place and only closeHalfWebView removes it.
        GameRequest.openHalfWebView("https://example.com/news", 0, false);
        pressBack(content.getChildAt(0));
        assertEquals(1, content.getChildCount());
        GameRequest.closeHalfWebView();
        assertEquals(0, content.getChildCount());
    }

    /**
     * startActivity in a test only records the intent, so after checking its target the support
     * activity is built from that same intent and taken through setup, which brings it up to
     * resumed and visible.
     */
    private G3FSupportActivity openSupport() {
        Intent intent = nextStarted();
        assertEquals(G3FSupportActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(G3FSupportActivity.class, intent).setup().get();
    }

    @Test
    public void serviceWebViewShowsTitleAndPage() {
        GameRequest.openServiceWebView("https://example.com/help", "Help");
        G3FSupportActivity page = openSupport();
        // A service page shows the given title and a close button, but no refresh button.
        assertEquals("Help", ((TextView) page.findViewById(R.id.support_title)).getText().toString());
        assertEquals("https://example.com/help", shadowOf((WebView) page.findViewById(R.id.support_web)).getLastLoadedUrl());
        assertEquals(View.VISIBLE, page.findViewById(R.id.support_close).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.support_refresh).getVisibility());
    }

    @Test
    public void commWebViewShowsTheButtonsAskedFor() {
        // All three flags are true here and false below, so these checks tie the flags as a group,
        // not one by one, to close, refresh and fitting the root to system windows.
        GameRequest.openCommWebView("https://example.com/event", true, true, true);
        G3FSupportActivity page = openSupport();
        WebView web = page.findViewById(R.id.support_web);
        assertEquals("https://example.com/event", shadowOf(web).getLastLoadedUrl());
        assertTrue(page.findViewById(R.id.support_root).getFitsSystemWindows());
        // Refresh reloads the page exactly once, and close finishes the activity.
        page.findViewById(R.id.support_refresh).performClick();
        assertEquals(1, shadowOf(web).getReloadInvocations());
        page.findViewById(R.id.support_close).performClick();
        assertTrue(page.isFinishing());

        GameRequest.openCommWebView("https://example.com/event", false, false, false);
        page = openSupport();
        assertEquals(View.GONE, page.findViewById(R.id.support_close).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.support_refresh).getVisibility());
        assertEquals(false, page.findViewById(R.id.support_root).getFitsSystemWindows());
    }

    @Test
    public void emailOpensAChooserOverMailto() {
        // The address becomes a mailto URI on a SENDTO intent, wrapped in a chooser with a fixed
        // title, with subject and body carried as extras.
        GameRequest.launchEmail("help@example.com", "Bug", "It crashed");
        Intent chooser = nextStarted();
        assertEquals("Select an email app", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:help@example.com", mail.getDataString());
        assertEquals("Bug", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("It crashed", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void clipboardGetsTheText() {
        GameRequest.copyToClipboard("code-42");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("code-42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
