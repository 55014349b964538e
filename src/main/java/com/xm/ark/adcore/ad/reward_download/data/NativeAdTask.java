/*
 * Adapts a NativeAd into a DownloadTask by copying its title, package name, icon URL and source
 * type once, at construction. Only the state changes after that. The package name doubles as the
 * unique key, which TaskAdapter uses to find and replace entries.
 */
package com.xm.ark.adcore.ad.reward_download.data;

import com.xm.ark.adcore.ad.data.result.NativeAd;

public class NativeAdTask implements DownloadTask {

    String appName;

    String packageName;

    String appIcon;

    /**
     * Starts at 0, which TaskAdapter renders as the downloading button.
     */
    private int state = 0;

    private String sourceType;

    /**
     * A null ad leaves every copied field null, so the unique key is null too.
     */
    public NativeAdTask(NativeAd<?> ad) {
        if (ad != null) {
            this.appName = ad.getTitle();
            this.packageName = ad.getPackageName();
            this.appIcon = ad.getIconUrl();
            this.sourceType = ad.getSourceType();
        }
    }

    @Override
    public String getAppIcon() {
        return appIcon;
    }

    @Override
    public String getAppName() {
        return appName;
    }

    @Override
    public String getPackageName() {
        return packageName;
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public void setState(int state) {
        this.state = state;
    }

    @Override
    public String getUniqueKey() {
        return packageName;
    }

    @Override
    public String getSourceType() {
        return sourceType;
    }
}
