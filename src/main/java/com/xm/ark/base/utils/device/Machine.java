/*
 * Reads device and environment data: Android ID and IMEI, connectivity and network type, developer
 * and USB-debug settings, a Huawei share setting, install time, last known location, and
 * user-agent strings. The Android ID and the two user agents are kept in static fields. The
 * Android ID fills lazily on first read, while the user agents stay null until initUserAgent runs.
 * getIMEI and getLocation return null when their permission is missing rather than requesting it.
 */
package com.xm.ark.base.utils.device;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.webkit.WebSettings;

import androidx.core.content.ContextCompat;

/**
 * 设备信息: 设备标识, 网络状态, 开发者选项, UA
 */
public class Machine {

    /**
     * Cached Android ID; a null or empty value is read again on the next call, so a failed read is
     * retried.
     */
    private static String sAndroidId;
    /**
     * Both user-agent fields are written only by initUserAgent; their getters return null before
     * that.
     */
    private static String sUserAgentWeb;
    private static String sUserAgentHttp;

    /**
     * 设备 AndroidId, 读取一次后缓存
     */
    public static String getAndroidId(Context context) {
        if (TextUtils.isEmpty(sAndroidId)) {
            sAndroidId = getDeviceAndroidId(context);
        }
        return sAndroidId;
    }

    /**
     * 直接从系统读取 AndroidId
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceAndroidId(Context context) {
        if (context == null) {
            return null;
        }
        try {
            // A null context or any exception gives null. From Android O the value differs per app
            // signing key and per user.
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            return null;
        }
    }

    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getIMEI(Context context) {
        // Requires READ_PHONE_STATE; without it, no TelephonyManager call is made.
        if (context == null || ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // From Android 10, getDeviceId throws SecurityException for ordinary apps, and the
            // catch turns that into null.
            return tm == null ? null : tm.getDeviceId();
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isNetworkOK(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // Reports only that the active network is connected; it does not check whether the
        // internet can be reached.
        return info != null && info.isConnected();
    }

    /**
     * 当前网络类型: wifi / 2g / 3g / 4g / 5g / 无网络
     */
    public static String buildNetworkState(Context context) {
        if (!isNetworkOK(context)) {
            // Reaching the lines after this means isNetworkOK found a connected active network.
            return "none";
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // Only Wi-Fi is matched by type; any other type is classified by subtype, so Ethernet or
        // an unknown subtype of 0 reaches the default and reads as 3g.
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2g";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4g";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5g";
            default:
                // Every subtype not listed, such as UMTS, HSPA or EVDO, is reported as 3g.
                return "3g";
        }
    }

    public static boolean isOpenDevelopmentSettings(Context context) {
        return Settings.Global.getInt(context.getContentResolver(),
                Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0;
    }

    public static boolean isOpenUsbDebug(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) != 0;
    }

    /**
     * 华为手机的"华为分享"开关
     */
    public static boolean isOpenHwShare(Context context) {
        try {
            // A vendor-specific global setting; on devices that lack it, the default of 0 gives
            // false.
            return Settings.Global.getInt(context.getContentResolver(), "huaweishare_enabled", 0) != 0;
        } catch (Exception e) {
            return false;
        }
    }

    public static long getInstallTime(Context context) {
        try {
            // firstInstallTime is the epoch milliseconds of the first install and is kept across
            // updates; the method returns 0 on failure.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 最近一次定位的经纬度, 无权限或无定位时为 null
     */
    @SuppressLint("MissingPermission")
    public static double[] getLocation(Context context) {
        // Only coarse location permission is checked before reading cached fixes.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return null;
        }
        // Enabled providers are tried in the order getProviders returns them, and the first cached
        // fix wins, whatever its age or accuracy.
        for (String provider : lm.getProviders(true)) {
            Location location = lm.getLastKnownLocation(provider);
            if (location != null) {
                // Order is longitude first, then latitude.
                return new double[]{location.getLongitude(), location.getLatitude()};
            }
        }
        return null;
    }

    public static void initUserAgent(Context context) {
        // The runtime's http.agent system property, used as the HTTP user agent.
        sUserAgentHttp = System.getProperty("http.agent");
        try {
            // getDefaultUserAgent can throw, for example when WebView is missing or being updated;
            // the web agent is then null while the HTTP one stays set.
            sUserAgentWeb = WebSettings.getDefaultUserAgent(context);
        } catch (Exception e) {
            sUserAgentWeb = null;
        }
    }

    public static String getUserAgentWeb() {
        return sUserAgentWeb;
    }

    public static String getUserAgentHttp() {
        return sUserAgentHttp;
    }
}
