/*
 * Keeps one Lua function id in a static field. setCallback replaces it, and clear or an id of 0
 * turns delivery off, so only the most recently set function receives results.
 */
package modules.platform.common.lua;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

/**
 * Holds the Lua function that gets the results of asynchronous calls; 0 means none is set.
 */
public class LuaCallback {
    private static int sCallbackId;

    public static void setCallback(int callbackId) {
        sCallbackId = callbackId;
    }

    public static void clear() {
        sCallbackId = 0;
    }

    /** Calls the Lua function with the result; without one the result is dropped. */
    public static void call(String result) {
        // Reading the field once means a clear between the check and the bridge call cannot pass 0
        // to the bridge.
        int callbackId = sCallbackId;
        if (callbackId != 0) {
            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(callbackId, result);
        }
    }
}
