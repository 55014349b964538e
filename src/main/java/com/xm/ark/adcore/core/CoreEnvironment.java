/*
 * Static facade over AdCoreConfig's initialization, test-mode and debug-mode flags.
 */
package com.xm.ark.adcore.core;

import android.content.Context;

/**
 * 广告SDK的运行环境
 */
public class CoreEnvironment {

    /**
     * 广告SDK已初始化，可以使用
     */
    public static boolean isAvailable(Context context) {
        // The context argument is not used; the result depends only on AdCoreConfig.isInitialized.
        return AdCoreConfig.isInitialized();
    }

    public static boolean isTestMode() {
        return AdCoreConfig.isTestMode();
    }

    /**
     * Dev mode here is simply AdCoreConfig's debug mode.
     */
    public static boolean isDevMode() {
        return AdCoreConfig.isDebugMode();
    }
}
