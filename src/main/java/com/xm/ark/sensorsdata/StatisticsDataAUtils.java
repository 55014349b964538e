/*
 * Sensors Analytics setup and device values. init registers the device manufacturer as a super
 * property sent with later events. start tracks one launch event per process. The screen helpers
 * convert the current display size to portrait width and height.
 */
package com.xm.ark.sensorsdata;

import android.os.Build;
import android.view.Surface;

import com.solvotor.shortvideo.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 神策公共属性与设备信息
 */
public class StatisticsDataAUtils {

    private static volatile boolean sStarted;

    /**
     * 初始化: 注册 SDK 公共属性
     */
    public static void init() {
        JSONObject properties = new JSONObject();
        try {
            properties.put(StringDecoder.decode(""), getManufacturer());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            com.sensorsdata.analytics.android.sdk.SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
        } catch (Exception e) {
            // Any failure from the Sensors SDK is printed and ignored, and later events then go
            // out without the property.
            e.printStackTrace();
        }
    }

    /**
     * 开始统计: 记一次启动
     */
    public static void start() {
        // Later calls return at once, so only the first call sends the launch event.
        if (sStarted) {
            return;
        }
        sStarted = true;
        SensorsTracker.getInstance().track(StringDecoder.decode(""), new JSONObject());
    }

    public static String getManufacturer() {
        String manufacturer = Build.MANUFACTURER == null ? "UNKNOWN" : Build.MANUFACTURER.trim();
        // Locale.US keeps the result stable under locales such as Turkish, where lowercase i
        // uppercases differently.
        return manufacturer.toUpperCase(java.util.Locale.US);
    }

    /**
     * 竖屏方向的屏幕宽度
     */
    public static int getScreenWidth(int rotation, int width, int height) {
        // In landscape the shorter side is the portrait width: rotation 90 with 1920 by 1080 gives
        // 1080, while rotation 0 returns width unchanged.
        if (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) {
            return Math.min(width, height);
        }
        return width;
    }

    /**
     * 竖屏方向的屏幕高度
     */
    public static int getScreenHeight(int rotation, int width, int height) {
        // Same rule as the width: rotation 270 with 1920 by 1080 gives 1920.
        if (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) {
            return Math.max(width, height);
        }
        return height;
    }
}
