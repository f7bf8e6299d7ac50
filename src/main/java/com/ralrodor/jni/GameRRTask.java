/*
 * Opens the activity's RR step with five identifiers and feeds them one by one to the native
 * setters LRR1 through LRR5. It ends with a retain or release call whose argument joins three of
 * them.
 */
package com.ralrodor.jni;

import com.dirties.libs.jni.GameRR;

final class GameRRTask implements Runnable {
    final String accessId;
    final String appId;
    final String serverId;
    final String roleId;
    final String levelno;
    /**
     * Picks only the final native call; the activity call and all five setters run either way.
     */
    final boolean retain;

    GameRRTask(String accessId, String appId, String serverId, String roleId, String levelno, boolean retain) {
        this.accessId = accessId;
        this.appId = appId;
        this.serverId = serverId;
        this.roleId = roleId;
        this.levelno = levelno;
        this.retain = retain;
    }

    @Override
    public void run() {
        GameRequest.mActivity.openGameRR(accessId, appId, serverId, roleId, levelno);
        GameRR.nativeGameLRR1(accessId);
        GameRR.nativeGameLRR2(appId);
        GameRR.nativeGameLRR3(serverId);
        GameRR.nativeGameLRR4(roleId);
        GameRR.nativeGameLRR5(levelno);
        // Retain gets accessId+appId+serverId and release gets accessId+roleId+levelno. For example,
        // "a".."e" gives "abc" or "ade".
        if (retain) {
            GameRR.nativeGameRetain(accessId + appId + serverId);
        } else {
            GameRR.nativeGameRelease(accessId + roleId + levelno);
        }
    }
}
