package com.ralrodor.jni;

import com.dirties.libs.jni.GameSH;

/**
 * The activity call comes first, then both native setters, then show or hide.
 */
final class GameSHTask implements Runnable {
    final String first;
    final String second;
    final boolean third2;

    GameSHTask(String arg1, String arg2, boolean needShowHide) {
        first = arg1;
        second = arg2;
        third2 = needShowHide;
    }

    @Override
    public void run() {
        GameRequest.mActivity.openGameSH(first, second);
        GameSH.nativeGameLSH1(this.first);
        GameSH.nativeGameLSH2(this.second);
        // True shows using first; false hides using second, so the two branches take different
        // strings.
        if (third2) {
            GameSH.nativeGameShow(this.first);
        } else {
            GameSH.nativeGameHide(second);
        }
    }
}
