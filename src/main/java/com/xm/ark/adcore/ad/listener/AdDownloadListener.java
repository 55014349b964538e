/*
 * Implements two TTAppDownloadListener callbacks: a finished download calls
 * AdCoreConfig.recordDownload, and an install marks the loader's statistics bean as installed.
 */
package com.xm.ark.adcore.ad.listener;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.core.AdCoreConfig;

/**
 * 广告里应用下载的进度：下载完成计数，安装完成记入统计
 */
public class AdDownloadListener implements TTAppDownloadListener {

    private final AdLoader loader;

    public AdDownloadListener(AdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        // Counts every finished download; the byte count, file name and app name are not used.
        AdCoreConfig.recordDownload();
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        if (loader != null) {
            loader.getStatisticsAdBean().setInstall(true);
            // Stores appName in the package-name field exactly as the platform passes it.
            loader.getStatisticsAdBean().setAdAppPackageName(appName);
        }
    }
}
