/*
 * Opens the activity's GS step with the app key and registers that key natively, then sends the
 * same key once more through either get or set, depending on isOverSea.
 */
package com.ralrodor.jni;

import com.dirties.libs.jni.GameGS;

final class GameGSTask implements Runnable {
    final String appkey;
    final boolean isOverSea;

    GameGSTask(String appkey, boolean isOverSea) {
        this.appkey = appkey;
        this.isOverSea = isOverSea;
    }

    @Override
    public void run() {
        GameRequest.mActivity.openGameGS(appkey);
        GameGS.nativeGameLGS(appkey);
        if (isOverSea) {
            GameGS.nativeGameGet(appkey);
        } else {
            GameGS.nativeGameSet(appkey);
        }
    }
}
