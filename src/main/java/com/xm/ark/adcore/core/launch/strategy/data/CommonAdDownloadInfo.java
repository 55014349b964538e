/*
 * Serializable holder for an app offered for download by an ad: its name, download URL, package
 * name and a notify flag, each read and written through plain accessors. Because it is
 * Serializable, it can be put into an Intent or Bundle as a single extra.
 */
package com.xm.ark.adcore.core.launch.strategy.data;

import java.io.Serializable;

/**
 * 广告里下载应用的信息
 */
public class CommonAdDownloadInfo implements Serializable {
    private String appName;
    private String downloadUrl;
    private String packageName;
    /**
     * Defaults to false until setNeedNotify is called.
     */
    private boolean needNotify;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * 下载时是否显示通知栏进度
     */
    public boolean isNeedNotify() {
        return needNotify;
    }

    public void setNeedNotify(boolean needNotify) {
        this.needNotify = needNotify;
    }
}
