/*
 * Holds one ad position's strategy settings and two lists of source configs, the plain layer list
 * and the bid list, each made of PositionConfigItem. isEmpty reports whether both lists are null
 * or empty, and each item can derive a key for counting its shows. The lists start as empty
 * ArrayLists and ecpmLimit starts at Integer.MAX_VALUE; every other field starts at null, zero or
 * false.
 */
package com.xm.ark.adcore.ad.data;

import java.util.ArrayList;

/**
 * 广告位配置：策略信息和各广告源配置（普通分层 adConfig、竞价 bidConfigs）
 */
public class PositionConfigBean {

    /**
     * Starts as an empty list rather than null, so a new bean reports isEmpty true and this list
     * can be iterated until a setter replaces it.
     */
    private ArrayList<PositionConfigItem> adConfig = new ArrayList<>();
    /**
     * Same default as adConfig; setBidConfigs can still store null, which isEmpty treats like an
     * empty list.
     */
    private ArrayList<PositionConfigItem> bidConfigs = new ArrayList<>();
    private String stgId;
    private String stgName;
    /**
     * Primitive int fields such as this, muted and showLimit read as 0 when never set, which
     * cannot be told apart from an explicit 0.
     */
    private int adPositionType;
    private String adPositionTypeName;
    private String adPoolId;
    private String adPoolName;
    private String adPosName;
    private String cpAdPosId;
    private String vAdPosId;
    private String vadPosName;
    private String crowdId;
    /**
     * Defaults to Integer.MAX_VALUE instead of 0, so an unset value is the largest int and any int
     * compares less than or equal to it.
     */
    private int ecpmLimit = Integer.MAX_VALUE;
    private String moduleId;
    private String moduleName;
    private String limitStg;
    private int muted;
    private int showLimit;
    /**
     * These boolean flags all read as false until a setter or deserializer sets them.
     */
    private boolean localCacheConfig;
    private boolean usePreStg;
    private boolean enableCache;
    private boolean enableCacheHighEcpmAdPool;
    private boolean cache;
    private boolean cacheEmptyAutoPush;

    /**
     * 没有可用的广告源配置
     */
    public boolean isEmpty() {
        // Example: adConfig empty and bidConfigs holding one item gives false; both null gives
        // true; one item in either list is enough for false.
        return (adConfig == null || adConfig.isEmpty()) && (bidConfigs == null || bidConfigs.isEmpty());
    }

    /**
     * Returns the stored list itself, so adding to it changes this bean's config directly.
     */
    public ArrayList<PositionConfigItem> getAdConfig() {
        return adConfig;
    }

    /**
     * Stores the given reference as-is, including null, without copying; later changes the caller
     * makes to the list show up here.
     */
    public void setAdConfig(ArrayList<PositionConfigItem> adConfig) {
        this.adConfig = adConfig;
    }

    public ArrayList<PositionConfigItem> getBidConfigs() {
        return bidConfigs;
    }

    /**
     * Same reference handling as setAdConfig.
     */
    public void setBidConfigs(ArrayList<PositionConfigItem> bidConfigs) {
        this.bidConfigs = bidConfigs;
    }

    public String getStgId() {
        return stgId;
    }

    public void setStgId(String stgId) {
        this.stgId = stgId;
    }

    public String getStgName() {
        return stgName;
    }

    public void setStgName(String stgName) {
        this.stgName = stgName;
    }

    public int getAdPositionType() {
        return adPositionType;
    }

    public void setAdPositionType(int adPositionType) {
        this.adPositionType = adPositionType;
    }

    public String getAdPositionTypeName() {
        return adPositionTypeName;
    }

    public void setAdPositionTypeName(String adPositionTypeName) {
        this.adPositionTypeName = adPositionTypeName;
    }

    public String getAdPoolId() {
        return adPoolId;
    }

    public void setAdPoolId(String adPoolId) {
        this.adPoolId = adPoolId;
    }

    public String getAdPoolName() {
        return adPoolName;
    }

    public void setAdPoolName(String adPoolName) {
        this.adPoolName = adPoolName;
    }

    public String getAdPosName() {
        return adPosName;
    }

    public void setAdPosName(String adPosName) {
        this.adPosName = adPosName;
    }

    public String getCpAdPosId() {
        return cpAdPosId;
    }

    public void setCpAdPosId(String cpAdPosId) {
        this.cpAdPosId = cpAdPosId;
    }

    public String getVAdPosId() {
        return vAdPosId;
    }

    public void setVAdPosId(String vAdPosId) {
        this.vAdPosId = vAdPosId;
    }

    public String getVadPosName() {
        return vadPosName;
    }

    public void setVadPosName(String vadPosName) {
        this.vadPosName = vadPosName;
    }

    public String getCrowdId() {
        return crowdId;
    }

    public void setCrowdId(String crowdId) {
        this.crowdId = crowdId;
    }

    public int getEcpmLimit() {
        return ecpmLimit;
    }

    public void setEcpmLimit(int ecpmLimit) {
        this.ecpmLimit = ecpmLimit;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getLimitStg() {
        return limitStg;
    }

    public void setLimitStg(String limitStg) {
        this.limitStg = limitStg;
    }

    public int getMuted() {
        return muted;
    }

    public void setMuted(int muted) {
        this.muted = muted;
    }

    public int getShowLimit() {
        return showLimit;
    }

    public void setShowLimit(int showLimit) {
        this.showLimit = showLimit;
    }

    public boolean isLocalCacheConfig() {
        return localCacheConfig;
    }

    public void setLocalCacheConfig(boolean localCacheConfig) {
        this.localCacheConfig = localCacheConfig;
    }

    public boolean isUsePreStg() {
        return usePreStg;
    }

    public void setUsePreStg(boolean usePreStg) {
        this.usePreStg = usePreStg;
    }

    public boolean isEnableCache() {
        return enableCache;
    }

    public void setEnableCache(boolean enableCache) {
        this.enableCache = enableCache;
    }

    public boolean isEnableCacheHighEcpmAdPool() {
        return enableCacheHighEcpmAdPool;
    }

    public void setEnableCacheHighEcpmAdPool(boolean enableCacheHighEcpmAdPool) {
        this.enableCacheHighEcpmAdPool = enableCacheHighEcpmAdPool;
    }

    public boolean isCache() {
        return cache;
    }

    public void setCache(boolean cache) {
        this.cache = cache;
    }

    public boolean isCacheEmptyAutoPush() {
        return cacheEmptyAutoPush;
    }

    public void setCacheEmptyAutoPush(boolean cacheEmptyAutoPush) {
        this.cacheEmptyAutoPush = cacheEmptyAutoPush;
    }

    /**
     * 单个广告源配置
     */
    public static class PositionConfigItem {

        /**
         * Fields sharing names with the outer bean, such as stgId or ecpmLimit, are separate
         * values; nothing in this class copies or syncs them between the two.
         */
        private String adId;
        private String adPlatform;
        private int adType;
        private int priorityS;
        /**
         * Boxed Double, so it stays null when never set, unlike the primitive fields that read as
         * zero.
         */
        private Double thirdEcpm;
        /**
         * Zero or negative makes getRecordShowCountKey return null, so no show count is keyed for
         * this item.
         */
        private int maxShowCount;
        private boolean useIcon;
        private String adProductID;
        private String adPositionID;
        private String stgId;
        private String stgName;
        private String crowdId;
        private String moduleId;
        private String moduleName;
        private String cpAdPosId;
        private String adPosName;
        private String vAdPosId;
        private String vadPosName;
        private int adPositionType;
        private String adPositionTypeName;
        /**
         * Also defaults to Integer.MAX_VALUE, set independently of the outer bean's field.
         */
        private int ecpmLimit = Integer.MAX_VALUE;
        private int muted;

        /**
         * 需要限制每日展示次数时，记录展示次数的key；不限制时为 null
         */
        public String getRecordShowCountKey() {
            // Each guard returns null: a non-positive maxShowCount, or a missing position id or ad
            // id, since the key is built from both ids.
            if (maxShowCount <= 0 || adPositionID == null || adId == null) {
                return null;
            }
            // Example: adPositionID "p1", adId "a9" and maxShowCount 3 give "p1a9"; the two ids
            // are joined directly with no separator between them.
            return adPositionID + adId;
        }

        public String getAdId() {
            return adId;
        }

        /**
         * Setting this to null makes getRecordShowCountKey return null.
         */
        public void setAdId(String adId) {
            this.adId = adId;
        }

        public String getAdPlatform() {
            return adPlatform;
        }

        public void setAdPlatform(String adPlatform) {
            this.adPlatform = adPlatform;
        }

        public int getAdType() {
            return adType;
        }

        public void setAdType(int adType) {
            this.adType = adType;
        }

        public int getPriorityS() {
            return priorityS;
        }

        public void setPriorityS(int priorityS) {
            this.priorityS = priorityS;
        }

        public Double getThirdEcpm() {
            return thirdEcpm;
        }

        /**
         * Accepts null, which getThirdEcpm then returns as is.
         */
        public void setThirdEcpm(Double thirdEcpm) {
            this.thirdEcpm = thirdEcpm;
        }

        public int getMaxShowCount() {
            return maxShowCount;
        }

        /**
         * Moving this between zero and a positive value switches getRecordShowCountKey between
         * null and a key.
         */
        public void setMaxShowCount(int maxShowCount) {
            this.maxShowCount = maxShowCount;
        }

        public boolean isUseIcon() {
            return useIcon;
        }

        public void setUseIcon(boolean useIcon) {
            this.useIcon = useIcon;
        }

        public String getAdProductID() {
            return adProductID;
        }

        public void setAdProductID(String adProductID) {
            this.adProductID = adProductID;
        }

        public String getAdPositionID() {
            return adPositionID;
        }

        /**
         * Setting this to null also makes getRecordShowCountKey return null.
         */
        public void setAdPositionID(String adPositionID) {
            this.adPositionID = adPositionID;
        }

        public String getStgId() {
            return stgId;
        }

        public void setStgId(String stgId) {
            this.stgId = stgId;
        }

        public String getStgName() {
            return stgName;
        }

        public void setStgName(String stgName) {
            this.stgName = stgName;
        }

        public String getCrowdId() {
            return crowdId;
        }

        public void setCrowdId(String crowdId) {
            this.crowdId = crowdId;
        }

        public String getModuleId() {
            return moduleId;
        }

        public void setModuleId(String moduleId) {
            this.moduleId = moduleId;
        }

        public String getModuleName() {
            return moduleName;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }

        public String getCpAdPosId() {
            return cpAdPosId;
        }

        public void setCpAdPosId(String cpAdPosId) {
            this.cpAdPosId = cpAdPosId;
        }

        public String getAdPosName() {
            return adPosName;
        }

        public void setAdPosName(String adPosName) {
            this.adPosName = adPosName;
        }

        public String getVAdPosId() {
            return vAdPosId;
        }

        public void setVAdPosId(String vAdPosId) {
            this.vAdPosId = vAdPosId;
        }

        public String getVadPosName() {
            return vadPosName;
        }

        public void setVadPosName(String vadPosName) {
            this.vadPosName = vadPosName;
        }

        public int getAdPositionType() {
            return adPositionType;
        }

        public void setAdPositionType(int adPositionType) {
            this.adPositionType = adPositionType;
        }

        public String getAdPositionTypeName() {
            return adPositionTypeName;
        }

        public void setAdPositionTypeName(String adPositionTypeName) {
            this.adPositionTypeName = adPositionTypeName;
        }

        public int getEcpmLimit() {
            return ecpmLimit;
        }

        public void setEcpmLimit(int ecpmLimit) {
            // A value set here does not change the outer bean's ecpmLimit.
            this.ecpmLimit = ecpmLimit;
        }

        public int getMuted() {
            return muted;
        }

        public void setMuted(int muted) {
            this.muted = muted;
        }

    }
}
