package com.ralrodor.jni;

import com.dirties.libs.jni.GameMF;

/**
 * Opens on the activity first, then pushes all three strings to native code in field order.
 */
final class GameMFTask implements Runnable {
    final String first;
    final String second;
    final String third;
    final boolean fourth;

    GameMFTask(String arg1, String arg2, String arg3, boolean needMalloc) {
        first = arg1;
        second = arg2;
        third = arg3;
        fourth = needMalloc;
    }

    @Override
    public void run() {
        GameRequest.mActivity.openGameMF(first, second, third);
        GameMF.nativeGameLMF1(this.first);
        GameMF.nativeGameLMF2(this.second);
        GameMF.nativeGameLMF3(this.third);
        // The flag picks one call. True passes second to malloc, and false passes third to free.
        if (fourth) {
            GameMF.nativeGameMalloc(second);
        } else {
            GameMF.nativeGameFree(third);
        }
    }
}
