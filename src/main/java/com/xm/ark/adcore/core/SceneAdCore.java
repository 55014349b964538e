/*
 * Static accessors that forward to AdCoreConfig for the application and the initialization params,
 * plus a setter for the logout state.
 */
package com.xm.ark.adcore.core;

import android.app.Application;

/**
 * 广告SDK的全局状态，取自 {@link AdCoreConfig}
 */
public class SceneAdCore {

    public static Application getApplication() {
        return AdCoreConfig.getApplication();
    }

    public static SceneAdParams getParams() {
        return AdCoreConfig.getParams();
    }

    /**
     * Writes straight through to AdCoreConfig.setLogoutState; this class stores nothing.
     */
    public static void setLogout(boolean logout) {
        AdCoreConfig.setLogoutState(logout);
    }
}
