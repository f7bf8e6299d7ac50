// Stand-in for the game's native library: each call logs its name and argument.
package com.dirties.libs.jni;

import android.util.Log;

public class GameMF {
    public static void nativeGameLMF1(String value) {
        Log.i("GameMF", "nativeGameLMF1 " + value);
    }

    public static void nativeGameLMF2(String value) {
        Log.i("GameMF", "nativeGameLMF2 " + value);
    }

    public static void nativeGameLMF3(String value) {
        Log.i("GameMF", "nativeGameLMF3 " + value);
    }

    public static void nativeGameMalloc(String value) {
        Log.i("GameMF", "nativeGameMalloc " + value);
    }

    public static void nativeGameFree(String value) {
        Log.i("GameMF", "nativeGameFree " + value);
    }
}
