/*
 * Mutable statistics record for one ad request or display, Serializable through StatisticsBean. It
 * carries position, strategy, module, source, price, timing, cache and install fields, filled
 * through plain setters that store values without checks. makeCommonStatisticsAdBean seeds a bean
 * with position-level fields from a PositionConfigBean. Callers then add request-specific values
 * such as sessionId and placement data. getAdRequestTake is the only derived value.
 */
package com.xm.ark.adcore.ad.statistics.bean;

import com.xm.ark.adcore.ad.data.PositionConfigBean;

/**
 * 广告请求/展示的统计数据
 */
public class StatisticsAdBean extends StatisticsBean {

    /**
     * Unset strings stay null, numbers 0 or 0.0 and booleans false, so a zero price or time cannot
     * be told apart from one never set.
     */
    private String sessionId;
    /**
     * Not filled by makeCommonStatisticsAdBean; the position id must be set separately.
     */
    private String adPosId;
    private String adPosName;
    /**
     * A numeric type code kept beside its name in adPositionTypeName. Nothing here checks that the
     * two match.
     */
    private int adPositionType;
    private String adPositionTypeName;
    /**
     * The accessors are getVAdPosId and setVAdPosId. The factory fills this field from getVAdPosId
     * and vAdPosName from the config's getVadPosName.
     */
    private String vAdPosId;
    private String vAdPosName;
    /**
     * Separate from PositionState's stgId; setting one never updates the other.
     */
    private String stgId;
    private String stgName;
    /**
     * The factory does not copy this field, unlike stgId and stgName.
     */
    private String stgType;
    private String crowdId;
    /**
     * The factory fills this field from the config's getModuleId, and adModuleName from
     * getModuleName.
     */
    private String adModule;
    private String adModuleName;
    private String sourceId;
    private String placementId;
    /**
     * Stored as text, while cachePlacementPriority is an int and currentPlacementPriority a
     * String, so comparing them needs a conversion at the call site.
     */
    private String priority;
    /**
     * adEcpm, adEcpmReveal and trueEcpm are independent doubles; no setter derives one from
     * another.
     */
    private double adEcpm;
    private double adEcpmReveal;
    private double trueEcpm;
    /**
     * The two request ids are kept apart, and each is set on its own.
     */
    private String csjRequestId;
    private String placementRequestId;
    private boolean openShare;
    /**
     * getAdRequestTake reads this together with finishRequestTime. No unit is fixed here, so both
     * must come from the same clock.
     */
    private long startRequestTime;
    private long finishRequestTime;
    /**
     * Result of the configuration request. AdWorkerStatistics keeps its own resultCode and
     * resultMessage for the worker result.
     */
    private int configResultCode;
    private String configResultMessage;
    /**
     * Free text; no set of allowed values is enforced here.
     */
    private String loadMode;
    /**
     * Marked transient, so default Java serialization of this Serializable bean skips it, and a
     * deserialized copy holds null here.
     */
    private transient org.json.JSONObject eventDataJsonObject;
    /**
     * Separate from PositionState's fillCount; copying between them is up to the caller.
     */
    private int fillCount;
    /**
     * unitRequestNum and unitRequestType are independent; the type is free text.
     */
    private int unitRequestNum;
    private String unitRequestType;
    private boolean useLocalStg;
    /**
     * stratifyBestWaiting and cacheTake are longs with no unit enforced here.
     */
    private long stratifyBestWaiting;
    /**
     * The cache and current fields form two parallel groups of id, source, ecpm and priority. Each
     * field is set on its own, so a report may carry only one group.
     */
    private String cachePlacementId;
    private String cacheSourceId;
    private double cachePlacementEcpm;
    private int cachePlacementPriority;
    private String currentPlacementId;
    private String currentSourceId;
    private double currentPlacementEcpm;
    private String currentPlacementPriority;
    private long cacheTake;
    /**
     * Both ad pool ecpm values default to 0.0 and are set independently of the other price fields.
     */
    private double adPoolCachePlacementEcpm;
    private double winAdPoolCachePlacementEcpm;
    /**
     * The package name and the install flag are stored separately; nothing here checks one against
     * the other.
     */
    private String adAppPackageName;
    private boolean install;

    /**
     * 用广告位配置的公共信息创建统计数据
     */
    public static StatisticsAdBean makeCommonStatisticsAdBean(PositionConfigBean configBean) {
        // Always returns a new bean. With a null config it keeps all defaults, so callers still
        // get a non-null object whose strings are null.
        StatisticsAdBean bean = new StatisticsAdBean();
        if (configBean != null) {
            // Ten fields are copied. sessionId, adPosId, stgType and all request, price and cache
            // fields are left for the caller.
            bean.setAdPosName(configBean.getAdPosName());
            bean.setAdPositionType(configBean.getAdPositionType());
            bean.setAdPositionTypeName(configBean.getAdPositionTypeName());
            bean.setVAdPosId(configBean.getVAdPosId());
            bean.setVAdPosName(configBean.getVadPosName());
            bean.setStgId(configBean.getStgId());
            bean.setStgName(configBean.getStgName());
            bean.setCrowdId(configBean.getCrowdId());
            bean.setAdModule(configBean.getModuleId());
            bean.setAdModuleName(configBean.getModuleName());
        }
        return bean;
    }

    /**
     * 配置请求耗时
     */
    public long getAdRequestTake() {
        // For example, start 1000 and finish 1350 give 350. Both default to 0, so with neither set
        // the result is 0. With only the start set, the result is the start value negated, for
        // example -1000.
        return finishRequestTime - startRequestTime;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getAdPosId() {
        return adPosId;
    }

    public void setAdPosId(String adPosId) {
        this.adPosId = adPosId;
    }

    public String getAdPosName() {
        return adPosName;
    }

    public void setAdPosName(String adPosName) {
        this.adPosName = adPosName;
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

    public String getVAdPosId() {
        return vAdPosId;
    }

    public void setVAdPosId(String vAdPosId) {
        this.vAdPosId = vAdPosId;
    }

    public String getVAdPosName() {
        return vAdPosName;
    }

    public void setVAdPosName(String vAdPosName) {
        this.vAdPosName = vAdPosName;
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

    public String getStgType() {
        return stgType;
    }

    public void setStgType(String stgType) {
        this.stgType = stgType;
    }

    public String getCrowdId() {
        return crowdId;
    }

    public void setCrowdId(String crowdId) {
        this.crowdId = crowdId;
    }

    public String getAdModule() {
        return adModule;
    }

    public void setAdModule(String adModule) {
        this.adModule = adModule;
    }

    public String getAdModuleName() {
        return adModuleName;
    }

    public void setAdModuleName(String adModuleName) {
        this.adModuleName = adModuleName;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public double getAdEcpm() {
        return adEcpm;
    }

    public void setAdEcpm(double adEcpm) {
        this.adEcpm = adEcpm;
    }

    public double getAdEcpmReveal() {
        return adEcpmReveal;
    }

    public void setAdEcpmReveal(double adEcpmReveal) {
        this.adEcpmReveal = adEcpmReveal;
    }

    public double getTrueEcpm() {
        return trueEcpm;
    }

    public void setTrueEcpm(double trueEcpm) {
        this.trueEcpm = trueEcpm;
    }

    public String getCsjRequestId() {
        return csjRequestId;
    }

    public void setCsjRequestId(String csjRequestId) {
        this.csjRequestId = csjRequestId;
    }

    public String getPlacementRequestId() {
        return placementRequestId;
    }

    public void setPlacementRequestId(String placementRequestId) {
        this.placementRequestId = placementRequestId;
    }

    public boolean isOpenShare() {
        return openShare;
    }

    public void setOpenShare(boolean openShare) {
        this.openShare = openShare;
    }

    public long getStartRequestTime() {
        return startRequestTime;
    }

    public void setStartRequestTime(long startRequestTime) {
        this.startRequestTime = startRequestTime;
    }

    public long getFinishRequestTime() {
        return finishRequestTime;
    }

    public void setFinishRequestTime(long finishRequestTime) {
        this.finishRequestTime = finishRequestTime;
    }

    public int getConfigResultCode() {
        return configResultCode;
    }

    public void setConfigResultCode(int configResultCode) {
        this.configResultCode = configResultCode;
    }

    public String getConfigResultMessage() {
        return configResultMessage;
    }

    public void setConfigResultMessage(String configResultMessage) {
        this.configResultMessage = configResultMessage;
    }

    public String getLoadMode() {
        return loadMode;
    }

    public void setLoadMode(String loadMode) {
        this.loadMode = loadMode;
    }

    public org.json.JSONObject getEventDataJsonObject() {
        return eventDataJsonObject;
    }

    /**
     * Keeps the reference passed in, so later changes to that JSONObject show up in this bean.
     */
    public void setEventDataJsonObject(org.json.JSONObject eventDataJsonObject) {
        this.eventDataJsonObject = eventDataJsonObject;
    }

    public int getFillCount() {
        return fillCount;
    }

    public void setFillCount(int fillCount) {
        this.fillCount = fillCount;
    }

    public int getUnitRequestNum() {
        return unitRequestNum;
    }

    public void setUnitRequestNum(int unitRequestNum) {
        this.unitRequestNum = unitRequestNum;
    }

    public String getUnitRequestType() {
        return unitRequestType;
    }

    public void setUnitRequestType(String unitRequestType) {
        this.unitRequestType = unitRequestType;
    }

    public boolean isUseLocalStg() {
        return useLocalStg;
    }

    public void setUseLocalStg(boolean useLocalStg) {
        this.useLocalStg = useLocalStg;
    }

    public long getStratifyBestWaiting() {
        return stratifyBestWaiting;
    }

    public void setStratifyBestWaiting(long stratifyBestWaiting) {
        this.stratifyBestWaiting = stratifyBestWaiting;
    }

    public String getCachePlacementId() {
        return cachePlacementId;
    }

    public void setCachePlacementId(String cachePlacementId) {
        this.cachePlacementId = cachePlacementId;
    }

    public String getCacheSourceId() {
        return cacheSourceId;
    }

    public void setCacheSourceId(String cacheSourceId) {
        this.cacheSourceId = cacheSourceId;
    }

    public double getCachePlacementEcpm() {
        return cachePlacementEcpm;
    }

    public void setCachePlacementEcpm(double cachePlacementEcpm) {
        this.cachePlacementEcpm = cachePlacementEcpm;
    }

    public int getCachePlacementPriority() {
        return cachePlacementPriority;
    }

    public void setCachePlacementPriority(int cachePlacementPriority) {
        this.cachePlacementPriority = cachePlacementPriority;
    }

    public String getCurrentPlacementId() {
        return currentPlacementId;
    }

    public void setCurrentPlacementId(String currentPlacementId) {
        this.currentPlacementId = currentPlacementId;
    }

    public String getCurrentSourceId() {
        return currentSourceId;
    }

    public void setCurrentSourceId(String currentSourceId) {
        this.currentSourceId = currentSourceId;
    }

    public double getCurrentPlacementEcpm() {
        return currentPlacementEcpm;
    }

    public void setCurrentPlacementEcpm(double currentPlacementEcpm) {
        this.currentPlacementEcpm = currentPlacementEcpm;
    }

    public String getCurrentPlacementPriority() {
        return currentPlacementPriority;
    }

    public void setCurrentPlacementPriority(String currentPlacementPriority) {
        this.currentPlacementPriority = currentPlacementPriority;
    }

    public long getCacheTake() {
        return cacheTake;
    }

    public void setCacheTake(long cacheTake) {
        this.cacheTake = cacheTake;
    }

    public double getAdPoolCachePlacementEcpm() {
        return adPoolCachePlacementEcpm;
    }

    public void setAdPoolCachePlacementEcpm(double adPoolCachePlacementEcpm) {
        this.adPoolCachePlacementEcpm = adPoolCachePlacementEcpm;
    }

    public double getWinAdPoolCachePlacementEcpm() {
        return winAdPoolCachePlacementEcpm;
    }

    public void setWinAdPoolCachePlacementEcpm(double winAdPoolCachePlacementEcpm) {
        this.winAdPoolCachePlacementEcpm = winAdPoolCachePlacementEcpm;
    }

    public String getAdAppPackageName() {
        return adAppPackageName;
    }

    public void setAdAppPackageName(String adAppPackageName) {
        this.adAppPackageName = adAppPackageName;
    }

    public boolean isInstall() {
        return install;
    }

    public void setInstall(boolean install) {
        this.install = install;
    }
}
