// Stand-in for com.yxt.sdk.utils, a vendor utility library that Maven Central does not serve; it is a copy of
// AndroidUtilCode, so each member hands the work to the served com.blankj.utilcode class of the same name.
package com.yxt.sdk.utils;

import android.app.Activity;

public class BarUtils {
    public static void setStatusBarVisibility(Activity activity, boolean isVisible) {
        com.blankj.utilcode.util.BarUtils.setStatusBarVisibility(activity, isVisible);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        com.blankj.utilcode.util.BarUtils.setStatusBarColor(activity, color);
    }

    public static void setNavBarVisibility(Activity activity, boolean isVisible) {
        com.blankj.utilcode.util.BarUtils.setNavBarVisibility(activity, isVisible);
    }

    public static void setNavBarColor(Activity activity, int color) {
        com.blankj.utilcode.util.BarUtils.setNavBarColor(activity, color);
    }
}
