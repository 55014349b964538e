/*
 * Static delegate to LaunchHelper.launch; it returns true only when that call recognised the
 * protocol.
 */
package com.xm.ark.adcore.core.launch;

import android.content.Context;

/**
 * 按跳转协议打开页面，由 {@link LaunchHelper} 处理
 */
public class LaunchUtils {

    public static boolean launch(Context context, String protocol) {
        return LaunchHelper.launch(context, protocol);
    }
}
