// Stand-in for the game's native library: each call logs its name and argument.
package com.dirties.libs.jni;

import android.util.Log;

public class GameRR {
    public static void nativeGameLRR1(String value) {
        Log.i("GameRR", "nativeGameLRR1 " + value);
    }

    public static void nativeGameLRR2(String value) {
        Log.i("GameRR", "nativeGameLRR2 " + value);
    }

    public static void nativeGameLRR3(String value) {
        Log.i("GameRR", "nativeGameLRR3 " + value);
    }

    public static void nativeGameLRR4(String value) {
        Log.i("GameRR", "nativeGameLRR4 " + value);
    }

    public static void nativeGameLRR5(String value) {
        Log.i("GameRR", "nativeGameLRR5 " + value);
    }

    public static void nativeGameRetain(String value) {
        Log.i("GameRR", "nativeGameRetain " + value);
    }

    public static void nativeGameRelease(String value) {
        Log.i("GameRR", "nativeGameRelease " + value);
    }
}
