/*
 * Holds the ad SDK's remote configuration in a single shared instance and answers lookups against
 * it: prices, show limits, per-ad-type settings, bid type, a traffic rate with a whitelist, and
 * product-to-position ID mapping. fetchConfigs starts two requests, one global and one group. Each
 * callback applies its result through applyGlobalConfig or applyLocalConfig and records the fetch
 * time. A failed request falls back to the locally stored copy instead. loadDefaults fills the
 * default position map, either from stored data or from a bundled asset parsed in the background.
 * The position maps are read under a read-write lock, and the asset parse writes them under it.
 */
package com.xm.ark.adcore.ad.loader.config;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ResourceUtils;
import com.xm.ark.adcore.ad.controller.AdConfigController;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.adcore.core.AdSourceRegistry;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.utils.thread.CommonCachedExecutors;
import com.obraren.tool.utils.ThreadUtils2;
import com.solvotor.shortvideo.StringDecoder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import unnamed.AdLogger2;
import unnamed.AdRevenueTracker;
import unnamed.AdSourceIdConfigCache;
import unnamed.ConfigStore;

/**
 * Central manager for all ad configuration.
 * <p>
 * Holds global settings (timeouts, price thresholds, ad position mappings),
 * coordinates config refresh from multiple sources, and provides thread-safe access
 * to position ID lookups via read-write locks.
 * </p>
 */
public class AdConfigManager {

    /**
     * Guards overrideMap and defaultMap: hasAdPosition and mapProductId take the read lock, and
     * the background asset parse in loadDefaults takes the write lock.
     */
    final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Uptime in ms of the last fetch result; -1 until any callback runs, so the 12-hour refresh
     * check stays off before the first fetch completes.
     */
    private long lastFetchTime = -1;

    // Flow control
    public List<String> whiteList;
    /**
     * Percentage-like threshold compared against a random draw in shouldLoadAd; 100 until a group
     * config says otherwise.
     */
    public int showRate = 100;

    // Config state
    private BigDecimal winPrice;
    private BigDecimal lossPrice;
    private GlobalConfigBean.AdShowLimitConfig adShowLimit;
    private String projectId;
    /**
     * Keyed by ConfigItem.adType; a later item with the same adType replaces the earlier one, and
     * entries are never removed.
     */
    private final Map<Integer, GlobalConfigBean.ConfigItem> configsById = new HashMap<>();

    // Position ID mappings
    final Map<String, String> overrideMap = new HashMap<>();
    /**
     * Consulted only while overrideMap is empty.
     */
    final Map<String, String> defaultMap = new HashMap<>();

    /**
     * Boxed so null means not yet loaded; getBidType retries the lookup while it is null.
     */
    private Integer bidType;

    private AdConfigManager() {
    }

    /**
     * The nested holder class is initialized on the first getInstance call, so the single instance
     * is created lazily by class loading.
     */
    private static class InstanceHolder {
        private static final AdConfigManager INSTANCE = new AdConfigManager();
    }

    /**
     * Returns the singleton instance.
     */
    public static AdConfigManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Applies a global config bean, updating all remote-sourced settings.
     */
    static void applyGlobalConfig(AdConfigManager manager, GlobalConfigBean config) {
        // A null config leaves every current setting unchanged.
        if (config == null) {
            return;
        }
        manager.adShowLimit = config.adShowLimitConfig;
        try {
            // winPrice is assigned before lossPrice is parsed, so if only lossPrice is malformed,
            // the new winPrice is kept and the old lossPrice stays.
            manager.winPrice = new BigDecimal(config.winPrice);
            manager.lossPrice = new BigDecimal(config.lossPrice);
        } catch (Exception e) {
            // Malformed price string, keep existing values
        }

        String configSources = config.appSourceConfig;
        manager.projectId = config.projectId;
        // The source config is saved, the source-ID cache reloaded, then the registry and bid type
        // refreshed, in that order. If the registry step throws, bidType stays as it was until
        // getBidType loads it lazily.
        if (!TextUtils.isEmpty(configSources)) {
            ConfigStore.saveAppSourceConfig(configSources);
            AdSourceIdConfigCache.loadConfigs();
            try {
                AdSourceRegistry.requireInstance().loadConfigSources();
                manager.loadBidType();
            } catch (Exception e) {
                // Will be loaded later
            }
        }

        // Merges by ad type; items for ad types absent from this config keep their earlier values.
        if (config.configs != null && !config.configs.isEmpty()) {
            for (GlobalConfigBean.ConfigItem item : config.configs) {
                manager.configsById.put(item.adType, item);
            }
        }
    }

    private void loadBidType() {
        // If no config exists for this key, bidType keeps its previous value, possibly null.
        AdSourceIDConfig adSourceIDConfig = AdSourceIdConfigCache.getInstance().getConfig(StringDecoder.decode(""));
        if (adSourceIDConfig != null) {
            bidType = adSourceIDConfig.bidType;
        }
    }

    /**
     * Applies a user-group config bean, updating flow-control settings.
     */
    static void applyLocalConfig(AdConfigManager manager, UploadConfig config) {
        // A missing config resets to an empty whitelist and rate 100, and a missing uploadRate
        // alone also falls back to 100.
        if (config != null) {
            manager.whiteList = config.uploadMissPositions;
            manager.showRate = config.uploadRate != null ? config.uploadRate : 100;
        } else {
            manager.whiteList = new ArrayList<>();
            manager.showRate = 100;
        }
    }

    /**
     * Returns the ad show limit settings.
     */
    public GlobalConfigBean.AdShowLimitConfig getAdShowLimitConfig() {
        // 43200000 ms is 12 hours. After a failed fetch, lastFetchTime is 0, so the check compares
        // total uptime. Once the device has been up over 12 hours, every call starts a new fetch
        // until one succeeds.
        if (lastFetchTime >= 0 && (SystemClock.elapsedRealtime() - lastFetchTime) > 43200000L) {
            fetchConfigs();
        }
        return adShowLimit;
    }

    public String getProjectId() {
        return projectId;
    }

    /**
     * Returns the config item for a given ad type, with defaults if not found.
     */
    public GlobalConfigBean.ConfigItem getAdConfig(int adType) {
        // An unknown ad type gets a new item with expireTime 30 and overTime 5000; it is not
        // stored, so each call builds another.
        if (configsById.containsKey(adType)) {
            return configsById.get(adType);
        }
        GlobalConfigBean.ConfigItem config = new GlobalConfigBean.ConfigItem();
        config.expireTime = 30;
        config.overTime = 5000;
        return config;
    }

    /**
     * Returns the loss price, defaulting to 1.
     */
    public BigDecimal getLossPrice() {
        // The default of 1 is stored, so later calls return the same object.
        if (lossPrice == null) {
            lossPrice = BigDecimal.valueOf(1);
        }
        return lossPrice;
    }

    /**
     * Checks if a given position ID exists in the active position mapping.
     */
    public boolean hasAdPosition(String positionId) {
        try {
            lock.readLock().lock();
            Map<String, String> effectiveMap = defaultMap;
            // A non-empty override map fully replaces the default map. For example, if an ID is
            // only in defaultMap while overrideMap holds other keys, the result is false.
            if (overrideMap != null && !overrideMap.isEmpty()) {
                effectiveMap = overrideMap;
            }
            return effectiveMap != null && effectiveMap.containsKey(positionId);
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * Fetches config data from both global and group config sources.
     */
    public void fetchConfigs() {
        // The two requests are independent; whichever callback runs last sets lastFetchTime, and
        // either failure sets it to 0.
        AdConfigController.getInstance(AdCoreConfig.getAppContext()).fetchGlobalConfig(new ICommonRequestListener() {
            @Override
            public void onFail(String msg) {
                // Falls back to the last locally saved global config, which may be null and is
                // then ignored.
                GlobalConfigBean config = ConfigStore.getLocalGlobalConfig();
                AdConfigManager.applyGlobalConfig(AdConfigManager.this, config);
                lastFetchTime = 0;
            }

            @Override
            public void onSuccess(Object res) {
                GlobalConfigBean config = (GlobalConfigBean) res;
                AdConfigManager.applyGlobalConfig(AdConfigManager.this, config);
                // Persisted after applying, so the onFail path can reuse it later.
                ConfigStore.saveGlobalConfig(config);
                lastFetchTime = SystemClock.elapsedRealtime();
            }
        });

        AdConfigController.getInstance(AdCoreConfig.getAppContext()).fetchGroupConfig(new ICommonRequestListener() {
            @Override
            public void onFail(String msg) {
                UploadConfig config = ConfigStore.getLocalUploadConfig();
                AdConfigManager.applyLocalConfig(AdConfigManager.this, config);
                lastFetchTime = 0;
            }

            @Override
            public void onSuccess(Object res) {
                UploadConfig config = (UploadConfig) res;
                AdConfigManager.applyLocalConfig(AdConfigManager.this, config);
                ConfigStore.saveUploadConfig(config);
                lastFetchTime = SystemClock.elapsedRealtime();
                // Apply the request frequency settings, if any
                if (config.adReqFreqConfig != null) {
                    int freqTime = config.adReqFreqConfig.freqTime;
                    int freqAdIdCeil = config.adReqFreqConfig.freqAdIdCeil;
                    int fillSkipRate = config.adReqFreqConfig.fillSkipRate;
                    ArrayList<String> fillAudience = config.adReqFreqConfig.fillAudience;
                    AdLogger2.getInstance().updateUploadConfig(freqTime, freqAdIdCeil, fillSkipRate, fillAudience);
                }
            }
        });
    }

    /**
     * Loads default position mappings from cached config and local assets.
     */
    public void loadDefaults() {
        // Initializes the source-ID cache before the default mapping is loaded.
        AdSourceIdConfigCache.init();
        Map<String, String> map = ConfigStore.getLocalDefaultMap();
        // Without a stored map, the bundled asset is read and parsed off the calling thread, so
        // defaultMap may still be empty when this method returns.
        if (map == null || map.isEmpty()) {
            CommonCachedExecutors.runInThread(new Runnable() {
                @Override
                public void run() {
                    String content = ResourceUtils.readAssets2String(StringDecoder.decode(""));
                    if (content != null) {
                        List<AdProdID2PosAdIDBean> resultList = null;
                        try {
                            // A parse failure leaves resultList null, and no entries are added.
                            resultList = JSON.parseArray(content, AdProdID2PosAdIDBean.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (resultList != null) {
                            try {
                                lock.writeLock().lock();
                                for (int i = 0; i < resultList.size(); i++) {
                                    AdProdID2PosAdIDBean entry = resultList.get(i);
                                    // A repeated productID overwrites the earlier positionId.
                                    defaultMap.put(entry.productID, entry.positionId);
                                }
                            } finally {
                                lock.writeLock().unlock();
                            }
                        }
                    }
                }
            });
        } else {
            defaultMap.putAll(map);
        }
        AdRevenueTracker.getInstance().resetDailyStats();
        // Posts ConfigLoadTask with this manager to the main thread after 3000 ms.
        ThreadUtils2.runOnMainDelayed(new ConfigLoadTask(this), 3000);
    }

    /**
     * Returns the win price, defaulting to 1.
     */
    public BigDecimal getWinPrice() {
        if (winPrice == null) {
            winPrice = BigDecimal.valueOf(1);
        }
        return winPrice;
    }

    /**
     * Maps a product ID to a position ID, checking override map first then default map.
     * Returns the original productId if no mapping is found.
     */
    public String mapProductId(String productId) {
        try {
            lock.readLock().lock();
            Map<String, String> effectiveMap = defaultMap;
            if (overrideMap != null && !overrideMap.isEmpty()) {
                effectiveMap = overrideMap;
            }
            // Uses the same override-over-default choice as hasAdPosition. A key mapped to an
            // empty or null value falls through and returns productId unchanged.
            if (effectiveMap != null && effectiveMap.containsKey(productId)) {
                String mapped = effectiveMap.get(productId);
                if (!TextUtils.isEmpty(mapped)) {
                    return mapped;
                }
            }
            return productId;
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * Determines whether an ad should be loaded for a given config ID,
     * based on the configured traffic rate and config-ID whitelist.
     */
    public boolean shouldLoadAd(String configId) {
        if (lastFetchTime >= 0 && (SystemClock.elapsedRealtime() - lastFetchTime) > 43200000L) {
            fetchConfigs();
        }

        // Whitelisted config IDs skip the random rate check entirely.
        if (whiteList != null && whiteList.contains(configId)) {
            StringDecoder.decode("");
            return true;
        }

        // nextInt(99) yields 0 to 98. With showRate 100 every draw passes, with 0 none pass, and
        // with 50 the draws 0 to 49 pass, which is 50 of 99.
        int random = new Random().nextInt(99);
        System.out.println(random);
        StringDecoder.decode("");
        if (random < showRate) {
            StringDecoder.decode("");
            return true;
        }
        StringDecoder.decode("");
        return false;
    }

    /**
     * Returns the configured bid type.
     */
    public int getBidType() {
        // Retries the cache lookup each call while no bid type has been found, and returns 1 if it
        // is still missing.
        if (bidType == null) {
        	loadBidType();
        }
        return bidType == null ? 1 : bidType;
    }
    
    /**
     * Reads the share status flag from the locally cached upload config.
     * @return the flag, or false when no frequency config is cached
     */
    public static boolean isFeatureEnabled() {
        // Reads stored data on every call rather than the in-memory state, and returns false when
        // there is no cached config or no frequency section.
        UploadConfig config = ConfigStore.getLocalUploadConfig();
        return (config != null && config.adReqFreqConfig != null)
                && config.adReqFreqConfig.shareStatus;
    }
}
