package com.ralrodor.jni;

import com.dirties.libs.jni.GameRR;

/**
 * The activity call comes first, then the five native setters, then one final call.
 */
final class GameRRTask implements Runnable {
    final String arg1;
    final String arg2;
    final String arg3;
    final String arg4;
    final String arg5;
    final boolean parent;

    GameRRTask(String a1, String a2, String a3, String a4, String a5, boolean p) {
        arg1 = a1;
        arg2 = a2;
        arg3 = a3;
        arg4 = a4;
        arg5 = a5;
        parent = p;
    }

    @Override
    public void run() {
        GameRequest.mActivity.openGameRR(arg1, arg2, arg3, arg4, arg5);
        GameRR.nativeGameLRR1(arg1);
        GameRR.nativeGameLRR2(arg2);
        GameRR.nativeGameLRR3(arg3);
        GameRR.nativeGameLRR4(arg4);
        GameRR.nativeGameLRR5(arg5);
        // Retain gets arg1+arg2+arg3 and release gets arg1+arg4+arg5. For example, "a".."e" gives
        // "abc" or "ade".
        if (parent) {
            GameRR.nativeGameRetain(arg1 + arg2 + arg3);
        } else {
            GameRR.nativeGameRelease(arg1 + arg4 + arg5);
        }
    }
}
