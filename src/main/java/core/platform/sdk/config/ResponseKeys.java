/*
 * CODE_SUCCESS is held as the string "0", so a match needs the code field read as text.
 */
package core.platform.sdk.config;

/**
 * The upload server's answer: {"code": ..., "result": ...}.
 */
public class ResponseKeys {
    public static final String KEY_CODE = "code";
    public static final String CODE_SUCCESS = "0";
    public static final String KEY_RESULT = "result";
}
