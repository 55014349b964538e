/*
 * Static accessor that forwards to AdCoreConfig.getApplication and keeps no state of its own.
 */
package com.xm.ark.adcore.core;

import android.app.Application;

/**
 * 广告SDK的 Application（初始化时保存于 {@link AdCoreConfig}）
 */
public class CoreContext {

    public static Application getApplication() {
        return AdCoreConfig.getApplication();
    }
}
