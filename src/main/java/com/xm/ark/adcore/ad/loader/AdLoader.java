package com.xm.ark.adcore.ad.loader;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.xm.ark.adcore.ad.data.AdPlatformInfoBean;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.ad.view.style.INativeAdRender;
import com.solvotor.shortvideo.StringDecoder;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.adcore.global.AdSourceType;
import com.xm.ark.base.common.ad.SceneAdRequest;

/**
 * 一条广告源配置（{@link PositionConfigBean.PositionConfigItem}）的加载者。
 * <p>
 * 子类（各广告平台）实现 {@link #loadAd()} 和 {@link #doShow(Activity)}，通过 {@link #adListener} 回报结果：
 * 加载成功/失败会通知所在的加载组（{@link AdLoaderStratifyGroup}）；展示阶段的事件转给展示时传入的回调。
 * 同一组的加载者用 preLoader/nextLoader 连成链。
 */
public abstract class AdLoader {

    public static final String AD_LOG_TAG = StringDecoder.decode("");

    /**
     * 默认加载超时（毫秒），加载组没有设置等待时间时使用
     */
    private static final long DEFAULT_LOAD_TIMEOUT = 10_000L;

    protected final Context context;
    protected final Application application;
    protected Activity activity;
    protected final AdSource source;
    protected final PositionConfigBean.PositionConfigItem positionConfigItem;
    /**
     * 广告平台的广告位 id
     */
    protected final String positionId;
    /**
     * 广告位（场景）id
     */
    protected final String sceneAdId;
    protected final AdWorkerParams params;
    /**
     * 给子类使用的回调，加载结果会先经过加载者自己处理
     */
    public IAdListener adListener;
    private IAdListener targetListener;
    public NativeAd<?> nativeAdData;
    protected int mutedConfig;
    protected String bidToken;
    protected int winPrice;
    protected String extraInfo;
    /**
     * 穿山甲竞价时同一次请求的主广告位 id 和序号
     */
    public String targetCSJPrimeId;
    public int randomCsjSeqId;

    public volatile boolean mHasLoadResult;
    public volatile boolean loadSucceed;
    public volatile boolean hasCallBackADLoadORADFailed;
    public Double curADSourceEcpmPrice;

    private AdLoader preLoader;
    private AdLoader nextLoader;
    private AdLoaderStratifyGroup parentGroup;
    private int currentIndex;
    private boolean parentHasProcess;

    private AdWorker targetWorker;
    private String sessionId;
    private final StatisticsAdBean statisticsAdBean = new StatisticsAdBean();
    private SceneAdRequest sceneAdRequest;
    private PositionConfigBean limitConfig;
    private long requestConfigTimeCost;

    private boolean cache;
    private boolean highEcpmPoolCache;
    private boolean adCodeSharePoolCache;
    private boolean vADPosIdRequest;
    private long cacheTime;
    private int cacheExpireTime;
    private int cacheQuoteCount;
    private int impressionOrder;
    private boolean hasTransferShow;
    private boolean needRecordShowCount;
    private boolean destroyed;
    private boolean loadStarted;
    private boolean s2sPriceSuccess;
    private int loadMode;
    private long loadStartTime;
    private String lastError;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            if (!mHasLoadResult) {
                loadFailStat("load timeout");
                loadNext();
            }
        }
    };

    public AdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem,
                    IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        this.context = context;
        this.application = context == null ? null : (Application) context.getApplicationContext();
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
        this.source = source;
        this.positionConfigItem = positionConfigItem;
        this.positionId = positionConfigItem == null ? null : positionConfigItem.getAdId();
        this.sceneAdId = sceneAdId;
        this.params = params;
        this.targetListener = adListener;
        this.adListener = new LoaderCallback();
        if (positionConfigItem != null) {
            this.mutedConfig = positionConfigItem.getMuted();
            statisticsAdBean.setPlacementId(positionConfigItem.getAdId());
            statisticsAdBean.setSourceId(positionConfigItem.getAdPlatform());
            statisticsAdBean.setPriority(String.valueOf(positionConfigItem.getPriorityS()));
            statisticsAdBean.setAdPosName(positionConfigItem.getAdPosName());
            statisticsAdBean.setAdPositionType(positionConfigItem.getAdPositionType());
            statisticsAdBean.setAdPositionTypeName(positionConfigItem.getAdPositionTypeName());
            statisticsAdBean.setStgId(positionConfigItem.getStgId());
            statisticsAdBean.setStgName(positionConfigItem.getStgName());
            statisticsAdBean.setCrowdId(positionConfigItem.getCrowdId());
        }
        statisticsAdBean.setAdPosId(sceneAdId);
    }

    // ---------------------------------------------------------------- 子类实现

    /**
     * 向广告平台请求广告
     */
    protected abstract void loadAd();

    /**
     * 展示已加载的广告
     */
    protected abstract void doShow(Activity activity);

    /**
     * 广告主信息（用于上报）
     */
    /**
     * 激励回调里带给广告平台的用户 id 与附加数据
     */
    /**
     * 广告是否已展示过
     */
    public boolean isShow() {
        return isHasTransferShow();
    }

    protected void onResume() {
    }

    protected void onDestroy() {
    }

    /**
     * 信息流类广告：数据已到，交给调用方渲染
     */
    protected void renderNativeView() {
        if (adListener != null) {
            adListener.onAdShowed();
        }
    }

    protected String makeRewardCallbackUserid() {
        SceneAdParams sceneAdParams = AdCoreConfig.getParams();
        return sceneAdParams == null ? null : sceneAdParams.getUserIdentify();
    }

    protected String makeRewardCallbackExtraData() {
        return sceneAdId;
    }

    protected Object getAdvertisersInformation() throws Throwable {
        return null;
    }

    protected AdSourceType getAdSourceType() {
        return AdSourceType.OTHER;
    }

    /**
     * 原生广告的展示样式，子类可替换或包装
     */
    protected INativeAdRender wrapperRender(INativeAdRender render) {
        return render;
    }

    protected boolean isVideo() {
        return false;
    }

    public boolean isSupportCalculateECPM() {
        return false;
    }

    public boolean isSupportPreLoad() {
        return true;
    }

    public boolean isSupportCache() {
        return true;
    }

    protected boolean isBiddingModeS2s() {
        return false;
    }

    /**
     * 是否按多档价格分层加载
     */
    public boolean isMultilevelMode() {
        return false;
    }

    // ---------------------------------------------------------------- 加载

    /**
     * 开始加载，结果回到所在的加载组
     */
    public void load() {
        if (loadStarted || destroyed) {
            return;
        }
        loadStarted = true;
        loadStartTime = SystemClock.uptimeMillis();
        statisticsAdBean.setStartRequestTime(loadStartTime);
        startCountTime();
        try {
            loadAd();
        } catch (Throwable e) {
            loadFailStat(String.valueOf(e.getMessage()));
            loadNext();
        }
    }

    /**
     * 开始加载超时计时
     */
    protected void startCountTime() {
        handler.removeCallbacks(timeoutRunnable);
        long timeout = parentGroup != null && parentGroup.getTimestamp() > 0 ? parentGroup.getTimestamp() : DEFAULT_LOAD_TIMEOUT;
        handler.postDelayed(timeoutRunnable, timeout);
    }

    protected void resetLoadAdTimeOutHandler() {
        handler.removeCallbacks(timeoutRunnable);
    }

    /**
     * 本加载者失败，交给加载组处理下一个
     */
    public void loadNext() {
        if (mHasLoadResult && !loadSucceed) {
            return;
        }
        resetLoadAdTimeOutHandler();
        mHasLoadResult = true;
        loadSucceed = false;
        hasCallBackADLoadORADFailed = true;
        statisticsAdBean.setFinishRequestTime(SystemClock.uptimeMillis());
        markParentHasProcess();
        if (parentGroup != null) {
            parentGroup.loadOne(this);
        } else if (targetListener != null) {
            // 不在加载组中（单独使用）时直接回报
            targetListener.onAdFailed(lastError);
        }
    }

    /**
     * 本加载者成功
     */
    protected void onLoadSucceed() {
        resetLoadAdTimeOutHandler();
        mHasLoadResult = true;
        loadSucceed = true;
        hasCallBackADLoadORADFailed = true;
        if (curADSourceEcpmPrice == null) {
            curADSourceEcpmPrice = getEcpmByProperty();
        }
        statisticsAdBean.setFinishRequestTime(SystemClock.uptimeMillis());
        statisticsAdBean.setAdEcpm(getEcpm());
        markParentHasProcess();
        if (parentGroup != null) {
            parentGroup.onLoaderReady(this);
        } else if (targetListener != null) {
            // 不在加载组中（单独使用）时直接回报
            targetListener.onAdLoaded();
        }
    }

    public void loadFailStat(String message) {
        lastError = message;
        statisticsAdBean.setConfigResultMessage(message);
    }

    public void showFailStat(String message) {
        lastError = message;
    }

    public String getLastError() {
        return lastError;
    }

    // ---------------------------------------------------------------- 展示

    /**
     * 准备展示：展示阶段的回调交给 listener
     */
    public AdLoader toEntity(AdWorker worker, Context context, IAdListener2 listener) {
        if (worker != null) {
            this.targetWorker = worker;
        }
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
        if (listener != null) {
            this.targetListener = listener;
        }
        return this;
    }

    public AdLoader toEntity(Object adWorker, AdWorker worker, Context context, String dataKey, IAdListener2 listener) {
        return toEntity(worker, context, listener);
    }

    public void show(Activity activity, int style) {
        if (destroyed) {
            notifyShowFailed(new ErrorInfo(-1, "ad destroyed"));
            return;
        }
        if (!loadSucceed) {
            notifyShowFailed(new ErrorInfo(-1, "ad not loaded"));
            return;
        }
        hasTransferShow = true;
        this.activity = activity;
        try {
            doShow(activity);
        } catch (Throwable e) {
            showFailStat(String.valueOf(e.getMessage()));
            notifyShowFailed(new ErrorInfo(-1, String.valueOf(e.getMessage())));
        }
    }

    private void notifyShowFailed(ErrorInfo errorInfo) {
        IAdListener listener = targetListener;
        if (listener instanceof IAdListener2) {
            ((IAdListener2) listener).onAdShowFailed(errorInfo);
        } else if (listener != null) {
            listener.onAdShowFailed();
        }
    }

    // ---------------------------------------------------------------- 竞价

    protected void addLoadMode(int mode) {
        loadMode |= mode;
    }

    protected void removeLoadMode(int mode) {
        loadMode &= ~mode;
    }

    public int getLoadMode() {
        return loadMode;
    }

    protected void biddingECPMWin(AdLoader adLoader) {
        statisticsAdBean.setAdEcpm(getEcpm());
    }

    protected void biddingECPMLoss(AdLoader adLoader) {
    }

    public boolean isBiddingStatusS2sGetPriceSuccess() {
        return s2sPriceSuccess;
    }

    /**
     * 服务端竞价拿到了价格，视为可参与比价
     */
    protected void biddingS2SGetPriceSuccess() {
        s2sPriceSuccess = true;
        markParentHasProcess();
        if (parentGroup != null) {
            parentGroup.onLoaderReady(this);
        }
    }

    public void setCurADSourceEcpmPrice(Double price) {
        this.curADSourceEcpmPrice = price;
    }

    /**
     * 当前 ecpm：竞价得到的价格，否则为配置的价格
     */
    public double getEcpm() {
        if (curADSourceEcpmPrice != null) {
            return curADSourceEcpmPrice;
        }
        return getEcpmByProperty();
    }

    /**
     * 配置的价格
     */
    public double getEcpmByProperty() {
        if (positionConfigItem == null || positionConfigItem.getThirdEcpm() == null) {
            return 0;
        }
        return positionConfigItem.getThirdEcpm();
    }

    // ---------------------------------------------------------------- 链与加载组

    public AdLoader getPreLoader() {
        return preLoader;
    }

    public void setPreLoader(AdLoader preLoader) {
        this.preLoader = preLoader;
    }

    public AdLoader getNextLoader() {
        return nextLoader;
    }

    public void setNextLoader(AdLoader nextLoader) {
        this.nextLoader = nextLoader;
    }

    public AdLoaderStratifyGroup getParentAdLoaderStratifyGroup() {
        return parentGroup;
    }

    public void setParentAdLoaderStratifyGroup(AdLoaderStratifyGroup parentGroup) {
        this.parentGroup = parentGroup;
    }

    public void disconnect() {
        preLoader = null;
        nextLoader = null;
        parentGroup = null;
    }

    public int getIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public boolean isParentHasProcess() {
        return parentHasProcess;
    }

    public void markParentHasProcess() {
        parentHasProcess = true;
    }

    /**
     * 从本加载者开始沿链找第一个加载成功的
     */
    public AdLoader getSucceedLoader() {
        for (AdLoader loader = this; loader != null; loader = loader.nextLoader) {
            if (loader.mHasLoadResult && loader.loadSucceed) {
                return loader;
            }
        }
        return null;
    }

    /**
     * 同 {@link #getSucceedLoader()}，服务端竞价已拿到价格的也算
     */
    public AdLoader getSucceedLoaderConsiderS2S() {
        for (AdLoader loader = this; loader != null; loader = loader.nextLoader) {
            if (loader.mHasLoadResult && loader.loadSucceed) {
                return loader;
            }
            if (loader.isBiddingModeS2s() && loader.s2sPriceSuccess && !loader.hasCallBackADLoadORADFailed) {
                return loader;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- 缓存

    /**
     * 转为缓存中的广告
     */
    public AdLoader toCache() {
        cache = true;
        cacheTime = SystemClock.uptimeMillis();
        disconnect();
        return this;
    }

    public boolean isCache() {
        return cache;
    }

    /**
     * 缓存过期时间（分钟）已过
     */
    public boolean isExpired() {
        if (cacheExpireTime <= 0) {
            return false;
        }
        return SystemClock.uptimeMillis() - cacheTime > cacheExpireTime * 60_000L;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public int getCacheExpireTime() {
        return cacheExpireTime;
    }

    public void setCacheExpireTime(int cacheExpireTime) {
        this.cacheExpireTime = cacheExpireTime;
    }

    public boolean isHighEcpmPoolCache() {
        return highEcpmPoolCache;
    }

    /**
     * 标记为高价值广告池中的缓存
     */
    public void setHighEcpmPoolCache() {
        this.highEcpmPoolCache = true;
    }

    public boolean isAdCodeSharePoolCache() {
        return adCodeSharePoolCache;
    }

    /**
     * 标记为按广告位类型共享的缓存
     */
    public void setAdCodeSharePoolCache() {
        this.adCodeSharePoolCache = true;
    }

    public boolean isVADPosIdRequest() {
        return vADPosIdRequest;
    }

    public void setVADPosIdRequest() {
        this.vADPosIdRequest = true;
    }

    public void addCacheQuoteCount() {
        cacheQuoteCount++;
    }

    public int getCacheQuoteCount() {
        return cacheQuoteCount;
    }

    public int getImpressionOrder() {
        return impressionOrder;
    }

    public void setImpressionOrder(int impressionOrder) {
        this.impressionOrder = impressionOrder;
    }

    // ---------------------------------------------------------------- 属性

    public AdSource getSource() {
        return source;
    }

    public String getPositionId() {
        return positionId;
    }

    public String getSceneAdId() {
        return sceneAdId;
    }

    public int getPositionType() {
        return positionConfigItem == null ? 0 : positionConfigItem.getAdPositionType();
    }

    public int getPriorityS() {
        return positionConfigItem == null ? 0 : positionConfigItem.getPriorityS();
    }

    /**
     * 同一优先级的加载者按权重比较，这里为配置的优先级
     */
    public long getWeightL() {
        return getPriorityS();
    }

    public PositionConfigBean.PositionConfigItem getPositionConfigItem() {
        return positionConfigItem;
    }

    public StatisticsAdBean getStatisticsAdBean() {
        return statisticsAdBean;
    }

    public AdWorker getTargetWorker() {
        return targetWorker;
    }

    public void setTargetWorker(AdWorker targetWorker, String sessionId) {
        this.targetWorker = targetWorker;
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public SceneAdRequest getSceneAdRequest() {
        return sceneAdRequest;
    }

    public void setSceneAdRequest(SceneAdRequest sceneAdRequest) {
        this.sceneAdRequest = sceneAdRequest;
    }

    public PositionConfigBean getLimitConfig() {
        return limitConfig;
    }

    public void setLimitConfig(PositionConfigBean limitConfig) {
        this.limitConfig = limitConfig;
    }

    public boolean isNeedRecordShowCount() {
        return needRecordShowCount;
    }

    public void setNeedRecordShowCount(boolean needRecordShowCount) {
        this.needRecordShowCount = needRecordShowCount;
    }

    public long getRequestConfigTimeCost() {
        return requestConfigTimeCost;
    }

    public void setRequestConfigTimeCost(long requestConfigTimeCost) {
        this.requestConfigTimeCost = requestConfigTimeCost;
    }

    public boolean isHasTransferShow() {
        return hasTransferShow;
    }

    public NativeAd<?> getNativeADData() {
        return nativeAdData;
    }

    public AdPlatformInfoBean getAdInfo() {
        AdPlatformInfoBean info = new AdPlatformInfoBean();
        info.setAdId(positionId);
        info.setPlatform(source == null ? null : source.getSourceType());
        info.setPrice(getEcpm());
        info.setSnowflakeId(sessionId);
        return info;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    /**
     * 销毁本加载者及链上后面的加载者
     */
    public void destroy() {
        destroyed = true;
        resetLoadAdTimeOutHandler();
        onDestroy();
        AdLoader next = nextLoader;
        if (next != null && next != this) {
            next.destroy();
        }
    }

    /**
     * 子类拿到的回调：加载结果交给加载者，展示阶段的事件转给目标回调
     */
    private class LoaderCallback implements IAdListener2 {

        @Override
        public void onAdLoaded() {
            onLoadSucceed();
        }

        @Override
        public void onAdFailed(String msg) {
            loadFailStat(msg);
            loadNext();
        }

        @Override
        public void onAdClicked() {
            if (targetListener != null) {
                targetListener.onAdClicked();
            }
        }

        @Override
        public void onAdShowed() {
            if (targetListener != null) {
                targetListener.onAdShowed();
            }
        }

        @Override
        public void onAdShowFailed() {
            notifyShowFailed(new ErrorInfo(-1, lastError));
        }

        @Override
        public void onAdShowFailed(ErrorInfo errorInfo) {
            notifyShowFailed(errorInfo);
        }

        @Override
        public void onAdClosed() {
            if (targetListener != null) {
                targetListener.onAdClosed();
            }
        }

        @Override
        public void onVideoFinish() {
            if (targetListener != null) {
                targetListener.onVideoFinish();
            }
        }

        @Override
        public void onRewardFinish() {
            if (targetListener != null) {
                targetListener.onRewardFinish();
            }
        }

        @Override
        public void onSkippedVideo() {
            if (targetListener != null) {
                targetListener.onSkippedVideo();
            }
        }

        @Override
        public void onStimulateSuccess() {
            if (targetListener != null) {
                targetListener.onStimulateSuccess();
            }
        }
    }
}
