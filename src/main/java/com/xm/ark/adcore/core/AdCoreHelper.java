package com.xm.ark.adcore.core;

/**
 * 预加载等内部功能使用的SDK状态
 */
public class AdCoreHelper {

    /**
     * SDK已初始化且不在审核模式时才预加载
     */
    public static boolean isPreloadEnabled() {
        return AdCoreConfig.isInitialized() && !AuditModeManager.getInstance().isEnabled();
    }
}
