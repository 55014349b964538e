/*
 * Collects app and device values used for bucketing as non-null strings. The four provider-backed
 * getters look up AppInfoProvider through ProviderRouter on every call, so a provider registered
 * later is picked up; a null provider or a null value becomes an empty string.
 */
package com.obraren.tool.bucket;

import android.os.Build;

import com.blankj.utilcode.util.AppUtils;
import com.obraren.tool.router.ProviderRouter;

import unnamed.AppInfoProvider;

/**
 * 统计分桶所需的应用与设备信息，取自 AppInfoProvider；未注册时为空串
 */
public class BucketConfig {
    private static final BucketConfig INSTANCE = new BucketConfig();

    public static BucketConfig getInstance() {
        return INSTANCE;
    }

    private AppInfoProvider provider() {
        return ProviderRouter.getInstance().getAppInfoProvider();
    }

    public String getAppKey() {
        AppInfoProvider provider = provider();
        return provider != null ? nonNull(provider.getAppKey()) : "";
    }

    public String getDeviceId() {
        AppInfoProvider provider = provider();
        return provider != null ? nonNull(provider.getDeviceId()) : "";
    }

    public String getChannelId() {
        AppInfoProvider provider = provider();
        return provider != null ? nonNull(provider.getChannel()) : "";
    }

    public String getSessionInfo() {
        AppInfoProvider provider = provider();
        return provider != null ? nonNull(provider.getSessionId()) : "";
    }

    public String getAppVersion() {
        return nonNull(AppUtils.getAppVersionName());
    }

    public String getSdkVersion() {
        // The API level as text, e.g. "30" on API 30.
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    public String getBuildId() {
        return nonNull(Build.ID);
    }

    /**
     * Keeps every getter's result non-null, so callers can concatenate or compare without null
     * checks.
     */
    private static String nonNull(String value) {
        return value == null ? "" : value;
    }
}
