package com.ralrodor.jni;

import com.dirties.libs.jni.GameGS;

/**
 * One string feeds every call. The flag chooses get when true and set when false, after the
 * activity and native setters run.
 */
final class GameGSTask implements Runnable {
    final String first;
    final boolean second;

    GameGSTask(String arg, boolean set) {
        first = arg;
        second = set;
    }

    @Override
    public void run() {
        GameRequest.mActivity.openGameGS(first);
        GameGS.nativeGameLGS(first);
        if (second) {
            GameGS.nativeGameGet(first);
        } else {
            GameGS.nativeGameSet(first);
        }
    }
}
