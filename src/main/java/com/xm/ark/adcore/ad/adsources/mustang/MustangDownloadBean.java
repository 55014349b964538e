/*
 * Records one app being downloaded: its URL, app name, package name and the AdPlanDto it came
 * from, all fixed at construction, plus a last-update time that can change. The class and
 * constructor are package-private, so only code in this package can create one.
 */
package com.xm.ark.adcore.ad.adsources.mustang;

import com.xm.ark.adcore.ad.adsources.zhike_ad.data.AdPlanDto;

/**
 * 一个下载中的应用
 */
class MustangDownloadBean {
    private final String downloadUrl;
    private final String appName;
    private final String packageName;
    private final AdPlanDto adPlanDto;
    /**
     * Zero until setLastUpdateTime runs; this class never sets it itself, and the unit is whatever
     * the caller stores.
     */
    private long lastUpdateTime;

    MustangDownloadBean(String downloadUrl, String appName, String packageName, AdPlanDto adPlanDto) {
        this.downloadUrl = downloadUrl;
        this.appName = appName;
        this.packageName = packageName;
        this.adPlanDto = adPlanDto;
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

    public AdPlanDto getAdPlanDto() {
        return adPlanDto;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }
}
