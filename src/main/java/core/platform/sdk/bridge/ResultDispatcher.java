/*
 * Wraps every asynchronous answer in the same shape before passing it to LuaCallback, so Lua
 * parses one format whether the result is a string or a list of strings.
 */
package core.platform.sdk.bridge;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import modules.platform.common.lua.LuaCallback;

/**
 * Hands an asynchronous result to Lua as one JSON string: {"success": ..., "result": ...}.
 */
public class ResultDispatcher {
    public static final String KEY_SUCCESS = "success";
    public static final String KEY_RESULT = "result";

    public static void deliverResult(boolean success, String result) {
        deliver(success, result);
    }

    public static void deliverStrings(List<String> list, boolean success) {
        deliver(success, list);
    }

    /**
     * fastjson writes a List as a JSON array, so deliverStrings gives
     * {"success":true,"result":["a","b"]}. When no Lua callback is set, the string is built and
     * then dropped.
     */
    private static void deliver(boolean success, Object result) {
        JSONObject json = new JSONObject();
        json.put(KEY_SUCCESS, success);
        json.put(KEY_RESULT, result);
        LuaCallback.call(json.toJSONString());
    }
}
