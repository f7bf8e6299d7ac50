/*
 * Exposes app, device and network queries and UI actions to the game's script layer through static
 * methods that share the activity and context set by init, so init must run before anything else.
 * Queries read the platform on the calling thread and return plain values, and getAppInfo bundles
 * several of them into one JSON string. Actions wrap their arguments in a Runnable task and post
 * it with runOnUiThread, so the work happens later on the UI thread and these methods return
 * nothing about its outcome. Checks for emulators, VPNs, proxies and repackaged copies report
 * their findings as booleans.
 */
package com.ralrodor.jni;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.alibaba.fastjson.JSONObject;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.snail.antifake.jni.EmulatorDetectUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.cocos2dx.cpp.G3FActivity;
import org.cocos2dx.lib.Cocos2dxActivity;

import modules.permission.util.PermissionHelper;
import modules.platform.common.config.Constants;
import modules.platform.common.lua.LuaCallback;
import modules.platform.common.tracking.AdjustHelper;
import modules.platform.common.tracking.GoogleReferrer;
import modules.platform.common.tracking.IdGroup;
import modules.platform.common.tracking.SmDevice;
import modules.upload.client.core.UploadFactory;
import modules.upload.client.core.request.UploadRequest;
import modules.upload.client.core.request.UploadSession;

/**
 * Has no instance state, and each member is static, so every caller shares the same activity and
 * context.
 */
public class GameRequest {

	/**
	 * Both stay null until init runs, so any method that reads them throws NullPointerException if
	 * it is called first.
	 */
	static G3FActivity mActivity;
	static Context mContext;
    final static String TAG = GameRequest.class.getCanonicalName();
    
    /**
     * Stores the activity and the context separately because some methods use the activity's own
     * members and others only need a Context.
     */
    public static void init(G3FActivity mGameActivity,Context mGameContext){
        mActivity = mGameActivity;
        mContext = mGameContext;
    }

    public static void setLuaCallBack(int callbackID){
    	LuaCallback.setCallback(callbackID);
    }
    
    public static void removeLuaCallback(){
    	LuaCallback.clear();
    }
    
    /**
     * Passes mActivity, so init must already have run.
     */
    public static boolean initSmDeviceId(){
    	return SmDevice.getInstance().init(mActivity);
    }
    
    public static String getSMDeviceId(){
    	return SmDevice.getInstance().getDeviceId();
    }
    
    /**
     * Builds one JSON object from the sibling getters under keys from Constants. Meta-data values
     * fall back to an empty string, while the net type and notch height are ints and the Google
     * services flag is a boolean, so readers of the string must expect mixed value types.
     */
    public static String getAppInfo() {
		JSONObject info = new JSONObject();

		info.put(Constants.ChannelIdKey, getChannelId());              //渠道号
		info.put(Constants.VersionCodeKey, getVersionCode());          //客户端程序 版本号
		info.put(Constants.VersionNameKey, getVersionName());          //客户端程序 版本名字
		info.put(Constants.OSVersionKey, getOSVersion());              //操作系统版本
		info.put(Constants.PackageNameKey, getPackageName());          //apk包名
		info.put(Constants.ExtraInfoKey, getMetaData(Constants.ExtraInfoMetaKey));
		info.put(Constants.NetTypeKey, getNetType());                  //网络类型
		info.put(Constants.SystemLanguageKey, getSystemLanguage());    //系统语言
		info.put(Constants.GMSKey, isSupportGoogleService());  //是否支持Google服务
		info.put(Constants.NotchScreenHeightKey, getNotchScreenHeight());//刘海高度

		return info.toJSONString();
	}
    
    //系统语言，例如zh、cn
    public static String getSystemLanguage() {
        Locale locale = Locale.getDefault();
        String strLanguageName = locale.getLanguage();   // 获得语言码
        return strLanguageName;
    }
    
    //判断机型是否能支持Google服务
    public static boolean isSupportGoogleService() {
        GoogleApiAvailability googleApi = GoogleApiAvailability.getInstance();
        // Only SUCCESS counts as support, so any other result code (missing, outdated or disabled
        // services) gives false.
        int isAvailable = googleApi.isGooglePlayServicesAvailable(mActivity);
        return isAvailable ==  ConnectionResult.SUCCESS;
    }
    
    //刘海的高度
	public static int getNotchScreenHeight() {
		// Reads a field on the activity, and integer division halves it, so a stored height of 85
		// is returned as 42.
		int notchScreenHeight = mActivity.mNotchScreenHeight;
		Log.i("NotchScreen", "调用刘海屏高度：" + notchScreenHeight);
		return notchScreenHeight / 2;//转换单位，要除于2
	}
    
    public static String getIDGroup(){
    	return IdGroup.getInstance().getId();
    }

    public static String getChannelId(){
        return getMetaData(Constants.ChannelIdMetaKey);
    }

    public static String getMarketTag(){
        return getMetaData(Constants.MarketTagKey);
    }

	// meta config key
	public static String getMetaData(String name) {
		// Returns an empty string when the key is absent or the lookup fails. A null metaData
		// bundle throws NullPointerException, which the catch below also turns into the empty
		// string.
		String metaData = "";
		try {
			PackageManager pm = mActivity.getPackageManager();
			ApplicationInfo appInfo = pm.getApplicationInfo(mActivity
					.getApplication().getPackageName(),
					PackageManager.GET_META_DATA);
			Object object = appInfo.metaData.get(name);
			if (null == object) {
				Log.v(TAG, "getMetaData[" + name + "] error");
			} else {
				// toString turns numeric or boolean manifest values into text, so an integer entry
				// of 3 comes back as "3".
				metaData = object.toString();
				Log.v(TAG, "getMetaData[" + name + "] = [" + metaData + "] success");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return metaData;
	}
    
    //当前操作系统版本号
    public static String getOSVersion(){
    	return Build.VERSION.RELEASE; 
    }
    
    public static int getVersionCode(){
    	// Stays 0 only when the package lookup throws NameNotFoundException.
    	int versionCode = 0;
    	try {
    		PackageInfo info = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(),PackageManager.GET_CONFIGURATIONS);
    		versionCode = info.versionCode;
    	} catch (NameNotFoundException e) {
    		e.printStackTrace();
    	}
    	return versionCode;
    }
    
    public static String getVersionName(){
    	// This default is kept only when the lookup throws, and a manifest without versionName
    	// yields null rather than "1.0.0".
    	String versionName = "1.0.0";
    	try {
    		PackageInfo info = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(),PackageManager.GET_CONFIGURATIONS);
    		versionName = info.versionName;
    	} catch (NameNotFoundException e) {
    		e.printStackTrace();
    	}
    	return versionName;
    }
    
    public static String getPackageName(){
    	// Asks for this app's own package, so the result equals mContext.getPackageName() unless
    	// the lookup throws, in which case it is "".
    	String packageName = "";
    	try {
    		PackageInfo info = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(),PackageManager.GET_CONFIGURATIONS);
    		packageName = info.packageName;
    	} catch (NameNotFoundException e) {
    		e.printStackTrace();
    	}
    	return packageName;
    }
    
    public static boolean isApkInstalled(String packageName){
    	PackageManager packageManager = mContext.getPackageManager();
    	// Copies every installed package name into a list and then tests membership, and the
    	// platform may limit which packages this list includes.
    	List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
    	List<String> pName = new ArrayList<String>();   
    	//从packageInfos中将包名字逐一取出，压入pName list中  
    	if(packageInfos != null){     
    		for(int i = 0; i < packageInfos.size(); i++){    
    			pName.add(packageInfos.get(i).packageName);     
    		}   
    	}  
    	return pName.contains(packageName);        
    }  
    
    public static void launchApp(String packageName){
    	LaunchInstalledAppTask task=new LaunchInstalledAppTask(packageName);
    	mActivity.runOnUiThread(task);
    }
    
    public static boolean hasSimCard() {
        TelephonyManager tel = (TelephonyManager) Cocos2dxActivity.getContext().getSystemService(
                Context.TELEPHONY_SERVICE);
        // Only UNKNOWN and ABSENT count as no SIM, so states such as locked or not ready still
        // return true. It reads the service through Cocos2dxActivity's context rather than
        // mContext.
        int simState = tel.getSimState();
        if ( simState == TelephonyManager.SIM_STATE_UNKNOWN || simState == TelephonyManager.SIM_STATE_ABSENT )
        {
            return  false;
        }
        return true;
    }
    
    
    public static String getDeviceId(){
    	// Stays empty when READ_PHONE_STATE is not granted or a call throws. API 26 and above
    	// reads getImei, and older versions read getDeviceId.
    	String deviceId = "";
    	try {
    		TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
    		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
    			if(PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(mContext,Manifest.permission.READ_PHONE_STATE)) {
    				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
    					deviceId = tm.getImei();
    				}else {
    					deviceId = tm.getDeviceId();
    				}
    			}
    		}else {
    			if(PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(mContext,Manifest.permission.READ_PHONE_STATE)) {
    				deviceId = tm.getDeviceId();
    			}
    		}
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    	return deviceId;
    }
    
    /**
     * Maps the active network to 0 for none or other types (for example Ethernet), 1 for Wi-Fi and
     * 2 for mobile.
     */
    public static int getNetType(){
    	ConnectivityManager connectManager=(ConnectivityManager)mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
    	NetworkInfo info = connectManager.getActiveNetworkInfo();
    	if(info==null)
    	{
    		return 0;
    	}else{
    		if(info.getType()==ConnectivityManager.TYPE_WIFI)
    		{
    			return 1;
    		}else if(info.getType()==ConnectivityManager.TYPE_MOBILE){
    			return 2;
    		}else{
    			return 0;
    		}
    	}
    }
    @TargetApi(17)
    public static int getNetStrength(){
    	int netType = getNetType();
    	if(netType == 1){
    		WifiManager wifiManager = (WifiManager) mActivity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    		WifiInfo wifiInfo = wifiManager.getConnectionInfo();
    		// A null BSSID means the device has no access point, so the strength is reported as 0
    		// instead of reading a stale RSSI.
    		if(wifiInfo.getBSSID() == null){
    			return 0;
    		}
    		int rssi = wifiInfo.getRssi();
    		// Splits the RSSI range into five buckets, so the result runs from 0 for the weakest
    		// to 4 for the strongest.
    		int level = WifiManager.calculateSignalLevel(rssi, 5);
    		return level;
    	}
    	else{
    	    try{
    	        TelephonyManager mTelephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
    			int dbm = -1;
    			if(ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED){
    				return -1;
    			}
    			List<CellInfo> cellInfoList = mTelephonyManager.getAllCellInfo();
    			// Cell parsing runs only above API 17; on older versions dbm stays -1.
    			if(android.os.Build.VERSION.SDK_INT>android.os.Build.VERSION_CODES.JELLY_BEAN_MR1){
    				if (cellInfoList != null) {
    					for (final CellInfo info : cellInfoList) {
    						if (info instanceof CellInfoGsm) {
    							final CellSignalStrengthGsm gsm = ((CellInfoGsm) info).getCellSignalStrength();
    							// 获取信号强度
    							dbm = gsm.getDbm();

    						}else if (info instanceof CellInfoCdma) {
    							final CellSignalStrengthCdma cdma = ((CellInfoCdma) info).getCellSignalStrength();
    							// 获取信号强度
    							dbm = cdma.getDbm();
    						} 
    						else if (info instanceof CellInfoWcdma) {
    							// WCDMA cell strength needs API 18, so on API 17 such cells leave
    							// dbm unchanged.
    							if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
    								final CellSignalStrengthWcdma wcdma = ((CellInfoWcdma) info).getCellSignalStrength();
    								// 获取信号强度
    								dbm = wcdma.getDbm();
    							}
    						} else if (info instanceof CellInfoLte) {
    							final CellSignalStrengthLte lte = ((CellInfoLte) info).getCellSignalStrength();
    							// 获取信号强度
    							dbm = lte.getDbm();
    						} 
    					}
    				}
    			}
    			return dbm;
    		}
    		catch(Exception e){
    			e.printStackTrace();
    		}
    	}
    	// Reached for Wi-Fi never, and for cell networks only after an exception.
    	return 0;
    }
    
    public static String getExternalStoragePath(){
    	return Environment.getExternalStorageDirectory().getAbsolutePath();	
    }
    
    public static String getFilesPath(){
    	return mActivity.getFilesDir().getAbsolutePath();
    }
    
    /**
     * Makes two directories, path/name and the same path with SubDirectorySuffix appended. For
     * example, "/data/x" and "res" give "/data/x/res" plus its suffixed twin. Existing ones are
     * skipped and the result of mkdirs is ignored.
     */
    public static void createDirectory(String path,String name){
    	File file = new File(path + "/" + name);
    	if (!file.exists()){
    		try{
    			file.mkdirs();
    		}
    		catch(Exception e){
    			e.printStackTrace();
    		}

    	}
    	file = new File(path + "/" + name + Constants.SubDirectorySuffix);
    	if (!file.exists()){
    		try{
    			file.mkdirs();
    		}
    		catch(Exception e){
    			e.printStackTrace();
    		}
    	}
    }

    public static void changeOrientation(int orientation){
    	mActivity.changeOrientation(orientation);
    }

    /**
     * Returns false when PermissionHelper reports the permission already granted. Otherwise it
     * posts RegisterCallbacksTask and returns true, and it also returns true if an exception
     * occurs before posting.
     */
    public static boolean requestPermission(String permission) {
        try {
            String[] permissions = new String[1];
            permissions[0] = permission;
            boolean isGranted = PermissionHelper.request(mActivity, permissions);
            if (isGranted) {
                return false;
            }
            RegisterCallbacksTask task = new RegisterCallbacksTask(permissions);
            mActivity.runOnUiThread(task);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    public static boolean isPermissionGranted(String permission) {
        // checkCallingOrSelfPermission checks the calling process or this app itself, so it does
        // not prompt the user.
        int result = mContext.checkCallingOrSelfPermission(permission);
        if(result == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }
    
    public static boolean isEmulator(){
    	try{
    		// Any exception from the detector is reported as false, not as an emulator.
    		return EmulatorDetectUtil.isEmulator(mActivity);
    	}
    	catch(Exception e){
    		e.printStackTrace();
    	}
    	return false;
    }

    /**
     * Returns nothing, so the result can only come from EmulatorCheckTask after it runs on the UI
     * thread.
     */
    public static void isEmulatorAsync(){
    	EmulatorCheckTask task = new EmulatorCheckTask();
    	mActivity.runOnUiThread(task);
    }

    public static void openHalfWebView(String urlString,int x,boolean addBackGesture){
    	LoadUrlTask task = new LoadUrlTask(urlString,x,addBackGesture);
    	mActivity.runOnUiThread(task);
    }
    
    public static void closeHalfWebView(){
    	CloseWebViewTask task = new CloseWebViewTask();
    	mActivity.runOnUiThread(task);
    }
    public static void selectPhoto(int callbackId,int maxCount){
    	// callbackId and maxCount are only carried to the task, and they are used when it runs on
    	// the UI thread.
    	IntPairTask task  = new IntPairTask(callbackId,maxCount);
    	mActivity.runOnUiThread(task);
    }

    public static void takePhoto(int callbackId,int maxCount){
        ApplyPageSizeTask task  = new ApplyPageSizeTask(callbackId,maxCount);
    	mActivity.runOnUiThread(task);
    }
    
    public static void uploadFile(String cosPath,String sessionId,String filePath){
    	File file = new File(filePath);
    	// Only the file's bare name is sent, so "/sdcard/a/b.png" uploads as "b.png" under
    	// cosPath.
    	String outPath=file.getName();
    	UploadSession session = UploadFactory.createSession();
    	session.setPath(cosPath);
    	// The cast requires the factory's session to also implement UploadRequest, or this throws
    	// ClassCastException.
    	UploadRequest request=(UploadRequest)session;
    	request.upload(sessionId, outPath, file);
    	request.getSession().setCallback(new UploadFileCallback());
    }
    
    public static void requestLocation() {
        RequestLocationTask task = new RequestLocationTask();
        mActivity.runOnUiThread(task);
    }
    
    public static void copyToClipboard(String string){
    	try {
    		CopyToClipboardTask task = new CopyToClipboardTask(string);
    		mActivity.runOnUiThread(task);
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    }


	/**
	 * 返回APN类型，无可用网络或非移动/WIFI网络时返回-1
	 */
	public static int getAPNType() {
		// Returns -1 with no active network or for types other than mobile and Wi-Fi. Mobile
		// returns ApnTypeMatched only when the lowercased extra info equals MatchedApnName, and
		// ApnTypeOther otherwise, including when the extra info is null.
		ConnectivityManager connMgr = (ConnectivityManager) mContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
		if (networkInfo == null) {
			return -1;
		}
		int nType = networkInfo.getType();
		int apnType = -1;
		Log.v(TAG,"networkInfo.getExtraInfo() is "+networkInfo.getExtraInfo());
		if (nType == ConnectivityManager.TYPE_MOBILE) {
			if (networkInfo.getExtraInfo() != null && networkInfo.getExtraInfo().toLowerCase().equals(Constants.MatchedApnName)) {
				apnType = Constants.ApnTypeMatched;
			} else {
				apnType = Constants.ApnTypeOther;
			}
		} else if (nType == ConnectivityManager.TYPE_WIFI) {
			apnType = Constants.ApnTypeWifi;
		}
		return apnType;
	}	

	/********************************************************************
	 * 打开第三方service界面
	 ********************************************************************/
	public static void openServiceWebView(String urlString, String titleString) {
		LaunchSupportActivityTask task = new LaunchSupportActivityTask(
				urlString, titleString);
		mActivity.runOnUiThread(task);
	}

	/********************************************************************
	 * 打开游戏内嵌webview界面
	 ********************************************************************/
	public static void openCommWebView(String url,boolean showCloseBtn,boolean showRefreshBtn,boolean showSafeBar) {
		OpenCommWebViewTask task = new OpenCommWebViewTask(url,showCloseBtn,showRefreshBtn,showSafeBar);
		mActivity.runOnUiThread(task);
	}

	/********************************************************************
	 * 打开邮件编辑界面
	 ********************************************************************/
	public static void launchEmail(String emailTo, String emailCC,String emailBody) {
		SendEmailTask task = new SendEmailTask(emailTo, emailCC, emailBody);
		mActivity.runOnUiThread(task);
	}

	public static void openGameED(String accessId, String appId,
			String serverId, String roleId, boolean isLogin) {
		GameEDTask task = new GameEDTask(accessId, appId, serverId, roleId,isLogin);
		mActivity.runOnUiThread(task);
	}

	public static void openGameRR(String accessId, String appId,
			String serverId, String roleId, String levelno, String uid) {
		// The uid string becomes a boolean by Boolean.parseBoolean, so only "true" in any case
		// gives true, and "12345" or null gives false.
		GameRRTask task = new GameRRTask(accessId, appId, serverId, roleId,
				levelno, Boolean.parseBoolean(uid));
		mActivity.runOnUiThread(task);
	}

	public static void openGameSH(String appkey, String uid, boolean isOverSea) {
		GameSHTask task = new GameSHTask(appkey, uid, isOverSea);
		mActivity.runOnUiThread(task);
	}

	public static void openGameGS(String appkey, boolean isOverSea) {
		GameGSTask task = new GameGSTask(appkey, isOverSea);
		mActivity.runOnUiThread(task);
	}

	public static void openGameMF(String appKey, String appId,
			String accountType, boolean isOpenId) {
		GameMFTask task = new GameMFTask(appKey, appId, accountType, isOpenId);
		mActivity.runOnUiThread(task);
	}

	public static String getGoogleInstallReferrer(){
		// These three getters only read state already held by the tracking singletons.
		return GoogleReferrer.getInstance().getReferrer();
	}
	public static String getAdjustAttribution(){
		return AdjustHelper.getInstance().getAttribution();
	}
	
	public static boolean isAdjustAttrNotified(){
		return AdjustHelper.getInstance().isAttributionNotified();
	}

	public static void qiyuLogin(String openid) {
		// Each of these four methods posts one task on the UI thread, and openid is the only value
		// passed on.
		ShowMessageTask task = new ShowMessageTask(openid);
		mActivity.runOnUiThread(task);
	}
	public static void qiyuLogout() {
		RefreshTask task = new RefreshTask();
		mActivity.runOnUiThread(task);
	}
	public static void qiyuOpenService(String openid) {
		ForwardStringTask task = new ForwardStringTask(openid);
		mActivity.runOnUiThread(task);
	}
	public static void qiyuSyncUnreadCnt() {
		DismissTask task = new DismissTask();
		mActivity.runOnUiThread(task);
	}

	public static void firebaseLogEvent(String name, String value) {
		// The name and value are carried to the task unchanged and handled when it runs on the UI
		// thread.
		RunPairTask task = new RunPairTask(name,value);
		mActivity.runOnUiThread(task);
	}


	public static void asyncGetOpenInstallData(){
		StopServiceTask task = new StopServiceTask();
		mActivity.runOnUiThread(task);
	}

	 public static void installApk(String filePath){
        File file = new File(filePath);
        // Returns silently when the file is missing, so the caller gets no signal that nothing
        // happened.
        if (!file.exists()) return;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//Android 7.0 以上使用provider替换
			intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // On API 24 and above the file is exposed through a content URI whose authority is the
            // package name plus ".fileprovider". getUriForFile throws if no FileProvider is set up
            // for that authority. Older versions use a plain file URI.
            Uri contentUri = FileProvider.getUriForFile(mActivity,mActivity.getPackageName()+".fileprovider", file);
			intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
		}else{
			intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		}

        mActivity.startActivity(intent);
   }

	/**
	 * Returns false when the file is missing, on API 19 or below, or when insertImage throws
	 * FileNotFoundException. Otherwise it inserts the image under GalleryImageTitle with an empty
	 * description, sends a media-scan broadcast and returns true.
	 */
	public static boolean saveImageToGallery(String filePath){
		if(!new File(filePath).exists()){
			return false;
		}
		try {
			if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.KITKAT) {
				return false;
			}
			MediaStore.Images.Media.insertImage(mContext.getContentResolver(), filePath,Constants.GalleryImageTitle, "");
			Uri uri = Uri.parse(filePath);
			Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
			mContext.sendBroadcast(scannerIntent);
			return true;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		return false;
	}

	public static void share(String filePath){
		StringActivityTask task = new StringActivityTask(filePath);
		mActivity.runOnUiThread(task);
	}
	
	public static void restartGame(){
		// Calls the activity directly on the caller's thread rather than posting a task.
		mActivity.restart();
	}
	public static void adjustTraceEvent(String token){
		SetStringTask task = new SetStringTask(token);
		mActivity.runOnUiThread(task);
	}
	public static void crashSightReportException(String name){
		SetIdTask task = new SetIdTask(name);
		mActivity.runOnUiThread(task);
	}
	public static void showPermissionSetView(String type){
		ResolveLinkTask task = new ResolveLinkTask(type);
		mActivity.runOnUiThread(task);
	}

	/**
	 * Tries three checks in order and returns at the first hit. First, on API 23 and above, the
	 * active network has VPN transport. Second, on API 21 and above, the legacy VPN network is
	 * connected. Last, any up interface with at least one address has one of the two names in
	 * Constants. Any exception gives false.
	 */
	public static boolean isNetVpn() {
		try {
			ConnectivityManager cm = (ConnectivityManager) mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (cm != null) {
				if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.M) {
					Network network = cm.getActiveNetwork();
					NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(network);
					if (networkCapabilities != null) {
						Log.v(TAG,"isNetVpn networkCapabilities = "+networkCapabilities.toString());
						if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
							return true;
						}
					}
				}
				if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.LOLLIPOP) {
					NetworkInfo vpnNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_VPN);
					if (vpnNetwork != null) {
						if (vpnNetwork.isConnected()) {
							return true;
						}
					}
				}
			}
			// Collections.list copies the enumeration into a list so it can be walked with a
			// for-each loop.
			List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
			for(NetworkInterface intf : interfaces) {
				if (intf.isUp()) {
					// Interfaces that are up but have no addresses are skipped, so an idle tunnel
					// device does not count as a VPN.
					if (intf.getInterfaceAddresses().size()==0) {
						continue;
					}
					if (Constants.FirstVpnInterfaceName.equals(intf.getName())) {
						return true;
					}
					if(Constants.SecondVpnInterfaceName.equals(intf.getName())) {
						return true;
					}
				}
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return false;
	}
	/**
	 * Below API 14 the host and port come from android.net.Proxy, and later versions read system
	 * properties. It is true only when the host is non-empty and the port is not -1, so a set host
	 * with no port property gives false.
	 */
	public static boolean isNetProxy() {
		String proxyAddress = "";
		int proxyPort = -1;
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			proxyAddress = Proxy.getHost(mActivity);
			proxyPort = Proxy.getPort(mActivity);
			} else {
				proxyAddress = System.getProperty(Constants.ProxyHostKey);
				String portStr = System.getProperty(Constants.ProxyPortKey);
				if (portStr == null) {
						portStr = "-1";
				}
				// A port property that is not numeric throws NumberFormatException here, and this
				// method has no catch.
				proxyPort = Integer.parseInt(portStr);
			}
		Log.d(TAG, "isNetProxy address = " + proxyAddress);
		Log.d(TAG, "isNetProxy port = " + proxyPort);
		return (!TextUtils.isEmpty(proxyAddress)) && (proxyPort != -1);
	}


	/**
	 * Returns true when the package name differs from the meta-data entry, and a missing entry
	 * ("") always differs. It also returns true when the lowercased files directory matches
	 * neither expected path. When it matches one, it returns true only if more than one installed
	 * package reports this package name.
	 */
	public static boolean isVirtualApp(){
		String packageName = "";
		packageName = mActivity.getPackageName();
		String confPackageName = getMetaData(Constants.VirtualAppKey);
		//包名有修改
		if(!packageName.equals(confPackageName)) {
			return true;
		}

		String path = mActivity.getFilesDir().getAbsolutePath().toLowerCase();
		// 仅当实际路径以"/"开头时，预期路径才加上"/"前缀
		String prefix = "/";
		// For example, a files path starting with "/" keeps the "/" prefix, so the formatted
		// expected paths compare against it character for character.
		if(!path.startsWith("/")) {
			prefix = "";
		}

		String virtualPath = (prefix + String.format(Constants.VirtualPathFormat1, confPackageName)).toLowerCase();
		String virtualPath2 = (prefix + String.format(Constants.VirtualPathFormat2, confPackageName)).toLowerCase();

		if(path.equals(virtualPath) || path.equals(virtualPath2)) {
			int count = 0;
			List<PackageInfo> packages = mActivity.getPackageManager().getInstalledPackages(0);
			for(PackageInfo pi : packages){
				if(packageName.equals(pi.packageName)){
					count++;
				}
			}
			if(count > 1){
				return true;
			}else{
				return false;
			}
		}else{
			return true;
		}
	}

}
