/*
 * Static holder for the SDK status and the last resumed Activity class, joined by
 * getStandardValue.
 */
package com.xm.ark.standard;

import android.app.Activity;

/**
 * 记录 SDK 的运行状态与最近显示的页面, 供调试页复制
 */
public class StandardValues {

    private static volatile int sStatus = -1;
    private static volatile String sLastResumed;

    public static void setStatus(int status) {
        sStatus = status;
    }

    public static void recordResumed(Activity activity) {
        if (activity != null) {
            sLastResumed = activity.getClass().getName();
        }
    }

    public static String getStandardValue() {
        // Before anything is recorded this returns "-1,null".
        return sStatus + "," + sLastResumed;
    }
}
