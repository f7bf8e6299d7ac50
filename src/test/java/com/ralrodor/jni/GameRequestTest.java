/*
 * Exercises GameRequest against Robolectric's shadows by arranging Android state and then calling
 * the static methods as Lua would. The cases cover the Lua callback, manifest values, device ids,
 * network type and strength, proxy and environment checks, attribution, other apps, orientation
 * and restart. The network tests change the active network between calls and get different
 * answers, so GameRequest reads the system services on each call rather than caching them.
 */
package com.ralrodor.jni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.alibaba.fastjson.JSONObject;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

public class GameRequestTest extends BridgeTestBase {
    @Test
    public void startHandsTheActivityToGameRequest() {
        // assertSame checks identity, so GameRequest must hold the very activity and application
        // context built by the base class.
        assertSame(activity, GameRequest.mActivity);
        assertSame(activity.getApplicationContext(), GameRequest.mContext);
    }

    @Test
    public void luaGetsResultsUntilTheCallbackIsRemoved() {
        GameRequest.setLuaCallBack(5);
        GameRequest.isEmulatorAsync();
        // The expected line is callback id 5, a space and the JSON. The emulator check reports
        // "false" under Robolectric.
        assertEquals("5 {\"result\":\"false\",\"success\":true}", lastLua());
        GameRequest.removeLuaCallback();
        GameRequest.isEmulatorAsync();
        // The log still holds one entry, because after removeLuaCallback the second answer is
        // dropped before it reaches the bridge.
        assertEquals(1, logs("Cocos2dxLuaJavaBridge").size());
    }

    @Test
    public void appInfoGivesTheManifestsValues() {
        // Set directly because Robolectric's window has no cutout. getAppInfo reports 43 for 87,
        // so the value Lua sees is derived from the field, not copied.
        activity.mNotchScreenHeight = 87;
        JSONObject info = JSONObject.parseObject(GameRequest.getAppInfo());
        assertEquals("google_play", info.getString("channelId"));
        assertEquals(1, info.getIntValue("versionCode"));
        assertEquals("1.0.0", info.getString("versionName"));
        assertEquals("com.oversea.game3f", info.getString("packageName"));
        assertEquals("release", info.getString("extraInfo"));
        // These values come from the test build's manifest and from Robolectric's device
        // configuration.
        assertEquals("15", info.getString("osVersion"));
        assertEquals("en", info.getString("systemLanguage"));
        assertFalse(info.getBooleanValue("gms"));
        assertEquals(43, info.getIntValue("notchScreenHeight"));
        // Ten keys, exactly the ones Constants names for getAppInfo, so adding a key to the JSON
        // breaks this count.
        assertEquals(10, info.size());
        assertEquals("oversea", GameRequest.getMarketTag());
        // A missing meta-data name gives "", not null.
        assertEquals("", GameRequest.getMetaData("NO_SUCH_KEY"));
    }

    @Test
    public void deviceIds() {
        // Without READ_PHONE_STATE the device id is empty.
        assertEquals("", GameRequest.getDeviceId());
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        // initSmDeviceId has to run before getSMDeviceId can return the value. It returns true
        // once Settings holds an ANDROID_ID.
        assertTrue(GameRequest.initSmDeviceId());
        assertEquals("a1b2c3", GameRequest.getSMDeviceId());
        String id = GameRequest.getIDGroup();
        // A UUID string is 36 characters long. The second call returns the stored id instead of
        // making a new one.
        assertEquals(36, id.length());
        assertEquals(id, GameRequest.getIDGroup());
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setImei("356938035643809");
        // Once the permission is granted and an IMEI is set, getDeviceId returns the IMEI.
        assertEquals("356938035643809", GameRequest.getDeviceId());
    }

    private void setNetwork(int type, String extraInfo) {
        // Builds a connected, available network of the given type. Its extra info is the text that
        // getAPNType compares.
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, true);
        shadowOf(info).setExtraInfo(extraInfo);
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
    }

    @Test
    public void wifiStrengthIsItsLevelOfFive() {
        setNetwork(ConnectivityManager.TYPE_WIFI, null);
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setBSSID("00:11:22:33:44:55");
        shadowOf(wifi).setRssi(-50);
        shadowOf((WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        // An RSSI of -50 dBm maps to level 4 on a five-level scale running from 0 to 4.
        assertEquals(4, GameRequest.getNetStrength());
        setNetwork(ConnectivityManager.TYPE_MOBILE, "cmnet");
        // On a mobile network the strength is -1.
        assertEquals(-1, GameRequest.getNetStrength());
    }

    @Test
    public void apnTypeTellsMatchedMobileOtherMobileAndWifi() {
        setNetwork(ConnectivityManager.TYPE_MOBILE, "CMNET");
        // CMNET in capitals still matches cmnet, so case is ignored. A null extra info counts as
        // other mobile, giving 2.
        assertEquals(3, GameRequest.getAPNType());
        setNetwork(ConnectivityManager.TYPE_MOBILE, "3gwap");
        assertEquals(2, GameRequest.getAPNType());
        setNetwork(ConnectivityManager.TYPE_MOBILE, null);
        assertEquals(2, GameRequest.getAPNType());
        setNetwork(ConnectivityManager.TYPE_WIFI, null);
        assertEquals(1, GameRequest.getAPNType());
        // getNetType also gives 1 for Wi-Fi.
        assertEquals(1, GameRequest.getNetType());
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // With no active network the APN type is -1, and no VPN is reported.
        assertEquals(-1, GameRequest.getAPNType());
        assertFalse(GameRequest.isNetVpn());
    }

    @Test
    public void proxyNeedsHostAndPort() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        try {
            // A host alone is not enough; the port must be set as well.
            assertFalse(GameRequest.isNetProxy());
            System.setProperty("http.proxyPort", "8888");
            assertTrue(GameRequest.isNetProxy());
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }

    @Test
    public void environmentChecks() {
        assertFalse(GameRequest.isEmulator());
        // Robolectric's files directory is not the one Android gives an app run on its own.
        assertTrue(GameRequest.isVirtualApp());
        TelephonyManager telephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        // An absent SIM gives false, while a SIM that asks for a PIN still counts as present.
        assertFalse(GameRequest.hasSimCard());
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_PIN_REQUIRED);
        assertTrue(GameRequest.hasSimCard());
    }

    @Test
    public void attributionIsEmptyWithoutAnAnswer() {
        // With no referrer or attribution answer, each getter returns its empty default.
        assertEquals("", GameRequest.getGoogleInstallReferrer());
        assertEquals("", GameRequest.getAdjustAttribution());
        assertFalse(GameRequest.isAdjustAttrNotified());
    }

    @Test
    public void otherApps() throws Exception {
        // The app's own package counts as installed, and an unknown package does not.
        assertTrue(GameRequest.isApkInstalled("com.oversea.game3f"));
        assertFalse(GameRequest.isApkInstalled("com.example.none"));
        GameRequest.launchApp("com.example.none");
        // For a package without a launch intent, launchApp starts nothing.
        assertNull(nextStarted());
        GameRequest.launchApp("com.oversea.game3f");
        assertEquals("org.cocos2dx.cpp.G3FActivity", nextStarted().getComponent().getClassName());

        File apk = new File(activity.getFilesDir(), "update.apk");
        GameRequest.installApk(apk.getPath());
        // While the file does not exist, installApk starts nothing.
        assertNull(nextStarted());
        assertTrue(apk.createNewFile());
        GameRequest.installApk(apk.getPath());
        Intent install = nextStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The content URI is built from the fileprovider authority and the name of the files root,
        // not the real path, so the installer reads the file through the provider.
        assertEquals("content://com.oversea.game3f.fileprovider/files/update.apk", install.getDataString());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void orientationAndRestart() {
        GameRequest.changeOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // changeOrientation sets the activity's requested orientation.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        GameRequest.restartGame();
        Intent restart = nextStarted();
        assertEquals(Intent.ACTION_MAIN, restart.getAction());
        assertEquals("org.cocos2dx.cpp.G3FActivity", restart.getComponent().getClassName());
        // restartGame starts the launch activity again and finishes the current one.
        assertTrue(activity.isFinishing());
    }
}
