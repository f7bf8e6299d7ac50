package com.ralrodor.jni;

import com.dirties.libs.jni.GameED;

/**
 * The activity gets all four strings before the native setters run in order.
 */
final class GameEDTask implements Runnable {
    final String arg1;
    final String arg2;
    final String arg3;
    final String arg4;
    final boolean arg5;

    GameEDTask(String a1, String a2, String a3, String a4, boolean enc) {
        arg1 = a1;
        arg2 = a2;
        arg3 = a3;
        arg4 = a4;
        arg5 = enc;
    }

    @Override
    public void run() {
        GameRequest.mActivity.openGameED(arg1, arg2, arg3, arg4);
        GameED.nativeGameLED1(arg1);
        GameED.nativeGameLED2(arg2);
        GameED.nativeGameLED3(arg3);
        GameED.nativeGameLED4(arg4);
        // Encode gets arg1+arg2 and decode gets arg3+arg4. For example, "ab" and "cd" give "abcd".
        if (arg5) {
            GameED.nativeGameEncode(arg1 + arg2);
        } else {
            GameED.nativeGameDecode(arg3 + arg4);
        }
    }
}
