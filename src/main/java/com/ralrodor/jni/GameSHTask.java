package com.ralrodor.jni;

import com.dirties.libs.jni.GameSH;

/**
 * The activity call comes first, then both native setters, then show or hide.
 */
final class GameSHTask implements Runnable {
    final String appkey;
    final String uid;
    final boolean isOverSea;

    GameSHTask(String appkey, String uid, boolean isOverSea) {
        this.appkey = appkey;
        this.uid = uid;
        this.isOverSea = isOverSea;
    }

    @Override
    public void run() {
        GameRequest.mActivity.openGameSH(appkey, uid);
        GameSH.nativeGameLSH1(this.appkey);
        GameSH.nativeGameLSH2(this.uid);
        // True shows using appkey; false hides using uid, so the two branches take different
        // strings.
        if (isOverSea) {
            GameSH.nativeGameShow(this.appkey);
        } else {
            GameSH.nativeGameHide(uid);
        }
    }
}
