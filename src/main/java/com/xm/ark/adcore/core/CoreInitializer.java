/*
 * Calls AdCoreConfig.initAdCore with the application AdCoreConfig already holds.
 */
package com.xm.ark.adcore.core;

/**
 * 使用SDK功能前确保已初始化
 */
public class CoreInitializer {

    public static void ensureInitialized() {
        AdCoreConfig.initAdCore(AdCoreConfig.getApplication());
    }
}
