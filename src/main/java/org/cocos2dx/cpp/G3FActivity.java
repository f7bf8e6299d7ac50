/*
 * Starts the engine, registers itself and the application context with GameRequest, and begins the
 * install referrer query. Calls from Lua reach this activity through GameRequest, as the
 * orientation and restart tests show. The emulator check answers through ResultDispatcher. Results
 * from other activities and from permission dialogs are passed on to PageManager and
 * ListRequester, which get them only through these overrides.
 */
package org.cocos2dx.cpp;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.DisplayCutout;
import android.view.WindowInsets;

import com.ralrodor.jni.GameRequest;
import com.snail.antifake.jni.EmulatorDetectUtil;

import core.platform.sdk.bridge.ResultDispatcher;
import core.platform.sdk.manager.PageManager;
import core.request.base.ListRequester;
import modules.platform.common.tracking.GoogleReferrer;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's launcher activity: hands itself to GameRequest for the Lua scripts' calls.
 */
public class G3FActivity extends Cocos2dxActivity {
    static final String TAG = "G3FActivity";

    /** The display cutout's safe inset at the top, in pixels; 0 without a cutout. */
    public int mNotchScreenHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // GameRequest keeps both references, and the tests check that they are these exact
        // objects.
        GameRequest.init(this, getApplicationContext());
        // This runs on every onCreate, but GoogleReferrer ignores every start after the first.
        GoogleReferrer.getInstance().start(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // getDisplayCutout exists only from Android P onward. On older versions the field stays 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Read here rather than in onCreate because the root insets are null until the view is
            // attached.
            WindowInsets insets = getWindow().getDecorView().getRootWindowInsets();
            DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
            mNotchScreenHeight = cutout == null ? 0 : cutout.getSafeInsetTop();
        }
    }

    public void changeOrientation(int orientation) {
        setRequestedOrientation(orientation);
    }

    public void startEmulatorCheck() {
        // The answer is delivered rather than returned, so Lua gets
        // {"success":true,"result":"false"} or "true". success is always true, and the answer is
        // the boolean turned into a string.
        ResultDispatcher.deliverResult(true, String.valueOf(EmulatorDetectUtil.isEmulator(this)));
    }

    public void openGameED(String accessId, String appId, String serverId, String roleId) {
        Log.i(TAG, "openGameED " + accessId + " " + appId + " " + serverId + " " + roleId);
    }

    public void openGameRR(String accessId, String appId, String serverId, String roleId, String levelno) {
        Log.i(TAG, "openGameRR " + accessId + " " + appId + " " + serverId + " " + roleId + " " + levelno);
    }

    public void openGameSH(String appkey, String uid) {
        Log.i(TAG, "openGameSH " + appkey + " " + uid);
    }

    public void openGameGS(String appkey) {
        Log.i(TAG, "openGameGS " + appkey);
    }

    public void openGameMF(String appKey, String appId, String accountType) {
        Log.i(TAG, "openGameMF " + appKey + " " + appId + " " + accountType);
    }

    /** Starts the game anew from its launch intent. */
    public void restart() {
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        // NEW_TASK together with CLEAR_TASK removes this task's activities and starts the launch
        // activity in a fresh task. finish then ends this instance, which the test checks through
        // isFinishing.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes on to PageManager after the base handling, whatever the request code.
        PageManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Likewise, every permission result goes to ListRequester, whatever the request code.
        ListRequester.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
