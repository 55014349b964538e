// Stand-in for com.yxt.sdk.utils, a vendor utility library that Maven Central does not serve; it is a copy of
// AndroidUtilCode, so each member hands the work to the served com.blankj.utilcode class of the same name.
package com.yxt.sdk.utils;

public class ToastUtils {
    public static void showShort(CharSequence text) {
        com.blankj.utilcode.util.ToastUtils.showShort(text);
    }
}
