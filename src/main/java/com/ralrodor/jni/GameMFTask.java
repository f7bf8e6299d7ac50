/*
 * Opens the activity's MF step with the key, app id and account type, then hands each one to its
 * numbered native setter in that order, before one final call chosen by isOpenId.
 */
package com.ralrodor.jni;

import com.dirties.libs.jni.GameMF;

final class GameMFTask implements Runnable {
    final String appKey;
    final String appId;
    final String accountType;
    final boolean isOpenId;

    GameMFTask(String appKey, String appId, String accountType, boolean isOpenId) {
        this.appKey = appKey;
        this.appId = appId;
        this.accountType = accountType;
        this.isOpenId = isOpenId;
    }

    @Override
    public void run() {
        // Every argument reaches both the activity and the native setters, whatever the flag
        // holds.
        GameRequest.mActivity.openGameMF(appKey, appId, accountType);
        GameMF.nativeGameLMF1(this.appKey);
        GameMF.nativeGameLMF2(this.appId);
        GameMF.nativeGameLMF3(this.accountType);
        // The flag picks one call. True passes appId to malloc, and false passes accountType to free.
        if (isOpenId) {
            GameMF.nativeGameMalloc(appId);
        } else {
            GameMF.nativeGameFree(accountType);
        }
    }
}
