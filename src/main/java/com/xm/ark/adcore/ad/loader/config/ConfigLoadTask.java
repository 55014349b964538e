/*
 * Records the request start time on a new stats bean, then asks the ad config controller for the
 * product-to-position ID list, passing a ConfigRequestListener that writes the reply into the
 * manager's maps.
 */
package com.xm.ark.adcore.ad.loader.config;

import android.os.SystemClock;

import com.xm.ark.adcore.ad.controller.AdConfigController;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.AdCoreConfig;

/**
 * 请求产品ID与广告位ID的映射配置
 */
public final class ConfigLoadTask implements Runnable {
    public final AdConfigManager manager;

    public ConfigLoadTask(AdConfigManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        AdConfigManager manager = this.manager;
        StatisticsAdBean statBean = new StatisticsAdBean();
        // uptimeMillis is also used by the listener for the finish time, so both timestamps come
        // from the same clock.
        statBean.setStartRequestTime(SystemClock.uptimeMillis());
        AdConfigController.getInstance(AdCoreConfig.getApplication()).fetchAdProdIdList(new ConfigRequestListener(manager, statBean));
    }
}
