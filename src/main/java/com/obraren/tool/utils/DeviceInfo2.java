/*
 * Reads device details for callers: a small integer code for the ROM, the user agent, the ROM
 * version, the IMEI, the status bar height and the preferred CPU ABI. Every property key, class,
 * method, file, permission and service name comes from StringDecoder. getRomType tests groups of
 * property keys and returns the code of the first group that matches. The user agent, IMEI and
 * status bar height are cached in static fields with no locking, and a failed lookup is left
 * uncached so that a later call tries again.
 */
package com.obraren.tool.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;

import com.solvotor.shortvideo.StringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Properties;

/**
 * 设备信息接口获取
 */
public class DeviceInfo2 {
    /**
     * Property keys are decoded once, when the class loads. getRomType maps alpha/beta/gamma to 2,
     * delta (only when its value contains propValueMarker) or epsilon/zeta/eta to 5,
     * theta/iota/kappa to 3, and lambda/mu/nu to 6.
     */
    private static final String propKeyAlpha = StringDecoder.decode("");
    private static final String propKeyBeta = StringDecoder.decode("");
    private static final String propKeyGamma = StringDecoder.decode("");
    private static final String propKeyDelta = StringDecoder.decode("");
    private static final String propValueMarker = StringDecoder.decode("");
    private static final String propKeyEpsilon = StringDecoder.decode("");
    private static final String propKeyZeta = StringDecoder.decode("");
    private static final String propKeyEta = StringDecoder.decode("");
    private static final String propKeyTheta = StringDecoder.decode("");
    private static final String propKeyIota = StringDecoder.decode("");
    private static final String propKeyKappa = StringDecoder.decode("");
    private static final String propKeyLambda = StringDecoder.decode("");
    private static final String propKeyMu = StringDecoder.decode("");
    private static final String propKeyNu = StringDecoder.decode("");

    public static final int DEFAULT_VALUE = 0;

    /**
     * Returns 1 when no group matches and on any failure. The groups are tested in a different
     * order in each branch, so a device matching two groups can get a different code depending on
     * its API level.
     */
    public static int getRomType() {
        // Above API 25 the live system properties are read through getSystemProperty. At API 25
        // and below a properties file is parsed instead.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            // The empty default means a key counts as present only when its value is non-empty.
            // Here 3 is tested before 2.
            if (!TextUtils.isEmpty(getSystemProperty(propKeyTheta, ""))
                    || !TextUtils.isEmpty(getSystemProperty(propKeyIota, ""))
                    || !TextUtils.isEmpty(getSystemProperty(propKeyKappa, ""))
            ) {
                return 3;
            }
            if (!TextUtils.isEmpty(getSystemProperty(propKeyAlpha, ""))
                    || !TextUtils.isEmpty(getSystemProperty(propKeyBeta, ""))
                    || !TextUtils.isEmpty(getSystemProperty(propKeyGamma, ""))) {
                return 2;
            }
            // The delta key alone is not enough: its value must contain propValueMarker. Any
            // non-empty epsilon, zeta or eta value matches on its own.
            if ((!TextUtils.isEmpty(getSystemProperty(propKeyDelta, "")
            ) && getSystemProperty(propKeyDelta, "").contains(propValueMarker))
                    || !TextUtils.isEmpty(getSystemProperty(propKeyEpsilon, ""))
                    || !TextUtils.isEmpty(getSystemProperty(propKeyZeta, ""))
                    || !TextUtils.isEmpty(getSystemProperty(propKeyEta, "")
            )) {
                return 5;
            }
            if (!TextUtils.isEmpty(getSystemProperty(propKeyLambda, ""))
                    || !TextUtils.isEmpty(getSystemProperty(propKeyMu, ""))
                    || !TextUtils.isEmpty(getSystemProperty(propKeyNu, ""))) {
                return 6;
            }
            return 1;
        }
        FileInputStream fin = null;
        Properties mProp = null;
        try {
            // The file is resolved under Environment.getRootDirectory(). If it is missing or
            // unreadable, the catch below returns 1.
            fin = new FileInputStream(new File(Environment.getRootDirectory(), StringDecoder.decode("")));
            mProp = new Properties();
            mProp.load(fin);
            // This branch tests for non-null rather than non-empty, so a key with an empty value
            // still matches here.
            if (mProp.getProperty(propKeyAlpha) != null
                    || mProp.getProperty(propKeyBeta) != null
                    || mProp.getProperty(propKeyGamma) != null) {
                return 2;
            }
            if ((mProp.getProperty(propKeyDelta) != null && mProp.getProperty(propKeyDelta).contains(propValueMarker))
                            || mProp.getProperty(propKeyEpsilon) != null
                            || mProp.getProperty(propKeyZeta) != null
                            || mProp.getProperty(propKeyEta) != null
                    ) {
                return 5;
            }
            // Here 3 is tested after 2 and 5, the reverse of the branch above. A file holding both
            // alpha and theta gives 2, while live properties holding both give 3.
            if (mProp.getProperty(propKeyTheta) != null
                    || mProp.getProperty(propKeyIota) != null
                    || mProp.getProperty(propKeyKappa) != null) {
                return 3;
            }

            if (mProp.getProperty(propKeyLambda) != null
                    || mProp.getProperty(propKeyMu) != null
                    || mProp.getProperty(propKeyNu) != null) {
                return 6;
            }
            return 1;
        } catch (Exception e) {
            e.printStackTrace();
            return 1;
        } finally {
            // This runs after every return in the try block. It closes the stream and empties the
            // Properties; only close can throw the caught IOException.
            try {
                if (fin != null) {
                    fin.close();
                }
                if (mProp != null) {
                    mProp.clear();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Looks up a two-String method by reflection and invokes it with the key and default. The
     * Class object is passed as the receiver, so the call can only succeed for a static method.
     * Any exception returns defaultValue.
     */
    private static String getSystemProperty(String key, String defaultValue) {
        try {
            Class<?> clazz = Class.forName(StringDecoder.decode(""));
            Method method = clazz.getMethod(StringDecoder.decode(""), String.class, String.class);
            return (String) method.invoke(clazz, key, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * Empty means nothing is cached yet. A null or empty IMEI is therefore fetched again on the
     * next call.
     */
    private static String cachedImei = "";

    private static String userAgent;

    // 只在主线程创建 WebView 读取 UA
    public static String getUserAgent(Context context) {
        // Returns null when called off the main thread before any main-thread call has filled the
        // cache.
        if (TextUtils.isEmpty(userAgent)) {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                try {
                    // A WebView can only be built on the main thread. A failure here leaves
                    // userAgent null, so a later main-thread call retries.
                    userAgent = new WebView(context).getSettings().getUserAgentString();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        return userAgent;
    }

    /**
     * Invokes a no-arg method by reflection and compares its string form, ignoring case, with a
     * decoded constant. A match returns SystemUtils.getInvokedMethodName(); otherwise the result
     * is Build.VERSION.RELEASE.
     */
    public static String getRomVersion() {
        boolean matched = false;
        try {
            Class<?> cls = Class.forName(StringDecoder.decode(""));
            Method method = cls.getMethod(StringDecoder.decode(""));
            Object result = method.invoke(cls);
            // A null result makes toString throw. The catch absorbs that, so matched stays false.
            matched = StringDecoder.decode("").equalsIgnoreCase(result.toString());
        } catch (Throwable t) {
            // ignore
        }
        if (matched) {
            return SystemUtils.getInvokedMethodName();
        } else {
            return Build.VERSION.RELEASE;
        }
    }


    /**
     * 获取IMEI
     *
     * @param context
     * @return 没有权限或无法获取时返回空字符串
     */
    @SuppressLint("MissingPermission")
    public static String getImei(Context context) {
        // Only a non-empty cached value short-circuits the permission and version checks.
        if (!TextUtils.isEmpty(cachedImei)) {
            return cachedImei;
        }

        // Android 10 及以上不再获取
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return "";
        }

        // Without the granted permission the method returns "" before touching the telephony
        // service.
        int hasPermission = ContextCompat.checkSelfPermission(context, StringDecoder.decode(""));
        if (hasPermission != PackageManager.PERMISSION_GRANTED) {
            //没权限直接返回空
            return "";
        }

        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));

        // getImei exists only from API 26, so older devices fall back to getDeviceId.
        boolean higher26 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
        if (higher26) {
            cachedImei = telephonyManager.getImei();
        } else {
            cachedImei = telephonyManager.getDeviceId();
        }
        return cachedImei;
    }


    /**
     * -1 means not yet computed. It is also what a failed lookup returns.
     */
    private static int cachedStatusBarHeight = -1;


    /**
     * 通过反射读取系统尺寸资源的像素值，结果会被缓存
     *
     * @param context
     * @return
     */
    public static int getStatusBarHeight(Context context) {
        // After a failed lookup the value stays -1, so each later call repeats the reflection.
        if (cachedStatusBarHeight != -1) {
            return cachedStatusBarHeight;
        }
        try {
            // Creates an instance of a reflectively loaded class, reads a named field from it and
            // parses the field's string form as a resource id.
            Class<?> c = Class.forName(StringDecoder.decode(""));
            Object obj = c.newInstance();
            Field field = c.getField(StringDecoder.decode(""));
            int resId = Integer.parseInt(field.get(obj).toString());
            // getDimensionPixelSize converts the dimension to whole pixels.
            cachedStatusBarHeight = context.getResources().getDimensionPixelSize(resId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cachedStatusBarHeight;
    }

    /**
     * 获取 CPU 架构
     */
    public static String getCpuAbi() {
        String[] abis = Build.SUPPORTED_ABIS;
        // SUPPORTED_ABIS is ordered by preference, so index 0 is the preferred ABI. Build.CPU_ABI
        // is used only when the array is null or empty.
        return abis != null && abis.length > 0 ? abis[0] : Build.CPU_ABI;
    }
}
