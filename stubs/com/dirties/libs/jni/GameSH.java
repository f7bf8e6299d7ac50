// Stand-in for the game's native library: each call logs its name and argument.
package com.dirties.libs.jni;

import android.util.Log;

public class GameSH {
    public static void nativeGameLSH1(String value) {
        Log.i("GameSH", "nativeGameLSH1 " + value);
    }

    public static void nativeGameLSH2(String value) {
        Log.i("GameSH", "nativeGameLSH2 " + value);
    }

    public static void nativeGameShow(String value) {
        Log.i("GameSH", "nativeGameShow " + value);
    }

    public static void nativeGameHide(String value) {
        Log.i("GameSH", "nativeGameHide " + value);
    }
}
