/*
 * Converts between dp and pixels using the system display density, read once at class load and
 * left at 1.0 when no system resources exist.
 */
package com.xm.ark.utils;

import android.content.res.Resources;

/**
 * des:px转化工具类
 */
public class PxUtils {
    private static float sDensity = 1.0f;

    /**
     * 初始化
     */
    static {
        Resources resources = Resources.getSystem();
        if (resources != null) {
            sDensity = resources.getDisplayMetrics().density;
        }

    }

    /**
     * 根据手机的分辨率从 dp 的单位转成为 px(像素)
     */
    public static int dip2px(float dpValue) {
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 10 dp at density 2.75
        // gives 27.5 + 0.5 = 28.
        return (int) (dpValue * sDensity + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位转成为 dp
     */
    public static int px2dip(float pxValue) {
        return (int) (pxValue / sDensity + 0.5f);
    }
}
