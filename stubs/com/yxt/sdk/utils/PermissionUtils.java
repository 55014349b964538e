// Stand-in for com.yxt.sdk.utils, a vendor utility library that Maven Central does not serve; it is a copy of
// AndroidUtilCode, so each member hands the work to the served com.blankj.utilcode class of the same name.
package com.yxt.sdk.utils;

public class PermissionUtils {
    public static boolean isGranted(String... permissions) {
        return com.blankj.utilcode.util.PermissionUtils.isGranted(permissions);
    }
}
