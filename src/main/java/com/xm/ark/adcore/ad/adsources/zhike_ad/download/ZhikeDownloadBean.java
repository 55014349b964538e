/*
 * Describes one app download by URL, app name and package name, all fixed at construction, plus a
 * last-update time the caller can change.
 */
package com.xm.ark.adcore.ad.adsources.zhike_ad.download;

/**
 * 一个下载中的应用（按包名通知网页下载状态）
 */
public class ZhikeDownloadBean {
    private final String downloadUrl;
    private final String appName;
    private final String packageName;
    /**
     * Zero until setLastUpdateTime runs; this class never updates it on its own.
     */
    private long lastUpdateTime;

    public ZhikeDownloadBean(String downloadUrl, String appName, String packageName) {
        this.downloadUrl = downloadUrl;
        this.appName = appName;
        this.packageName = packageName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }
}
