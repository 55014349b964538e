/*
 * Initialization parameters for the ad SDK: app ids and keys per ad source, app identity and
 * channel, privacy options, feature flags and handler objects. The Builder writes directly into
 * one SceneAdParams instance and build returns that same instance, so calling a builder setter
 * after build still changes the built params. After build, only activityChannel, userIdentify,
 * privacyPolicyListener and the per-source key map have setters of their own. getOaid is the one
 * getter that reads AdCoreConfig instead of a field.
 */
package com.xm.ark.adcore.core;

import com.xm.ark.base.log.LogConfigE;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import unnamed.ErrorWithTypeCallback;
import unnamed.ResultCallback2;

/**
 * 广告SDK初始化参数，由 {@link Builder} 创建
 */
public class SceneAdParams {

    /**
     * App ids, keys and secrets for each ad source, each null until its Builder setter runs;
     * nothing checks their format or that the id and key of one source are both present.
     */
    private String gdtAppId;
    private String csjAppId;
    /**
     * The CSJ mediation and game values are separate fields from csjAppId, so setting one does not
     * fill the others.
     */
    private String csjMediationAppId;
    private String csjGameAppId;
    private String csjGameMinimumAdId;
    private String kuaiShouAppId;
    private String kuaiShouAppKey;
    private String kuaiShouAppWebKey;
    private String mobvistaAppId;
    private String mobvistaAppKey;
    private String baiduAppId;
    private String bingomobiAppId;
    private String hongYiAppId;
    private String inmobiAppId;
    private String iqiyiAppId;
    private String kleinAppId;
    /**
     * Mercury uses a media id and key instead of an app id; both are stored unchanged.
     */
    private String mercuryMediaId;
    private String mercuryMediaKey;
    private String mobTechAppKey;
    private String mobTechAppSecret;
    private String mustangAppId;
    private String oneWayAppId;
    private String oppoAppId;
    private String vivoAppId;
    private String plbAppKey;
    private String sigmobAppId;
    private String sigmobAppKey;
    private String tongWanAppKey;
    private String tuiaAppKey;
    private String adTalkAppKey;
    private String vloveplayerAppId;
    private String vloveplayerApiKey;
    private String wangMaiAppKey;
    private String wangMaiApptoken;
    /**
     * Keys for analytics, device-id and WeChat services; the secrets are kept as plain strings
     * exactly as passed in.
     */
    private String umAppKey;
    private String umAppSecret;
    private String shuMengAppKey;
    private String shumeiAppId;
    private String wxAppId;
    private String wxSecret;
    /**
     * App identity; appVersion is free text, while appVersionCode below is the int that
     * SceneAdModuleService.getAppPversionCode reports.
     */
    private String appName;
    private String appNameSource;
    private String appPackageName;
    private String appVersion;
    private String prdid;
    /**
     * Filled only by Builder.setChannel2, because the Builder has no setter named setChannel.
     */
    private String channel;
    /**
     * Can also be changed after build through the public setActivityChannel on this class.
     */
    private String activityChannel;
    private String xiaomiChannel;
    /**
     * Can also be changed after build through the public setUserIdentify on this class.
     */
    private String userIdentify;
    private String userIdentifySource;
    private String rewardUnit;
    private String notificationContent;
    /**
     * The field starts with a lowercase b, while its getter and Builder setter spell it with an
     * uppercase B.
     */
    private String bQGameAppid;
    private String bQGameAppHost;
    private String privacyCategory;
    private String listenUsageTimeActivityFullName;
    /**
     * Integer options read as 0 when the Builder never sets them, and no range checks are applied.
     */
    private int appVersionCode;
    private int netMode;
    private int privacyMode;
    private int privacyDialogStyle;
    private int flags;
    /**
     * Stored unchecked; 0 when never set.
     */
    private int maxAdCacheMinute;
    /**
     * Boolean switches are false by default, so every one of them is off unless the Builder turns
     * it on.
     */
    private boolean debug;
    private boolean enableInnerTrack;
    private boolean enableInnerAttribution;
    private boolean needInitOaid;
    private boolean needRequestIMEI;
    private boolean forceNatureUser;
    private boolean enableAidRiskManagement;
    private boolean canShowNotification;
    private boolean canWriteLogFile;
    private boolean existsLoginModule;
    private boolean enableAdClickStatisticsInstall;
    private boolean supportGroupPackages;
    /**
     * The array is kept by reference and not copied, both here and in its Builder setter.
     */
    private String[] privacyActivityChannel;
    /**
     * Activity and checker classes are stored as Class objects; this class never instantiates or
     * checks them.
     */
    private Class<?> mainActivityClass;
    private Class<?> beforeLogoutHint;
    private AdCoreComponent adHolder;
    private AdCoreConfig.Marker adCallback;
    /**
     * A BooleanSupplier stored for other code to call; this class never calls it.
     */
    private BooleanSupplier switchChecker;
    private PrivacyPolicyListener privacyPolicyListener;
    private AdCoreConfig.RequestHandler requestXmossHandler;
    /**
     * Typed as Object, so any value is accepted and readers must cast it.
     */
    private Object gotoLoginHandler;
    private Object requestHeaderHandler;
    /**
     * Two different ResultCallback2 types: the raw one from the unnamed package for
     * shumengInitListener, and this package's generic one for auditModeHandler.
     */
    private ResultCallback2 shumengInitListener;
    private com.xm.ark.adcore.core.ResultCallback2<Boolean> auditModeHandler;
    private ErrorWithTypeCallback aidListener;
    /**
     * The log config array is stored by reference, like privacyActivityChannel.
     */
    private LogConfigE[] logConfig;
    private Class<?> launchPageChecker;
    private String companyName;
    private com.xm.ark.adcore.ad.attribution.ICustomAttributionController customAttributionController;
    private boolean enableLocationAttribution;
    private ValueSupplier<?> currentStepHandle;
    /**
     * Filled only through setAppKeysByAdSource. Being final and created here, the map exists even
     * if nothing is ever added. It is a plain HashMap with no synchronization.
     */
    private final Map<String, String[]> appKeysByAdSource = new HashMap<>();

    /**
     * Each call returns a new Builder with its own fresh params instance.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Ad source getters return the stored field directly, null for any source the Builder never
     * set.
     */
    public String getGdtAppId() {
        return gdtAppId;
    }

    public String getCsjAppId() {
        return csjAppId;
    }

    public String getCsjMediationAppId() {
        return csjMediationAppId;
    }

    public String getCsjGameAppId() {
        return csjGameAppId;
    }

    public String getCsjGameMinimumAdId() {
        return csjGameMinimumAdId;
    }

    public String getKuaiShouAppId() {
        return kuaiShouAppId;
    }

    public String getKuaiShouAppKey() {
        return kuaiShouAppKey;
    }

    public String getKuaiShouAppWebKey() {
        return kuaiShouAppWebKey;
    }

    public String getMobvistaAppId() {
        return mobvistaAppId;
    }

    public String getMobvistaAppKey() {
        return mobvistaAppKey;
    }

    public String getBaiduAppId() {
        return baiduAppId;
    }

    public String getBingomobiAppId() {
        return bingomobiAppId;
    }

    public String getHongYiAppId() {
        return hongYiAppId;
    }

    public String getInmobiAppId() {
        return inmobiAppId;
    }

    public String getIqiyiAppId() {
        return iqiyiAppId;
    }

    public String getKleinAppId() {
        return kleinAppId;
    }

    public String getMercuryMediaId() {
        return mercuryMediaId;
    }

    public String getMercuryMediaKey() {
        return mercuryMediaKey;
    }

    public String getMobTechAppKey() {
        return mobTechAppKey;
    }

    public String getMobTechAppSecret() {
        return mobTechAppSecret;
    }

    public String getMustangAppId() {
        return mustangAppId;
    }

    public String getOneWayAppId() {
        return oneWayAppId;
    }

    public String getOppoAppId() {
        return oppoAppId;
    }

    public String getVivoAppId() {
        return vivoAppId;
    }

    public String getPlbAppKey() {
        return plbAppKey;
    }

    public String getSigmobAppId() {
        return sigmobAppId;
    }

    public String getSigmobAppKey() {
        return sigmobAppKey;
    }

    public String getTongWanAppKey() {
        return tongWanAppKey;
    }

    public String getTuiaAppKey() {
        return tuiaAppKey;
    }

    public String getAdTalkAppKey() {
        return adTalkAppKey;
    }

    public String getVloveplayerAppId() {
        return vloveplayerAppId;
    }

    public String getVloveplayerApiKey() {
        return vloveplayerApiKey;
    }

    public String getWangMaiAppKey() {
        return wangMaiAppKey;
    }

    public String getWangMaiApptoken() {
        return wangMaiApptoken;
    }

    public String getUmAppKey() {
        return umAppKey;
    }

    public String getUmAppSecret() {
        return umAppSecret;
    }

    public String getShuMengAppKey() {
        return shuMengAppKey;
    }

    public String getShumeiAppId() {
        return shumeiAppId;
    }

    public String getWxAppId() {
        return wxAppId;
    }

    public String getWxSecret() {
        return wxSecret;
    }

    /**
     * App identity getters return the values as given, with no fallback to the package manager or
     * any other source.
     */
    public String getAppName() {
        return appName;
    }

    public String getAppNameSource() {
        return appNameSource;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getPrdid() {
        return prdid;
    }

    /**
     * Returns the value set through Builder.setChannel2.
     */
    public String getChannel() {
        return channel;
    }

    public String getActivityChannel() {
        return activityChannel;
    }

    public String getXiaomiChannel() {
        return xiaomiChannel;
    }

    public String getUserIdentify() {
        return userIdentify;
    }

    public String getUserIdentifySource() {
        return userIdentifySource;
    }

    public String getRewardUnit() {
        return rewardUnit;
    }

    public String getNotificationContent() {
        return notificationContent;
    }

    public String getBQGameAppid() {
        return bQGameAppid;
    }

    public String getBQGameAppHost() {
        return bQGameAppHost;
    }

    public String getPrivacyCategory() {
        return privacyCategory;
    }

    public String getListenUsageTimeActivityFullName() {
        return listenUsageTimeActivityFullName;
    }

    /**
     * Numeric getters return 0 for options never set.
     */
    public int getAppVersionCode() {
        return appVersionCode;
    }

    public int getNetMode() {
        return netMode;
    }

    public int getPrivacyMode() {
        return privacyMode;
    }

    public int getPrivacyDialogStyle() {
        return privacyDialogStyle;
    }

    public int getFlags() {
        return flags;
    }

    public int getMaxAdCacheMinute() {
        return maxAdCacheMinute;
    }

    /**
     * Flag getters return false for any switch the Builder never turned on.
     */
    public boolean isDebug() {
        return debug;
    }

    public boolean isEnableInnerTrack() {
        return enableInnerTrack;
    }

    public boolean isEnableInnerAttribution() {
        return enableInnerAttribution;
    }

    public boolean isNeedInitOaid() {
        return needInitOaid;
    }

    public boolean isNeedRequestIMEI() {
        return needRequestIMEI;
    }

    public boolean isForceNatureUser() {
        return forceNatureUser;
    }

    public boolean isEnableAidRiskManagement() {
        return enableAidRiskManagement;
    }

    public boolean isCanShowNotification() {
        return canShowNotification;
    }

    public boolean isCanWriteLogFile() {
        return canWriteLogFile;
    }

    public boolean isExistsLoginModule() {
        return existsLoginModule;
    }

    public boolean isEnableAdClickStatisticsInstall() {
        return enableAdClickStatisticsInstall;
    }

    public boolean isSupportGroupPackages() {
        return supportGroupPackages;
    }

    /**
     * Returns the same array given to the Builder, so changing it changes these params.
     */
    public String[] getPrivacyActivityChannel() {
        return privacyActivityChannel;
    }

    public Class<?> getMainActivityClass() {
        return mainActivityClass;
    }

    public Class<?> getBeforeLogoutHint() {
        return beforeLogoutHint;
    }

    public AdCoreComponent getAdHolder() {
        return adHolder;
    }

    public AdCoreConfig.Marker getAdCallback() {
        return adCallback;
    }

    public BooleanSupplier getSwitchChecker() {
        return switchChecker;
    }

    public PrivacyPolicyListener getPrivacyPolicyListener() {
        return privacyPolicyListener;
    }

    public AdCoreConfig.RequestHandler getRequestXmossHandler() {
        return requestXmossHandler;
    }

    /**
     * Returned as Object; callers cast it to the type they expect.
     */
    public Object getGotoLoginHandler() {
        return gotoLoginHandler;
    }

    public Object getRequestHeaderHandler() {
        return requestHeaderHandler;
    }

    public ResultCallback2 getShumengInitListener() {
        return shumengInitListener;
    }

    public com.xm.ark.adcore.core.ResultCallback2<Boolean> getAuditModeHandler() {
        return auditModeHandler;
    }

    public ErrorWithTypeCallback getAidListener() {
        return aidListener;
    }

    public LogConfigE[] getLogConfig() {
        return logConfig;
    }

    /**
     * 提供给网页的当前步骤脚本
     */
    public ValueSupplier<?> getCurrentStepHandle() {
        return currentStepHandle;
    }

    /**
     * 应用自定义的归因流程，没有时走SDK的归因
     */
    public com.xm.ark.adcore.ad.attribution.ICustomAttributionController getCustomAttributionController() {
        return customAttributionController;
    }

    /**
     * 隐私协议中显示的公司名
     */
    public String getCompanyName() {
        return companyName;
    }

    public boolean isEnableLocationAttribution() {
        return enableLocationAttribution;
    }

    /**
     * SDK 取得的 oaid
     */
    public String getOaid() {
        // Reads AdCoreConfig on every call, so it picks up the oaid once it is set. It returns
        // null when there is no MdidInfo.
        MdidInfo info = AdCoreConfig.getMdidInfo();
        return info == null ? null : info.getOaid();
    }

    public Class<?> getLaunchPageChecker() {
        return launchPageChecker;
    }

    /**
     * Changes the live instance, so any code already holding these params sees the new value.
     */
    public void setActivityChannel(String activityChannel) {
        this.activityChannel = activityChannel;
    }

    public void setUserIdentify(String userIdentify) {
        this.userIdentify = userIdentify;
    }

    /**
     * Replaces any listener set through the Builder.
     */
    public void setPrivacyPolicyListener(PrivacyPolicyListener privacyPolicyListener) {
        this.privacyPolicyListener = privacyPolicyListener;
    }

    /**
     * 记录广告源对应的 appId/appKey
     */
    public void setAppKeysByAdSource(String adSource, String... keys) {
        // A second call for the same source replaces the earlier keys. For example, after
        // setAppKeysByAdSource("x", "id", "key"), getAppKeysByAdSource("x") returns {"id", "key"}.
        // Calling with no keys stores an empty array, and a passed-in array is stored without
        // copying.
        appKeysByAdSource.put(adSource, keys);
    }

    public String[] getAppKeysByAdSource(String adSource) {
        // Returns null for a source that was never set.
        return appKeysByAdSource.get(adSource);
    }

    /**
     * 隐私政策被撤回时的回调
     */
    public interface PrivacyPolicyListener {
        void onPrivacyRevoked();
    }

    /**
     * Each setter writes straight into the params instance and returns this builder for chaining.
     * There is no validation, no required field and no check for a repeated call, so the last
     * value set wins.
     */
    public static class Builder {
        /**
         * Created with the builder and returned by build, so two build calls on one builder give
         * the same object.
         */
        private final SceneAdParams params = new SceneAdParams();

        /**
         * Ad source setters store the string as is; passing null clears a value set earlier.
         */
        public Builder setGdtAppId(String gdtAppId) {
            params.gdtAppId = gdtAppId;
            return this;
        }

        public Builder setCsjAppId(String csjAppId) {
            params.csjAppId = csjAppId;
            return this;
        }

        public Builder setCsjMediationAppId(String csjMediationAppId) {
            params.csjMediationAppId = csjMediationAppId;
            return this;
        }

        public Builder setCsjGameAppId(String csjGameAppId) {
            params.csjGameAppId = csjGameAppId;
            return this;
        }

        public Builder setCsjGameMinimumAdId(String csjGameMinimumAdId) {
            params.csjGameMinimumAdId = csjGameMinimumAdId;
            return this;
        }

        public Builder setKuaiShouAppId(String kuaiShouAppId) {
            params.kuaiShouAppId = kuaiShouAppId;
            return this;
        }

        public Builder setKuaiShouAppKey(String kuaiShouAppKey) {
            params.kuaiShouAppKey = kuaiShouAppKey;
            return this;
        }

        public Builder setKuaiShouAppWebKey(String kuaiShouAppWebKey) {
            params.kuaiShouAppWebKey = kuaiShouAppWebKey;
            return this;
        }

        public Builder setMobvistaAppId(String mobvistaAppId) {
            params.mobvistaAppId = mobvistaAppId;
            return this;
        }

        public Builder setMobvistaAppKey(String mobvistaAppKey) {
            params.mobvistaAppKey = mobvistaAppKey;
            return this;
        }

        public Builder setBaiduAppId(String baiduAppId) {
            params.baiduAppId = baiduAppId;
            return this;
        }

        public Builder setBingomobiAppId(String bingomobiAppId) {
            params.bingomobiAppId = bingomobiAppId;
            return this;
        }

        public Builder setHongYiAppId(String hongYiAppId) {
            params.hongYiAppId = hongYiAppId;
            return this;
        }

        public Builder setInmobiAppId(String inmobiAppId) {
            params.inmobiAppId = inmobiAppId;
            return this;
        }

        public Builder setIqiyiAppId(String iqiyiAppId) {
            params.iqiyiAppId = iqiyiAppId;
            return this;
        }

        public Builder setKleinAppId(String kleinAppId) {
            params.kleinAppId = kleinAppId;
            return this;
        }

        public Builder setMercuryMediaId(String mercuryMediaId) {
            params.mercuryMediaId = mercuryMediaId;
            return this;
        }

        public Builder setMercuryMediaKey(String mercuryMediaKey) {
            params.mercuryMediaKey = mercuryMediaKey;
            return this;
        }

        public Builder setMobTechAppKey(String mobTechAppKey) {
            params.mobTechAppKey = mobTechAppKey;
            return this;
        }

        public Builder setMobTechAppSecret(String mobTechAppSecret) {
            params.mobTechAppSecret = mobTechAppSecret;
            return this;
        }

        public Builder setMustangAppId(String mustangAppId) {
            params.mustangAppId = mustangAppId;
            return this;
        }

        public Builder setOneWayAppId(String oneWayAppId) {
            params.oneWayAppId = oneWayAppId;
            return this;
        }

        public Builder setOppoAppId(String oppoAppId) {
            params.oppoAppId = oppoAppId;
            return this;
        }

        public Builder setVivoAppId(String vivoAppId) {
            params.vivoAppId = vivoAppId;
            return this;
        }

        public Builder setPlbAppKey(String plbAppKey) {
            params.plbAppKey = plbAppKey;
            return this;
        }

        public Builder setSigmobAppId(String sigmobAppId) {
            params.sigmobAppId = sigmobAppId;
            return this;
        }

        public Builder setSigmobAppKey(String sigmobAppKey) {
            params.sigmobAppKey = sigmobAppKey;
            return this;
        }

        public Builder setTongWanAppKey(String tongWanAppKey) {
            params.tongWanAppKey = tongWanAppKey;
            return this;
        }

        public Builder setTuiaAppKey(String tuiaAppKey) {
            params.tuiaAppKey = tuiaAppKey;
            return this;
        }

        public Builder setAdTalkAppKey(String adTalkAppKey) {
            params.adTalkAppKey = adTalkAppKey;
            return this;
        }

        public Builder setVloveplayerAppId(String vloveplayerAppId) {
            params.vloveplayerAppId = vloveplayerAppId;
            return this;
        }

        public Builder setVloveplayerApiKey(String vloveplayerApiKey) {
            params.vloveplayerApiKey = vloveplayerApiKey;
            return this;
        }

        public Builder setWangMaiAppKey(String wangMaiAppKey) {
            params.wangMaiAppKey = wangMaiAppKey;
            return this;
        }

        public Builder setWangMaiApptoken(String wangMaiApptoken) {
            params.wangMaiApptoken = wangMaiApptoken;
            return this;
        }

        public Builder setUmAppKey(String umAppKey) {
            params.umAppKey = umAppKey;
            return this;
        }

        public Builder setUmAppSecret(String umAppSecret) {
            params.umAppSecret = umAppSecret;
            return this;
        }

        public Builder setShuMengAppKey(String shuMengAppKey) {
            params.shuMengAppKey = shuMengAppKey;
            return this;
        }

        public Builder setShumeiAppId(String shumeiAppId) {
            params.shumeiAppId = shumeiAppId;
            return this;
        }

        public Builder setWxAppId(String wxAppId) {
            params.wxAppId = wxAppId;
            return this;
        }

        public Builder setWxSecret(String wxSecret) {
            params.wxSecret = wxSecret;
            return this;
        }

        /**
         * App identity setters do no trimming or defaulting; unset values stay null.
         */
        public Builder setAppName(String appName) {
            params.appName = appName;
            return this;
        }

        public Builder setAppNameSource(String appNameSource) {
            params.appNameSource = appNameSource;
            return this;
        }

        public Builder setAppPackageName(String appPackageName) {
            params.appPackageName = appPackageName;
            return this;
        }

        public Builder setAppVersion(String appVersion) {
            params.appVersion = appVersion;
            return this;
        }

        public Builder setPrdid(String prdid) {
            params.prdid = prdid;
            return this;
        }

        /**
         * Named setChannel2, but it fills the channel field that getChannel returns.
         */
        public Builder setChannel2(String channel) {
            params.channel = channel;
            return this;
        }

        public Builder setActivityChannel(String activityChannel) {
            params.activityChannel = activityChannel;
            return this;
        }

        public Builder setXiaomiChannel(String xiaomiChannel) {
            params.xiaomiChannel = xiaomiChannel;
            return this;
        }

        public Builder setUserIdentify(String userIdentify) {
            params.userIdentify = userIdentify;
            return this;
        }

        public Builder setUserIdentifySource(String userIdentifySource) {
            params.userIdentifySource = userIdentifySource;
            return this;
        }

        public Builder setRewardUnit(String rewardUnit) {
            params.rewardUnit = rewardUnit;
            return this;
        }

        public Builder setNotificationContent(String notificationContent) {
            params.notificationContent = notificationContent;
            return this;
        }

        public Builder setBQGameAppid(String bQGameAppid) {
            params.bQGameAppid = bQGameAppid;
            return this;
        }

        public Builder setBQGameAppHost(String bQGameAppHost) {
            params.bQGameAppHost = bQGameAppHost;
            return this;
        }

        public Builder setPrivacyCategory(String privacyCategory) {
            params.privacyCategory = privacyCategory;
            return this;
        }

        public Builder setListenUsageTimeActivityFullName(String listenUsageTimeActivityFullName) {
            params.listenUsageTimeActivityFullName = listenUsageTimeActivityFullName;
            return this;
        }

        /**
         * Integer setters accept any value, including negative ones.
         */
        public Builder setAppVersionCode(int appVersionCode) {
            params.appVersionCode = appVersionCode;
            return this;
        }

        public Builder setNetMode(int netMode) {
            params.netMode = netMode;
            return this;
        }

        public Builder setPrivacyMode(int privacyMode) {
            params.privacyMode = privacyMode;
            return this;
        }

        public Builder setPrivacyDialogStyle(int privacyDialogStyle) {
            params.privacyDialogStyle = privacyDialogStyle;
            return this;
        }

        public Builder setFlags(int flags) {
            params.flags = flags;
            return this;
        }

        public Builder setMaxAdCacheMinute(int maxAdCacheMinute) {
            params.maxAdCacheMinute = maxAdCacheMinute;
            return this;
        }

        /**
         * Each flag setter can switch a flag back to false after an earlier true.
         */
        public Builder setDebug(boolean debug) {
            params.debug = debug;
            return this;
        }

        public Builder setEnableInnerTrack(boolean enableInnerTrack) {
            params.enableInnerTrack = enableInnerTrack;
            return this;
        }

        public Builder setEnableInnerAttribution(boolean enableInnerAttribution) {
            params.enableInnerAttribution = enableInnerAttribution;
            return this;
        }

        public Builder setNeedInitOaid(boolean needInitOaid) {
            params.needInitOaid = needInitOaid;
            return this;
        }

        public Builder setNeedRequestIMEI(boolean needRequestIMEI) {
            params.needRequestIMEI = needRequestIMEI;
            return this;
        }

        public Builder setForceNatureUser(boolean forceNatureUser) {
            params.forceNatureUser = forceNatureUser;
            return this;
        }

        public Builder setEnableAidRiskManagement(boolean enableAidRiskManagement) {
            params.enableAidRiskManagement = enableAidRiskManagement;
            return this;
        }

        public Builder setCanShowNotification(boolean canShowNotification) {
            params.canShowNotification = canShowNotification;
            return this;
        }

        public Builder setCanWriteLogFile(boolean canWriteLogFile) {
            params.canWriteLogFile = canWriteLogFile;
            return this;
        }

        public Builder setExistsLoginModule(boolean existsLoginModule) {
            params.existsLoginModule = existsLoginModule;
            return this;
        }

        public Builder setEnableAdClickStatisticsInstall(boolean enableAdClickStatisticsInstall) {
            params.enableAdClickStatisticsInstall = enableAdClickStatisticsInstall;
            return this;
        }

        public Builder setSupportGroupPackages(boolean supportGroupPackages) {
            params.supportGroupPackages = supportGroupPackages;
            return this;
        }

        /**
         * Stores the caller's array by reference.
         */
        public Builder setPrivacyActivityChannel(String[] privacyActivityChannel) {
            params.privacyActivityChannel = privacyActivityChannel;
            return this;
        }

        /**
         * Stores the class without loading or checking it.
         */
        public Builder setMainActivityClass(Class<?> mainActivityClass) {
            params.mainActivityClass = mainActivityClass;
            return this;
        }

        public Builder setBeforeLogoutHint(Class<?> beforeLogoutHint) {
            params.beforeLogoutHint = beforeLogoutHint;
            return this;
        }

        /**
         * Handler setters store the objects as given; null is accepted and leaves the handler
         * unset.
         */
        public Builder setAdHolder(AdCoreComponent adHolder) {
            params.adHolder = adHolder;
            return this;
        }

        public Builder setAdCallback(AdCoreConfig.Marker adCallback) {
            params.adCallback = adCallback;
            return this;
        }

        public Builder setSwitchChecker(BooleanSupplier switchChecker) {
            params.switchChecker = switchChecker;
            return this;
        }

        public Builder setPrivacyPolicyListener(PrivacyPolicyListener privacyPolicyListener) {
            params.privacyPolicyListener = privacyPolicyListener;
            return this;
        }

        public Builder setRequestXmossHandler(AdCoreConfig.RequestHandler requestXmossHandler) {
            params.requestXmossHandler = requestXmossHandler;
            return this;
        }

        public Builder setGotoLoginHandler(Object gotoLoginHandler) {
            params.gotoLoginHandler = gotoLoginHandler;
            return this;
        }

        public Builder setRequestHeaderHandler(Object requestHeaderHandler) {
            params.requestHeaderHandler = requestHeaderHandler;
            return this;
        }

        /**
         * Takes the raw ResultCallback2 from the unnamed package, not this package's generic one.
         */
        public Builder setShumengInitListener(ResultCallback2 shumengInitListener) {
            params.shumengInitListener = shumengInitListener;
            return this;
        }

        public Builder setAuditModeHandler(com.xm.ark.adcore.core.ResultCallback2<Boolean> auditModeHandler) {
            params.auditModeHandler = auditModeHandler;
            return this;
        }

        public Builder setAidListener(ErrorWithTypeCallback aidListener) {
            params.aidListener = aidListener;
            return this;
        }

        public Builder setLogConfig(LogConfigE[] logConfig) {
            params.logConfig = logConfig;
            return this;
        }

        /**
         * Stores the supplier that getCurrentStepHandle returns.
         */
        public Builder setCurrentStepHandle(ValueSupplier<?> currentStepHandle) {
            params.currentStepHandle = currentStepHandle;
            return this;
        }

        public Builder setCustomAttributionController(com.xm.ark.adcore.ad.attribution.ICustomAttributionController controller) {
            params.customAttributionController = controller;
            return this;
        }

        public Builder setCompanyName(String companyName) {
            params.companyName = companyName;
            return this;
        }

        public Builder setEnableLocationAttribution(boolean enableLocationAttribution) {
            params.enableLocationAttribution = enableLocationAttribution;
            return this;
        }

        public Builder setLaunchPageChecker(Class<?> launchPageChecker) {
            params.launchPageChecker = launchPageChecker;
            return this;
        }

        /**
         * Returns the live instance, not a copy; later setter calls on this builder still change
         * it.
         */
        public SceneAdParams build() {
            return params;
        }
    }
}
