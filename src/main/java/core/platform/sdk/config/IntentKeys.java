/*
 * Shared by the code that builds the intents and by G3FSupportActivity, so changing a value here
 * changes both sides at once. An extra put under any other name is ignored, and the activity's
 * default applies.
 */
package core.platform.sdk.config;

/**
 * Extra names of the intents that start G3FSupportActivity.
 */
public class IntentKeys {
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_SHOW_CLOSE = "showCloseBtn";
    public static final String EXTRA_SHOW_REFRESH = "showRefreshBtn";
    public static final String EXTRA_SHOW_SAFE_BAR = "showSafeBar";
}
