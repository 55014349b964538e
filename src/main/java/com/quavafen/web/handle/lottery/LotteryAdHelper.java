/*
 * Thin wrapper around one AdWorker: loads it, shows it on a given activity, destroys it, and keeps
 * one AdData record for the shown ad.
 */
package com.quavafen.web.handle.lottery;

import android.app.Activity;

import com.xm.ark.adcore.ad.data.AdPlatformInfoBean;
import com.xm.ark.adcore.core.AdWorker;

/**
 * 抽奖视频广告：把加载好的广告展示到页面上，并给出所展示广告的数据
 */
public class LotteryAdHelper {

    /** 所展示广告的来源与是否已展示 */
    public static class AdData {
        private final String sourceId;
        /**
         * Starts false; since getAdData returns the same instance, a mark stays.
         */
        private boolean shown;

        AdData(String sourceId) {
            this.sourceId = sourceId;
        }

        public void markShown() {
            shown = true;
        }

        public boolean isShown() {
            return shown;
        }

        public String getSourceId() {
            return sourceId;
        }
    }

    private final AdWorker adWorker;
    private AdData adData;

    public LotteryAdHelper(AdWorker adWorker) {
        this.adWorker = adWorker;
    }

    public void load() {
        adWorker.load();
    }

    /**
     * Shows the loaded ad on the given activity.
     */
    public void attach(Activity activity) {
        adWorker.show(activity);
    }

    /**
     * Returns null while the worker has no ad info, without caching. The first non-null info
     * creates the record, and later calls return that same object, so its sourceId stays fixed
     * even if the worker's info changes.
     */
    public AdData getAdData() {
        AdPlatformInfoBean info = adWorker.getAdInfo();
        if (info == null) {
            return null;
        }
        if (adData == null) {
            adData = new AdData(info.getSourceId());
        }
        return adData;
    }

    public void destroy() {
        adWorker.destroyAsync();
    }
}
