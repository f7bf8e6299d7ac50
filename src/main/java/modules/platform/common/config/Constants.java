/*
 * Gathers the fixed strings and numbers in one place, so the JSON keys, manifest lookups and
 * environment checks all share the same spelling and values.
 */
package modules.platform.common.config;

/**
 * The names and values GameRequest reads: getAppInfo's JSON keys, the manifest's meta-data names,
 * and the rules of the network and environment checks.
 */
public class Constants {
    // getAppInfo's JSON keys
    public static final String ChannelIdKey = "channelId";
    public static final String VersionCodeKey = "versionCode";
    public static final String VersionNameKey = "versionName";
    public static final String OSVersionKey = "osVersion";
    public static final String PackageNameKey = "packageName";
    public static final String ExtraInfoKey = "extraInfo";
    public static final String NetTypeKey = "netType";
    public static final String SystemLanguageKey = "systemLanguage";
    public static final String GMSKey = "gms";
    public static final String NotchScreenHeightKey = "notchScreenHeight";

    // meta-data names in AndroidManifest.xml
    public static final String ChannelIdMetaKey = "CHANNEL_ID";
    public static final String MarketTagKey = "MARKET_TAG";
    public static final String ExtraInfoMetaKey = "EXTRA_INFO";
    public static final String VirtualAppKey = "PACKAGE_NAME";

    // getAPNType: a mobile network whose extra info is MatchedApnName, any other mobile one, Wi-Fi
    public static final String MatchedApnName = "cmnet";
    /**
     * The tests show the extra info matched regardless of case: CMNET gives ApnTypeMatched, while
     * 3gwap or no extra info gives ApnTypeOther. With no active network the tests see -1, a value
     * not defined here.
     */
    public static final int ApnTypeMatched = 3;
    public static final int ApnTypeOther = 2;
    public static final int ApnTypeWifi = 1;

    /**
     * tun0 is the usual name of a VPN tunnel interface, and ppp0 that of a point-to-point link.
     */
    public static final String FirstVpnInterfaceName = "tun0";
    public static final String SecondVpnInterfaceName = "ppp0";
    /**
     * These are standard JVM system properties. The tests show a proxy is reported only when both
     * the host and the port are set.
     */
    public static final String ProxyHostKey = "http.proxyHost";
    public static final String ProxyPortKey = "http.proxyPort";

    // isVirtualApp: the files directory of an app that is not run inside another one
    public static final String VirtualPathFormat1 = "data/data/%s/files";
    /**
     * Both formats take the package name in place of %s. Under Robolectric neither format matches,
     * so the tests expect isVirtualApp to be true.
     */
    public static final String VirtualPathFormat2 = "data/user/0/%s/files";

    public static final String SubDirectorySuffix = "_temp";
    public static final String GalleryImageTitle = "Game3F";
}
