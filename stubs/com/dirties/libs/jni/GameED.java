// Stand-in for the game's native library: each call logs its name and argument.
package com.dirties.libs.jni;

import android.util.Log;

public class GameED {
    public static void nativeGameLED1(String value) {
        Log.i("GameED", "nativeGameLED1 " + value);
    }

    public static void nativeGameLED2(String value) {
        Log.i("GameED", "nativeGameLED2 " + value);
    }

    public static void nativeGameLED3(String value) {
        Log.i("GameED", "nativeGameLED3 " + value);
    }

    public static void nativeGameLED4(String value) {
        Log.i("GameED", "nativeGameLED4 " + value);
    }

    public static void nativeGameEncode(String value) {
        Log.i("GameED", "nativeGameEncode " + value);
    }

    public static void nativeGameDecode(String value) {
        Log.i("GameED", "nativeGameDecode " + value);
    }
}
