/*
 * Handles the product-to-position ID reply for the manager. A failure stamps result code -1 and
 * the finish time. A non-empty reply stamps code 0, then under the manager's write lock copies
 * each pair into overrideMap, and when that map has entries it clears defaultMap and saves
 * overrideMap.
 */
package com.xm.ark.adcore.ad.loader.config;

import android.os.SystemClock;

import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.base.net.ICommonRequestListener;

import java.util.List;

import unnamed.AdConstants2;
import unnamed.ConfigStore;

class ConfigRequestListener implements ICommonRequestListener {
    final StatisticsAdBean statBean;
    final AdConfigManager manager;

    ConfigRequestListener(AdConfigManager manager, StatisticsAdBean bean) {
        this.manager = manager;
        statBean = bean;
    }

    @Override
    public void onFail(String s) {
        statBean.setConfigResultCode(-1);
        statBean.setFinishRequestTime(SystemClock.uptimeMillis());
        String tag = AdConstants2.tag;
    }

    @Override
    public void onSuccess(Object o) {
        List<AdProdID2PosAdIDBean> adProdID2PosAdIDS = (List<AdProdID2PosAdIDBean>) o;
        // An empty list returns before any stamp is set, so the stats bean keeps neither a finish
        // time nor a result code, and the maps stay untouched.
        if (adProdID2PosAdIDS.isEmpty()) {
            return;
        }
        statBean.setFinishRequestTime(SystemClock.uptimeMillis());
        statBean.setConfigResultCode(0);
        String tag = AdConstants2.tag;
        try {
            // All map changes happen under the write lock, so no reader that takes the read lock
            // can see a partial update.
            manager.lock.writeLock().lock();
            for (int i = 0; i < adProdID2PosAdIDS.size(); i++) {
                AdProdID2PosAdIDBean adProdID2PosAdIDBean = adProdID2PosAdIDS.get(i);
                // A later duplicate productID overwrites an earlier one, and entries already in
                // overrideMap that are not in the reply are kept.
                manager.overrideMap.put(adProdID2PosAdIDBean.productID, adProdID2PosAdIDBean.positionId);
            }
            if (!manager.overrideMap.isEmpty()) {
                manager.defaultMap.clear();
                ConfigStore.savePositionIdMap(manager.overrideMap);
            }
        } finally {
            manager.lock.writeLock().unlock();
        }
    }


}
