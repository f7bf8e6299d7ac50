// Stand-in for the game's native library: each call logs its name and argument.
package com.dirties.libs.jni;

import android.util.Log;

public class GameGS {
    public static void nativeGameLGS(String value) {
        Log.i("GameGS", "nativeGameLGS " + value);
    }

    public static void nativeGameGet(String value) {
        Log.i("GameGS", "nativeGameGet " + value);
    }

    public static void nativeGameSet(String value) {
        Log.i("GameGS", "nativeGameSet " + value);
    }
}
