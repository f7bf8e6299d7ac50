/*
 * Opens the activity's ED step with four identifiers, then passes each one to its own native
 * setter in a fixed order, before one final native call chosen by isLogin.
 */
package com.ralrodor.jni;

import com.dirties.libs.jni.GameED;

final class GameEDTask implements Runnable {
    final String accessId;
    final String appId;
    final String serverId;
    final String roleId;
    /**
     * Chooses only between the encode and the decode call, because all four strings reach the
     * activity and the setters either way.
     */
    final boolean isLogin;

    GameEDTask(String accessId, String appId, String serverId, String roleId, boolean isLogin) {
        this.accessId = accessId;
        this.appId = appId;
        this.serverId = serverId;
        this.roleId = roleId;
        this.isLogin = isLogin;
    }

    @Override
    public void run() {
        GameRequest.mActivity.openGameED(accessId, appId, serverId, roleId);
        GameED.nativeGameLED1(accessId);
        GameED.nativeGameLED2(appId);
        GameED.nativeGameLED3(serverId);
        GameED.nativeGameLED4(roleId);
        // Encode gets accessId+appId and decode gets serverId+roleId. For example, "ab" and "cd" give
        // "abcd".
        if (isLogin) {
            GameED.nativeGameEncode(accessId + appId);
        } else {
            GameED.nativeGameDecode(serverId + roleId);
        }
    }
}
