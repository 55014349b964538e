/*
 * Runs ad requests for one position id. Most request entry methods clear the mode flags, set one
 * mode bit and call startRequest. startRequest either hands high-eCPM work to a background task,
 * reuses a loaded or pooled AdLoader, or fetches the position config through AdConfigController
 * with a ConfigCallback. On success the callback builds a stratified loader chain, starts it and
 * posts a timeout on the main handler, while failures are reported and sent to the listener as
 * onAdFailed. Per-request counters and statistics live in positionStates, keyed by the session id
 * made for each config fetch. doDestroy sets the flag that makes later requests and config
 * callbacks return early.
 */
package com.xm.ark.adcore.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.xm.ark.adcore.ad.controller.AdConfigController;
import com.xm.ark.adcore.ad.data.AdPlatformInfoBean;
import com.xm.ark.adcore.ad.data.HighEcpmPositionConfigBean;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.AdConfigCallback;
import com.xm.ark.adcore.ad.listener.AdListenerProxy;
import com.xm.ark.adcore.ad.loader.AbstractBiddingGroup;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.AdLoaderConfig;
import com.xm.ark.adcore.ad.loader.AdLoaderFactory;
import com.xm.ark.adcore.ad.loader.AdLoaderOwner;
import com.xm.ark.adcore.ad.loader.AdLoaderStratifyGroup;
import com.xm.ark.adcore.ad.loader.HighEcpmAdLoader;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;
import com.xm.ark.adcore.ad.statistics.bean.AdWorkerStatistics;
import com.xm.ark.adcore.ad.statistics.bean.PositionState;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.bean.AdInfoBean;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.utils.SceneUtil;
import com.xm.ark.base.utils.thread.CommonCachedExecutors;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.obraren.tool.utils.ThreadUtils2;
import com.xm.ark.statistics.StatisticsAgent;
import com.solvotor.shortvideo.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AdCacheManager2;
import unnamed.AdConstants2;
import unnamed.AdLoaderCache;
import unnamed.AdLoaderManager;
import unnamed.AdLoaderRegistry;
import unnamed.ConfigStore;
import unnamed.PoolManager;
import unnamed.StringHelper;

/**
 * 广告请求
 */
public class AdWorker {

    /**
     * Single-bit mode flags ORed into flags and tested by hasFlag. For example flags = 2 | 128 =
     * 130 makes both isPoolMode and isLocalCacheMode true, and getFlagBinary reports "10000010".
     */
    public static final int FLAG_NONE = 0;
    private static final int FLAG_USE_CACHE = 1;
    private static final int FLAG_NORMAL = 2;
    private static final int FLAG_CACHE = 4;
    private static final int FLAG_CUSTOM_LOADER = 8;
    private static final int FLAG_CACHE_FIRST = 16;
    private static final int FLAG_FALLBACK = 32;
    private static final int FLAG_HIGH_ECPM = 64;
    private static final int FLAG_LOCAL_CACHE = 128;

    static {
        StringDecoder.decode("");
    }

    private final String adPosId;
    private final String productId;
    /**
     * Worker-level statistics, filled by fillStatistics and the track methods and sent by
     * reportStatistics, trackMGet and trackMPrepare.
     */
    final AdWorkerStatistics statistics;
    /**
     * Cache pool key for the current request: the effective position id, the position type in
     * high-eCPM mode, or the key of the pool a reused loader came from (set in findCachedLoader).
     * saveToCache and getAdRequest use it.
     */
    protected String sessionKey;
    /**
     * Worker-level id, separate from the per-request session ids that key positionStates.
     */
    String sessionId;
    boolean adClosed;
    /**
     * The same list is handed to every AdListenerWrapper made for this worker, so listeners added
     * here survive setAdListener.
     */
    private List<IAdListener> listeners = new CopyOnWriteArrayList<>();
    private Context context;
    private SceneAdRequest request;
    private AdWorkerParams workerParams;
    private AdListenerProxy adListenerProxy;
    /**
     * Only set through setCacheInfo, which also sets the cache-mode flag; onRequestFinished reads
     * it in cache mode to compare the old cached ad with the new one.
     */
    private AdInfoBean cacheInfo;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmConfigItem;
    /**
     * Both times come from requestHighEcpm. The start time becomes the request start in
     * requestHighEcpmConfig, and the finish time is the config finish time reported in high-eCPM
     * mode.
     */
    private long highEcpmStartTime;
    private long adRequestFinishTime;
    /**
     * Marks that the current loading round ended through a load, a failure or markDestroyed. It
     * stops retryLoad from failing waiters and is reset just before a new chain starts. It is
     * separate from destroyed.
     */
    private boolean workerDestroyed;
    /**
     * Keeps a second use-cache load from starting while one runs. Set in startRequest and cleared
     * by markDestroyed and retryLoad.
     */
    private final AtomicBoolean loading;
    /**
     * Set by doDestroy; no method here clears it, so a destroyed worker ignores later requests and
     * shows.
     */
    private final AtomicBoolean destroyed = new AtomicBoolean();
    /**
     * Carries the load timeout posted in ConfigCallback.onSuccess, which markDestroyed removes.
     */
    private final Handler mainHandler;
    /**
     * Head of a linked list of loader groups walked through getNextGroup; null until a chain is
     * built.
     */
    private AdLoaderStratifyGroup loaderChain;
    private long requestStartTime;
    private int flags = FLAG_NONE;
    /**
     * One PositionState per request session id, created on first use by getPositionState.
     */
    private final Map<String, PositionState> positionStates = new ConcurrentHashMap<>();
    /**
     * 是否走到转化
     */
    private boolean transferred;
    /**
     * Built once by getAdRequest and reused afterwards.
     */
    private AdLoaderRegistry adRequest;
    private String vAdPosId;
    private int adPositionType;
    private StringBuilder logBuilder;
    /**
     * Loader supplied by requestWithLoader and started once a position config is known.
     */
    private AdLoader pendingLoader;

    /**
     * If the config manager knows the request id as a product id, that id is kept as productId and
     * mapped to the real position id. Otherwise the request id is the position id itself and
     * productId stays null.
     */
    public AdWorker(Context context, @NonNull SceneAdRequest request, AdWorkerParams params, IAdListener listener) {
        this.context = context;
        this.mainHandler = new Handler(Looper.getMainLooper());
        if (AdConfigManager.getInstance().hasAdPosition(request.getAdProductId())) {
            this.productId = request.getAdProductId();
            this.adPosId = AdConfigManager.getInstance().mapProductId(this.productId);
        } else {
            this.productId = null;
            this.adPosId = request.getAdProductId();
        }
        this.workerParams = params;
        this.adListenerProxy = new AdListenerWrapper(this, listener, listeners);
        this.request = request;

        this.sessionId = StringDecoder.decode("") + this.adPosId;
        this.loading = new AtomicBoolean(false);

        this.statistics = new AdWorkerStatistics();
        statistics.setAdPosId(adPosId);
    }

    /**
     * Wraps a loader that has already loaded into a new chain so this worker can show it as if it
     * had loaded it. Unlike startPendingLoader, it also marks the loader's original worker and
     * this worker as transferred and sets cache status 1.
     */
    private void startLoading(PositionConfigBean configBean, AdLoader loader) {
        AdLoaderConfig config = new AdLoaderConfig();
        config.setAdWorker(this);
        config.setPositionId(adPosId);
        config.setListener(adListenerProxy);
        config.setContext(context);
        config.setWorkerParams(workerParams);
        config.setDataKey(configBean.getStgId());
        config.setSourceType(configBean.getAdPositionType());
        config.setAdType(loader.getSessionId());

        // 这里更新下是否转化的标记
        AdWorker targetWorker = loader.getTargetWorker();
        // A loader taken from another worker gets statistics matching that worker's mode. A
        // high-eCPM origin takes this position's module, name and type; a worker in neither cache
        // nor high-eCPM mode gets a strategy type chosen by whether the config is a local cache
        // config.
        if (targetWorker != null) {
            targetWorker.transferred = true;
            if (targetWorker.isCacheMode() || targetWorker.isHighEcpmMode()) {
                if (targetWorker.isHighEcpmMode()) {
                    // 广告位数据合并
                    loader.getStatisticsAdBean().setAdModule(configBean.getModuleId());
                    loader.getStatisticsAdBean().setAdModuleName(configBean.getModuleName());
                    loader.getStatisticsAdBean().setAdPosName(configBean.getAdPosName());
                    loader.getStatisticsAdBean().setAdPositionType(configBean.getAdPositionType());
                    loader.getStatisticsAdBean().setAdPositionTypeName(configBean.getAdPositionTypeName());
                }
            } else if (configBean.isLocalCacheConfig()) {
                loader.getStatisticsAdBean().setStgType(StringDecoder.decode(""));
            } else {
                loader.getStatisticsAdBean().setStgType(StringDecoder.decode(""));
            }
        }

        // Replaces any earlier chain reference without releasing it, unlike buildLoaderChain.
        loaderChain = AdLoaderOwner.createChain(config, loader);
        transferred = true;

        logLine(StringDecoder.decode("") + loader.getSource().getSourceType());
        logLine(StringDecoder.decode("") + loader.getPriorityS());
        logLine(StringDecoder.decode("") + loader.getWeightL());
        logLine(StringDecoder.decode(""));
        logLine(StringDecoder.decode("") + loader.getPositionId());

        this.statistics.setCacheStatus(1);
        // 获取到广告位配置后，就发起广告请求动作
        loaderChain.startLoad();
    }

    /**
     * Lazily creates the state. Its shouldLoad value is read from the config manager once, at
     * creation, and isPositionReady returns that stored value later.
     */
    private PositionState getPositionState(String key) {
        if (positionStates.containsKey(key)) {
            return positionStates.get(key);
        }
        PositionState s = new PositionState();
        s.setShouldLoad(AdConfigManager.getInstance().shouldLoadAd(adPosId));
        positionStates.put(key, s);
        return s;
    }

    /**
     * Returns early when the config has no ad config list, leaving loaderChain as it was.
     * Otherwise it swaps in a new chain from AdLoaderFactory.
     */
    static void buildLoaderChain(AdWorker worker, String sessionKey, PositionConfigBean configBean) {
        if (configBean.getAdConfig() == null) {
            return;
        }
        // An existing chain is released before it is replaced. In debug builds a toast first warns
        // when that chain held a loaded ad that was neither shown nor closed.
        if (worker.loaderChain != null) {
            if (AdCoreConfig.isDebug()) {
                AdLoader loader = worker.getCurrentLoader();
                if (loader != null && !loader.isHasTransferShow() && !worker.adClosed) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    ToastUtils.showShort(StringDecoder.decode(""));
                }
            }
            worker.adClosed = false;
            worker.loaderChain.release();
        }
        // Time the config fetch took. For example, a request started at uptime 1000 ms and a
        // config arriving at 1350 ms gives 350.
        long configTime = SystemClock.uptimeMillis() - worker.requestStartTime;
        // Pool, cache, fallback and high-eCPM requests build the chain as a preload.
        boolean preload = worker.isPoolMode() || worker.isCacheMode() || worker.isFallbackMode() || worker.isHighEcpmMode();
        AdLoaderFactory.LoadParams params = new AdLoaderFactory.LoadParams();
        params.sessionId = sessionKey;
        params.preload = preload;
        params.context = worker.context;
        params.worker = worker;
        params.positionConfig = configBean;
        params.sceneRequest = worker.request;
        params.requestConfigTime = configTime;
        AdLoaderStratifyGroup createStrategy = AdLoaderFactory.createStrategy(params);
        worker.loaderChain = createStrategy;
    }

    static void reportStatistics(AdWorker worker) {
        AdConstants2.reportWorkerStat(worker.statistics);
    }

    /**
     * Walks the chain, counting group types below 2 as one kind and the rest as the other, and
     * stops once both kinds are seen. For types 0, 1, 3 the walk ends at the third group with both
     * flags true. The strategy id stored for the session depends on whether any type of 2 or more
     * appeared and whether the head is a bidding group.
     */
    static void updateCacheStage(AdWorker worker, String sessionKey) {
        boolean isBidding = worker.loaderChain instanceof AbstractBiddingGroup;
        boolean hasNotWithInCp = false;
        boolean hasWithInCp = false;
        AdLoaderStratifyGroup loaderChain = worker.loaderChain;
        while (loaderChain != null) {
            if (loaderChain.getGroupType() < 2) {
                if (!hasWithInCp) {
                    hasWithInCp = true;
                }
            } else {
                if (!hasNotWithInCp) {
                    hasNotWithInCp = true;
                }
            }
            if (hasWithInCp && hasNotWithInCp) {
                break;
            }
            loaderChain = loaderChain.getNextGroup();
        }
        String stgId;
        if (hasNotWithInCp) {
            stgId = isBidding ? StringDecoder.decode("") : StringDecoder.decode("");
        } else {
            stgId = isBidding ? StringDecoder.decode("") : StringDecoder.decode("");
        }
        PositionState positionState = worker.getPositionState(sessionKey);
        positionState.setStgId(stgId);
    }

    /**
     * Runs when the load timeout fires. It clears the loading flag and, unless the round already
     * ended through a load or failure, fails whatever AdPreloadCache holds waiting on this worker.
     */
    static void retryLoad(AdWorker worker) {
        worker.loading.compareAndSet(true, false);
        if (!worker.workerDestroyed) {
            AdPreloadCache.Holder.INSTANCE.failWaiters(worker);
        }
    }

    /**
     * Returns the loader with the higher eCPM; on a tie the first argument wins, a null side
     * loses, and two nulls give null. For example 5.0 against 5.0 returns loader.
     */
    private AdLoader pickHigherEcpm(AdLoader loader, AdLoader loader2) {
        if (loader2 != null) {
            if (loader != null && loader.getEcpm() >= loader2.getEcpm()) {
                return loader;
            }
            return loader2;
        }
        return loader;
    }

    /**
     * Same chain setup as startLoading, but no transfer marking, no transferred flag and no cache
     * status.
     */
    private void startPendingLoader(PositionConfigBean configBean, AdLoader loader) {
        AdLoaderConfig config = new AdLoaderConfig();
        config.setAdWorker(this);
        config.setPositionId(adPosId);
        config.setListener(adListenerProxy);
        config.setContext(context);
        config.setWorkerParams(workerParams);
        config.setDataKey(configBean.getStgId());
        config.setSourceType(configBean.getAdPositionType());
        config.setAdType(loader.getSessionId());

        loaderChain = AdLoaderOwner.createChain(config, loader);

        logLine(StringDecoder.decode("") + loader.getSource().getSourceType());
        logLine(StringDecoder.decode("") + loader.getPriorityS());
        logLine(StringDecoder.decode("") + loader.getWeightL());
        logLine(StringDecoder.decode(""));
        logLine(StringDecoder.decode("") + loader.getPositionId());

        // 获取到广告位配置后，就发起广告请求动作
        loaderChain.startLoad();
    }

    private void addFlag(int flag) {
        this.flags = this.flags | flag;
    }

    /**
     * All flags are single bits, so this is a plain bit test.
     */
    private boolean hasFlag(int flag) {
        return (flags & flag) == flag;
    }


    /**
     * The copy shares the request and params but has no listener. doDestroy nulls context and
     * workerParams, so copying a destroyed worker uses the application context and null params.
     */
    public static AdWorker copyWorker(AdWorker worker) {
        Context context = worker.context;
        if (context == null){
            context = AdCoreConfig.getApplication();
        }
        return new AdWorker(
                context,
                worker.request,
                worker.workerParams,
                null
        );
    }

    public AdWorkerParams getWorkerParams() {
        return workerParams;
    }

    public String getAdPosId() {
        return adPosId;
    }

    /**
     * True after requestWithLoader.
     */
    public boolean isPreloadMode() {
        return hasFlag(FLAG_CUSTOM_LOADER);
    }

    public boolean isTransferred() {
        return transferred;
    }

    /**
     * True after requestNormal or loadPushCacheSafe.
     */
    public boolean isPoolMode() {
        return hasFlag(FLAG_NORMAL);
    }

    public boolean isCacheMode() {
        return hasFlag(FLAG_CACHE);
    }

    public boolean isFallbackMode() {
        return hasFlag(FLAG_FALLBACK);
    }

    public boolean isHighEcpmMode() {
        return hasFlag(FLAG_HIGH_ECPM);
    }

    public boolean isLocalCacheMode() {
        return hasFlag(FLAG_LOCAL_CACHE);
    }

    public boolean isCacheFirstMode() {
        return hasFlag(FLAG_CACHE_FIRST);
    }

    /**
     * Ends the current loading round without destroying the worker. It drops the pending timeout,
     * clears loading and sets workerDestroyed so a late retryLoad does nothing.
     */
    static void markDestroyed(AdWorker adWorker){
        adWorker.mainHandler.removeCallbacksAndMessages(null);
        adWorker.loading.compareAndSet(true, false);
        adWorker.workerDestroyed = true;
    }

    private void fillStatistics(PositionConfigBean configBean) {
        statistics.setAdPosId(adPosId);
        statistics.setAdPosName(configBean.getAdPosName());
        statistics.setAdPositionType(configBean.getAdPositionType());
        statistics.setAdPositionTypeName(configBean.getAdPositionTypeName());
        statistics.setVAdPosId(configBean.getVAdPosId());
        statistics.setVAdPosName(configBean.getVadPosName());
        statistics.setStgId(configBean.getStgId());
        statistics.setStgName(configBean.getStgName());
        statistics.setCrowdId(configBean.getCrowdId());
    }

    /**
     * The checks run in a fixed order and each shortcut returns. Uninitialized core fails through
     * the listener; a destroyed worker returns with no callback; high-eCPM mode goes to a
     * background task. Then, with a local config, come the use-cache, custom-loader and
     * local-cache shortcuts. Anything not handled ends in a remote config fetch.
     */
    private void startRequest() {
        if (!AdCoreConfig.isInitialized()) {
            if (adListenerProxy != null) {
                adListenerProxy.onAdFailed(StringDecoder.decode(""));
            }
            return;
        }
        if (isDestroyed()) {
            StringDecoder.decode("");
            return;
        }
        if (isHighEcpmMode()) {
            CommonCachedExecutors.getInstance().execute(new HighEcpmRequestTask(this));
            return;
        }
        // buildLoaderChain subtracts this to get the config fetch time.
        requestStartTime = SystemClock.uptimeMillis();
        // 开始前，判断是否能从本地获取广告位配置
        PositionConfigBean configBean = ConfigStore.getLocalConfig(adPosId);

        String tag = AdConstants2.TAG;
        String sessionId = SceneUtil.newSessionId();
        // Use-cache mode first reports a request start. With a local config it then tries
        // AdPreloadCache by virtual position id and stops if the cache takes the request.
        if (isUseCacheMode()) {
            StatisticsAdBean statisticsAdBean = new StatisticsAdBean();
            statisticsAdBean.setAdPosId(adPosId);
            statisticsAdBean.setSessionId(sessionId);
            AdConstants2.reportAdRequestStart(statisticsAdBean);

            if (configBean != null) {
                vAdPosId = configBean.getVAdPosId();
                adPositionType = configBean.getAdPositionType();
                String adPositionTypeName = configBean.getAdPositionTypeName();
                fillStatistics(configBean);

                sessionKey = getEffectivePosId();
                if (!TextUtils.isEmpty(vAdPosId)) {
                    boolean preloadResult = AdPreloadCache.Holder.INSTANCE.preload(vAdPosId, this);
                    if (preloadResult) {
                        StringDecoder.decode("");
                        return;
                    }
                    StringDecoder.decode("");
                }
            }
            // Only one use-cache load runs at a time; a second call returns with no callback until
            // markDestroyed or retryLoad clears the flag.
            if (!loading.compareAndSet(false, true)) {
                // 已经在加载中
                StringDecoder.decode("");
                return;
            }

            // loadFinished stays true when the chain is null or every group in it has finished.
            boolean loadFinished = true;
            AdLoaderStratifyGroup chain = loaderChain;
            while (chain != null) {
                if (!chain.isFinished()) {
                    loadFinished = false;
                    break;
                }
                chain = chain.getNextGroup();
            }
            // While the chain is still running and its succeeded loader has not been shown, the
            // listener hears onAdLoaded at once instead of a new load starting.
            if (!loadFinished) {
                boolean isPreload = false;
                AdLoader currentLoader = getCurrentLoader();
                if (currentLoader != null && !currentLoader.isHasTransferShow()) {
                    isPreload = true;
                    StringDecoder.decode("");
                }
                if (isPreload) {
                    if (adListenerProxy != null) {
                        adListenerProxy.onAdLoaded();
                    }
                    return;
                }
            }
            // A pooled loader is started directly, and the config is then refreshed with no
            // callback. Without a loader, control falls through to the later branches.
            if (configBean != null) {
                vAdPosId = configBean.getVAdPosId();
                adPositionType = configBean.getAdPositionType();
                String adPositionTypeName = configBean.getAdPositionTypeName();
                // 尝试使用缓存数据
                loadFinished = false;
                AdLoader loader = findCachedLoader(configBean);
                if (loader != null) {
                    loadFinished = true;
                    startLoading(configBean, loader);
                }
                if (loadFinished) {
                    AdConfigController.getInstance(context).fetchPositionConfig(productId, adPosId, null);
                    return;
                }
            }
        }
        // Custom-loader mode with a local config starts the pending loader at once. It returns
        // even when no pending loader is set, so nothing then starts.
        if (isPreloadMode() && configBean != null) {
            vAdPosId = configBean.getVAdPosId();
            adPositionType = configBean.getAdPositionType();
            String adPositionTypeName = configBean.getAdPositionTypeName();
            sessionKey = getEffectivePosId();
            if (pendingLoader != null) {
                startPendingLoader(configBean, pendingLoader);
                StringDecoder.decode("");
            }
            return;
        }
        // Local-cache mode reports a load straight away when the pool manager already holds a
        // loader for the effective id, without building a chain.
        if (hasFlag(FLAG_LOCAL_CACHE) && configBean != null) {
            vAdPosId = configBean.getVAdPosId();
            String effectivePosId = getEffectivePosId();
            AdLoader loader = AdCacheManager2.getPoolManager().getLoader2(effectivePosId);
            if (loader != null) {
                StringDecoder.decode("");
                if (adListenerProxy != null) {
                    adListenerProxy.onAdLoaded();
                }
                return;
            }
        }
        StringDecoder.decode("");
        StringDecoder.decode("");
        // The fresh session id keys both the start time recorded here and the ConfigCallback that
        // handles the fetch result.
        getPositionState(sessionId).setRequestStartTime(SystemClock.uptimeMillis());
        AdConfigController.getInstance(context).fetchPositionConfig(productId, adPosId, new ConfigCallback(this, sessionId));
    }

    /**
     * 查找缓存中是否有广告可以使用
     */
    private AdLoader findCachedLoader(PositionConfigBean configBean) {
        // Checks three pools. The high-eCPM pool is keyed by position type and used only when
        // enabled; when empty it triggers a new high-eCPM load. The ad-code shared pool is keyed
        // by the same position type string. The position pool is keyed by the effective id and
        // used only when enabled. For eCPMs 3.0, 4.5 and 4.0 the ad-code loader wins.
        AdLoader loader = null;
        // 获取本地缓存的广告
        String effectivePosId = getEffectivePosId();
        String adPositionType = String.valueOf(this.adPositionType);
        String codeKey = getAdPositionTypeString();
        AdLoader highEcpmLoader = null;
        //高价ecpm缓存池位置id
        if (configBean.isEnableCacheHighEcpmAdPool()) {
            StringDecoder.decode("");
            highEcpmLoader = AdCacheManager2.getStatsService().pollCachedLoader(adPositionType);
            if (highEcpmLoader != null) {
                StringDecoder.decode("");
                highEcpmLoader.getPositionId();
                StringDecoder.decode("");
                highEcpmLoader.getEcpm();
            } else {
                StringDecoder.decode("");
                //尝试再次获取
                HighEcpmAdLoader.getInstance().requestLoad(adPositionType);
            }
        } else {
            StringDecoder.decode("");
        }
        //缓存池位置id--adCode的方式
        AdLoader codePositionLoader = ((AdLoaderManager) AdCacheManager2.getPreferenceStore()).getOrCreateLoader(codeKey);
        boolean codePositionRequestFinish =((AdLoaderManager) AdCacheManager2.getPreferenceStore()).isAdWorkerRunning(effectivePosId, codeKey);
        if (codePositionLoader != null) {
            StringDecoder.decode("");
            codePositionLoader.getPositionId();
            StringDecoder.decode("");
            codePositionLoader.getEcpm();
        } else {
            StringDecoder.decode("");
        }

        //位置id缓存池
        AdLoader localPositionLoader = null;
        if (configBean.isEnableCache()) {
            StringDecoder.decode("");
            localPositionLoader = AdCacheManager2.getPoolManager().getLoader2(effectivePosId);
            if (localPositionLoader != null) {
                StringDecoder.decode("");
                localPositionLoader.getPositionId();
                StringDecoder.decode("");
                localPositionLoader.getEcpm();
            } else {
                StringDecoder.decode("");
            }
        } else {
            StringDecoder.decode("");
        }
        AdLoader pickLoader = pickHigherEcpm(pickHigherEcpm(highEcpmLoader,codePositionLoader), localPositionLoader);
        // A loader that only the ad-code pool could supply is dropped when isAdWorkerRunning
        // returned false.
        if (highEcpmLoader == null && localPositionLoader == null && !codePositionRequestFinish) {
            pickLoader = null;
        }
        if (pickLoader != null) {
            // When the high-eCPM candidate lost, its own eCPM and the winning eCPM are reported as
            // a pool comparison.
            if (highEcpmLoader != null && highEcpmLoader != pickLoader) {
                highEcpmLoader.getStatisticsAdBean().setAdPoolCachePlacementEcpm(highEcpmLoader.getEcpm());
                double ecpm = pickLoader.getEcpm();
                highEcpmLoader.getStatisticsAdBean().setWinAdPoolCachePlacementEcpm(ecpm);
                AdConstants2.reportAdPoolCompare(highEcpmLoader.getStatisticsAdBean());
            }
            StringDecoder.decode("");
            pickLoader.getPositionId();
            // The winning pool decides sessionKey, and the returned loader comes from a second
            // lookup in that pool rather than being pickLoader itself.
            if (pickLoader.isHighEcpmPoolCache()) {
                sessionKey = adPositionType;
                loader = AdCacheManager2.getStatsService().getLoader2(adPositionType);
            } else if (pickLoader.isAdCodeSharePoolCache()){
                sessionKey = codeKey;
                loader = ((AdLoaderManager) AdCacheManager2.getPreferenceStore()).getExistingLoader(codeKey);
            }else {
                sessionKey = effectivePosId;
                loader = AdCacheManager2.getPoolManager().pollCachedLoader(effectivePosId);
            }
            return loader;
        }
        return null;
    }

    /**
     * Used as the load mode in config and request statistics.
     */
    public String getFlagBinary() {
        return Integer.toBinaryString(flags);
    }

    /**
     * These counters create the session state if it is missing, so an unknown session id starts
     * from zero.
     */
    public void incrementRequestCount(String sessionId) {
        PositionState state = getPositionState(sessionId);
        state.setRequestCount(state.getRequestCount() + 1);
    }

    public int getPositionRequestCount(String sessionId) {
        return getPositionState(sessionId).getRequestCount();
    }

    public void incrementFillCount(String sessionId) {
        PositionState state = getPositionState(sessionId);
        state.setFillCount(state.getFillCount() + 1);
    }

    public String getPositionStgId(String sessionId) {
        return getPositionState(sessionId).getStgId();
    }

    public String getAdPositionTypeString() {
        return String.valueOf(this.adPositionType);
    }

    public String getVAdPosId() {
        return vAdPosId;
    }

    public AdPlatformInfoBean getAdInfo() {
        AdLoader loader = getCurrentLoader();
        return loader != null ? loader.getAdInfo() : null;
    }

    public IAdListener2 getAdListener() {
        return adListenerProxy;
    }

    /**
     * Null unless setCacheInfo supplied cache info.
     */
    public Double getCacheEcpm() {
        return cacheInfo == null ? null : cacheInfo.getEcpm();
    }

    public boolean isPositionReady(String sessionId) {
        return getPositionState(sessionId).isShouldLoad();
    }

    /**
     * Null unless requestHighEcpm supplied a config item.
     */
    public Double getBidLimitEcpm() {
        return highEcpmConfigItem == null ? null : highEcpmConfigItem.bidLimitEcpm;
    }

    /**
     * Outside debug builds nothing is recorded and the decoder's result is returned. In debug each
     * message becomes one line of the text that getLogText returns.
     */
    public String logLine(String msg) {
        if (!AdCoreConfig.isDebug()) {
            return StringDecoder.decode("");
        }
        if (logBuilder == null) {
            logBuilder = new StringBuilder("");
        }
        logBuilder.append(msg);
        logBuilder.append("\n");
        return logBuilder.toString();
    }

    /**
     * 调试信息（加载过程日志）
     */
    public String getDebugInfo() {
        return getLogText();
    }

    /**
     * Returns empty text when nothing was logged.
     */
    public String getLogText() {
        if (logBuilder == null) {
            logBuilder = new StringBuilder("");
        }
        return logBuilder.toString();
    }

    @Keep
    public boolean isReady() {
        // False before any chain is built.
        return loaderChain != null && loaderChain.isReady();
    }

    /**
     * 在主线程执行销毁
     */
    public void destroyAsync() {
        ThreadUtils.runInUIThread(this::doDestroy, false);
    }

    /**
     * Copies request ids, source, placement and eCPM values from the loader's statistics into the
     * session's position statistics. Does nothing when that session has none; they are set only in
     * ConfigCallback.onSuccess.
     */
    public void updateStatisticsFromLoader(String sessionId, AdLoader loader) {
        PositionState state = getPositionState(sessionId);
        StatisticsAdBean statisticsAdBean = loader.getStatisticsAdBean();
        StatisticsAdBean positionStatistics = state.getStatistics();
        if (positionStatistics != null) {
            positionStatistics.setCsjRequestId(statisticsAdBean.getCsjRequestId());
            positionStatistics.setPlacementRequestId(statisticsAdBean.getPlacementRequestId());
            positionStatistics.setSourceId(statisticsAdBean.getSourceId());
            positionStatistics.setPlacementId(statisticsAdBean.getPlacementId());
            positionStatistics.setAdEcpm(statisticsAdBean.getAdEcpm());
            positionStatistics.setAdEcpmReveal(statisticsAdBean.getTrueEcpm());
            positionStatistics.setOpenShare(statisticsAdBean.isOpenShare());
        }
    }

    /**
     * Leaves only the high-eCPM bit set. The stored item and times are later read by
     * requestHighEcpmConfig and by the finish-time statistics.
     */
    public void requestHighEcpm(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem configItem, long startTime, long finishTime) {
        flags = FLAG_NONE;
        addFlag(FLAG_HIGH_ECPM);
        this.highEcpmConfigItem = configItem;
        this.highEcpmStartTime = startTime;
        this.adRequestFinishTime = finishTime;
        startRequest();
    }

    public boolean isDestroyed() {
        return destroyed.get();
    }

    /**
     * 按ecpm返回优先级高的广告实例
     */
    public AdLoader findBestLoader(final boolean isFront) {
        String effectivePosId = getEffectivePosId();
        String adPositionType = String.valueOf(this.adPositionType);
        String codeKey = getAdPositionTypeString();

        AdLoader highEcpmLoader = null;
        //高价ecpm缓存池位置id
        if (isFront) {
            highEcpmLoader = AdCacheManager2.getStatsService().pollCachedLoader(adPositionType);
        }
        //缓存池位置id--adCode的方式
        AdLoader codePositionLoader = ((AdLoaderManager) AdCacheManager2.getPreferenceStore()).getOrCreateLoader(codeKey);
        //位置id缓存池
        AdLoader localPositionLoader = AdCacheManager2.getPoolManager().getLoader2(effectivePosId);
        AdLoader pickLoader = highEcpmLoader;
        if (highEcpmLoader == null || (codePositionLoader != null && codePositionLoader.getEcpm() > highEcpmLoader.getEcpm())) {
            pickLoader = codePositionLoader;
        }
        if (localPositionLoader == null || (pickLoader != null && ! (localPositionLoader.getEcpm() > pickLoader.getEcpm()))) {
            return pickLoader;
        }
        return localPositionLoader;
    }

    /**
     * 内部销毁实现
     */
    public void doDestroy() {
        // destroyed is set first so that in-flight config callbacks and later startRequest calls
        // stop, and the listener target is then detached.
        String destroyLog = this + StringDecoder.decode("");
        destroyed.set(true);
        if (adListenerProxy != null) {
            adListenerProxy.setTargetListener(null);
        }

        boolean transferFlag = true;
        AdLoader currentLoader = getCurrentLoader();
        if (currentLoader != null) {
            AdPreloadCache preloadCache = AdPreloadCache.Holder.INSTANCE;
            StringDecoder.decode("");
            String preloadLog = preloadCache + StringDecoder.decode("");
            // With a virtual position id, an unshown loader that came from a cache or from a
            // virtual-id request is kept alive rather than destroyed.
            if (getVAdPosId() != null) {
                AdLoader loader = getCurrentLoader();
                if (loader != null && !loader.isHasTransferShow()) {
                    if (loader.isCache()) {
                        StringDecoder.decode("");
                        String loaderLog = loader + StringDecoder.decode("");
                        transferFlag = false;
                    } else if (loader.isVADPosIdRequest()) {
                        StringDecoder.decode("");
                        String loaderLog = loader + StringDecoder.decode("");
                        transferFlag = false;
                    }
                }
            }
            // Only a loader that was already shown is destroyed. An unshown loader outside the
            // kept cases is left alone.
            if (!transferFlag) {
                String resultLog = this + StringDecoder.decode("");
            } else if (currentLoader.isHasTransferShow()) {
                // 已展示过的广告直接销毁
                String resultLog = this + StringDecoder.decode("") + currentLoader;
                currentLoader.getParentAdLoaderStratifyGroup();
                currentLoader.destroy();
            }
        }

        // Context and params are dropped last; copyWorker and trackMPrepare handle their absence.
        this.context = null;
        this.workerParams = null;
    }

    public String getSessionId() {
        return sessionId;
    }

    public boolean isUseCacheMode() {
        return hasFlag(FLAG_USE_CACHE);
    }

    void addListener(IAdListener listener) {
        listeners.add(listener);
    }

    /**
     * Uses the virtual position id when it is non-empty, otherwise the configured position id.
     */
    public String getEffectivePosId() {
        return TextUtils.isEmpty(vAdPosId) ? adPosId : vAdPosId;
    }

    public void requestNormal() {
        flags = FLAG_NONE;
        addFlag(FLAG_NORMAL);
        startRequest();
    }

    /**
     * Unlike the other entry methods, it neither clears other flags nor starts a request.
     */
    public void requestFromPool() {
        addFlag(FLAG_CACHE_FIRST);
    }

    /**
     * @return 获取最顶层的 loader，可用于主动销毁
     */
    public AdLoader getCurrentLoader() {
        // Null before a chain exists or while its head group has no succeeded loader.
        if (loaderChain != null) {
            return loaderChain.getSucceedLoader();
        }
        return null;
    }

    /**
     * Normal and local-cache bits together let startRequest or onSuccess report a pooled loader
     * without loading anew.
     */
    @Keep
    public void loadPushCacheSafe() {
        flags = FLAG_NONE;
        addFlag(FLAG_NORMAL);
        addFlag(FLAG_LOCAL_CACHE);
        startRequest();
    }

    /**
     * The loader starts in startRequest when a local config exists, otherwise in
     * ConfigCallback.onSuccess after the fetch.
     */
    public void requestWithLoader(AdLoader adLoader) {
        flags = FLAG_NONE;
        addFlag(FLAG_CUSTOM_LOADER);
        pendingLoader = adLoader;
        startRequest();
    }

    public void requestFromFallback() {
        flags = FLAG_NONE;
        addFlag(FLAG_FALLBACK);
        startRequest();
    }

    public void loadWithCache() {
        String loadLog = this + StringDecoder.decode("");
        flags = FLAG_NONE;
        addFlag(FLAG_USE_CACHE);
        startRequest();
    }

    /**
     * Starts a cache-mode request at once; onRequestFinished then compares this info with the
     * newly loaded ad.
     */
    public void setCacheInfo(AdInfoBean cacheInfo) {
        flags = FLAG_NONE;
        addFlag(FLAG_CACHE);
        this.cacheInfo = cacheInfo;
        startRequest();
    }

    /**
     * The registry kind depends on the mode at the first call and uses the sessionKey of that
     * moment. Later calls return the same object even after the mode or key changes.
     */
    public AdLoaderRegistry getAdRequest() {
        if (adRequest != null) {
            return adRequest;
        }
        if (isHighEcpmMode()) {
            adRequest = new AdLoaderCache(StringHelper.appendDecoded("", new StringBuilder(), sessionKey));
        } else {
            adRequest = new PoolManager(sessionKey);
        }
        return adRequest;
    }

    public AdLoaderStratifyGroup getLoaderChain() {
        return loaderChain;
    }

    /**
     * For a bidding head, counts the groups of its inner stratify group. The count multiplies the
     * timeout: 3 groups with a timestamp of 2000 give 6000 ms.
     */
    public int getLoaderChainLength() {
        AdLoaderStratifyGroup chain = this.loaderChain;
        if (chain instanceof AbstractBiddingGroup) {
            chain = ((AbstractBiddingGroup) chain).getStratifyGroup();
        }
        int length = 0;
        while (chain != null) {
            chain = chain.getNextGroup();
            length++;
        }
        return length;
    }

    public void showAd(Activity activity, int style) {
        // Ignored after destroy or before a chain exists.
        if (!isDestroyed() && loaderChain != null) {
            loaderChain.show(activity, style);
        }
    }

    /**
     * 对外使用接口，异步执行展示方法
     */
    public void showAdAsync(final Activity activity) {
        ThreadUtils2.runOnMainThread(() -> showAd(activity, -1));
    }

    /**
     * 请求广告，结果回调给构造/设置时传入的监听
     */
    public void requestNormalWithCallback() {
        requestNormal();
    }

    public void load() {
        requestNormal();
    }

    public boolean isNormalRequest() {
        return isPoolMode();
    }

    public void show(Activity activity) {
        showAd(activity, -1);
    }

    public void destroy() {
        doDestroy();
    }

    /**
     * 加载组全部有结果后上报本次请求的统计
     */
    public void reportFinishedStatistics(String sessionId) {
        onRequestFinished(sessionId);
    }

    public void setAdListener(IAdListener listener) {
        this.adListenerProxy = new AdListenerWrapper(this, listener, listeners);
    }

    public void saveToCache(String _sessionKey) {
        AdLoaderRegistry adRequest = getAdRequest();
        if (isHighEcpmMode()) {
            AdCacheManager2.getStatsService().loadAdWithCallback(_sessionKey, adRequest);
        } else {
            AdCacheManager2.getPoolManager().loadAdWithCallback(_sessionKey, adRequest);
        }
    }

    /**
     * Reports at most once per session through the reported flag, but always saves to the cache
     * pool under sessionKey at the end.
     */
    public void onRequestFinished(String sessionId) {
        PositionState state = getPositionState(sessionId);
        boolean reported = state.isReported();
        int fillCount = state.getFillCount();
        int requestCount = state.getRequestCount();
        String unitRequestType = state.getStgId();
        StatisticsAdBean statisticsAdBean = state.getStatistics();
        if (!reported) {
            AdLoader loader = getCurrentLoader();
            if (loader != null) {
                // A shared ad-code loader from another session keeps the session's position
                // statistics with a fresh finish time. Otherwise the loader's own statistics are
                // reported.
                if (loader.isAdCodeSharePoolCache() && !loader.getSessionId().equals(sessionId)) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    statisticsAdBean.setFinishRequestTime(SystemClock.uptimeMillis());
                } else {
                    statisticsAdBean = loader.getStatisticsAdBean();
                }
                // Cache mode compares old and new ads. For example, a loader cached at 9000 ms
                // against cache info from 6000 ms gives a cacheTake of 3000.
                if (isCacheMode()) {
                    statisticsAdBean.setStgType(StringDecoder.decode(""));
                    statisticsAdBean.setCachePlacementId(cacheInfo.getPlacementId());
                    statisticsAdBean.setCacheSourceId(cacheInfo.getSourceId());
                    statisticsAdBean.setCachePlacementEcpm(cacheInfo.getEcpm());
                    statisticsAdBean.setCachePlacementPriority(cacheInfo.getPriority());
                    statisticsAdBean.setCurrentPlacementId(loader.getPositionId());
                    statisticsAdBean.setCurrentSourceId(loader.getSource().getSourceType());
                    statisticsAdBean.setCurrentPlacementEcpm(loader.getEcpm());
                    statisticsAdBean.setCurrentPlacementPriority(loader.getStatisticsAdBean().getPriority());
                    statisticsAdBean.setCacheTake(loader.getCacheTime() - cacheInfo.getCacheTime());
                } else if (isHighEcpmMode()) {
                    statisticsAdBean.setStgType(StringDecoder.decode(""));
                }
                statisticsAdBean.setFillCount(fillCount);
                statisticsAdBean.setUnitRequestNum(requestCount);
                statisticsAdBean.setUnitRequestType(unitRequestType);
                statisticsAdBean.setOpenShare(loader.getStatisticsAdBean().isOpenShare());
                long loadStartTime = state.getLoadStartTime();
                // Elapsed time is the finish time minus the session's load start time.
                AdConstants2.reportRequestResult(statisticsAdBean, statisticsAdBean.getFinishRequestTime() - loadStartTime);
                state.setReported(true);
            } else if (statisticsAdBean != null) {
                if (isCacheMode()) {
                    statisticsAdBean.setStgType(StringDecoder.decode(""));
                } else if (isHighEcpmMode()) {
                    statisticsAdBean.setStgType(StringDecoder.decode(""));
                }
                statisticsAdBean.setFillCount(0);
                statisticsAdBean.setUnitRequestNum(requestCount);
                statisticsAdBean.setUnitRequestType(unitRequestType);
                statisticsAdBean.setFinishRequestTime(SystemClock.uptimeMillis());
                AdConstants2.reportRequestResult(statisticsAdBean, statisticsAdBean.getAdRequestTake());
                state.setReported(true);
            }
        }
        saveToCache(sessionKey);
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Instead of a network fetch, the stored high-eCPM config item goes straight into a
     * ConfigCallback under a new session id, starting at the high-eCPM start time. A failed item
     * maps to error code -1, and a missing item fails through the listener.
     */
    public void requestHighEcpmConfig() {
        if (highEcpmConfigItem != null) {
            String tag = AdConstants2.TAG;
            String sessionId = SceneUtil.newSessionId();
            getPositionState(sessionId).setRequestStartTime(highEcpmStartTime);
            if (highEcpmConfigItem.isSuccess()) {
                new ConfigCallback(this, sessionId).onSuccess(highEcpmConfigItem);
            } else {
                new ConfigCallback(this, sessionId).onFailed(-1, highEcpmConfigItem.errorMsg);
            }
        } else {
            if (adListenerProxy != null) {
                adListenerProxy.onAdFailed(StringDecoder.decode(""));
            }
        }
    }

    @Keep
    public void trackMGet() {
        statistics.setGetTime(SystemClock.uptimeMillis());
        AdLoader loader = getCurrentLoader();
        if (loader != null) {
            statistics.setHasAd(true);
            statistics.setAdEcpm(loader.getStatisticsAdBean().getAdEcpm());
            statistics.setAdEcpmReveal(loader.getStatisticsAdBean().getAdEcpmReveal());
        } else {
            statistics.setHasAd(false);
        }
        AdConstants2.reportMGet(statistics);
    }

    @Keep
    public void trackMPrepare() {
        // Prepare resets cache status to -1; startLoading later sets it to 1 when a pooled loader
        // is reused.
        statistics.setPrepareTime(SystemClock.uptimeMillis());
        AdWorkerParams params = this.workerParams;
        if (params != null) {
            statistics.setAdScene(params.getAdScene());
        }
        statistics.setCacheStatus(-1);
        statistics.setSessionId(SceneUtil.newSessionId());
        AdConstants2.reportMPrepare(statistics);
    }

    /**
     * Ties one config fetch to its worker and session id, so the result updates that session's
     * PositionState.
     */
    private static class ConfigCallback implements AdConfigCallback {
        private final String sessionId;
        private final AdWorker worker;

        public ConfigCallback(AdWorker worker, String sessionId) {
            this.sessionId = sessionId;
            this.worker = worker;
        }

        @Override
        public void onFailed(int errorCode, String errorMsg) {
            // A destroyed worker gets no report and no listener call.
            if (worker == null || worker.isDestroyed()) {
                return;
            }
            long startRequestTime = worker.getPositionState(sessionId).getRequestStartTime();
            if (errorCode == -2) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                String logPosId = worker.adPosId;
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
            } else {
                String logPosId = worker.adPosId;
                StringDecoder.decode("");
            }
            SystemClock.uptimeMillis();
            StringDecoder.decode("");
            String logPosId = worker.adPosId;
            StringDecoder.decode("");
            StatisticsAdBean statisticsAdBean = new StatisticsAdBean();
            statisticsAdBean.setSessionId(sessionId);
            statisticsAdBean.setAdPosId(worker.adPosId);
            statisticsAdBean.setStartRequestTime(startRequestTime);
            // High-eCPM mode reports the finish time stored by requestHighEcpm instead of the
            // current time.
            if (worker.isHighEcpmMode()) {
                statisticsAdBean.setFinishRequestTime(worker.adRequestFinishTime);
            } else {
                statisticsAdBean.setFinishRequestTime(SystemClock.uptimeMillis());
            }
            if (worker.isCacheMode()) {
                statisticsAdBean.setStgType(StringDecoder.decode(""));
            } else if (worker.isHighEcpmMode()) {
                statisticsAdBean.setStgType(StringDecoder.decode(""));
            } else {
                statisticsAdBean.setStgType(StringDecoder.decode(""));
            }
            statisticsAdBean.setConfigResultCode(errorCode);
            statisticsAdBean.setConfigResultMessage(errorMsg);
            statisticsAdBean.setLoadMode(worker.getFlagBinary());
            if (worker.workerParams != null) {
                statisticsAdBean.setEventDataJsonObject(worker.workerParams.getEventDataJsonObject());
            }
            AdConstants2.reportConfigRequest(statisticsAdBean);

            StatisticsAgent.getInstance(worker.context)
                    .uploadAdEvent(
                            3,
                            worker.adPosId,
                            "",
                            "",
                            errorMsg
                    );

            // The failure reaches the listener on the main thread.
            ThreadUtils2.runOnMainThread(() -> {
                worker.logLine(errorMsg);
                if (worker.adListenerProxy != null) {
                    worker.adListenerProxy.onAdFailed(errorMsg);
                }
            });
        }

        @Override
        public void onSuccess(PositionConfigBean configBean) {
            if (worker == null || worker.isDestroyed()) {
                return;
            }
            worker.vAdPosId = configBean.getVAdPosId();
            worker.adPositionType = configBean.getAdPositionType();
            String adPositionTypeName = configBean.getAdPositionTypeName();
            worker.fillStatistics(configBean);

            // High-eCPM caching is keyed by position type, every other mode by the effective
            // position id.
            if (worker.isHighEcpmMode()) {
                worker.sessionKey = String.valueOf(configBean.getAdPositionType());
            } else {
                worker.sessionKey = worker.getEffectivePosId();
            }
            // 缓存请求逻辑
            if (worker.isUseCacheMode()) {
                if (!TextUtils.isEmpty(worker.vAdPosId)) {
                    boolean preloadResult = AdPreloadCache.Holder.INSTANCE
                            .preload(worker.vAdPosId, worker);
                    if (preloadResult) {
                        String logSessionId = worker.sessionId;
                        StringDecoder.decode("");
                        String logPosId = worker.adPosId;
                        StringDecoder.decode("");
                        String logVAdPosId = worker.vAdPosId;
                        StringDecoder.decode("");
                        return;
                    }
                    String logSessionId = worker.sessionId;
                    StringDecoder.decode("");
                    String logPosId = worker.adPosId;
                    StringDecoder.decode("");
                    String logVAdPosId = worker.vAdPosId;
                    StringDecoder.decode("");
                }
                AdLoader loader = worker.findCachedLoader(configBean);
                if (loader != null) {
                    worker.startLoading(configBean, loader);
                    return;
                }
            }

            // 配置拉取完成再去加载广告
            if (worker.isPreloadMode() && worker.pendingLoader != null) {
                worker.startPendingLoader(configBean, worker.pendingLoader);
                String logSessionId = worker.sessionId;
                String logPosId = worker.adPosId;
                String logVAdPosId = worker.vAdPosId;
                StringDecoder.decode("");
                return;
            }
            if (worker.isLocalCacheMode()) {
                AdLoader loader = AdCacheManager2.getPoolManager().getLoader2(worker.sessionKey);
                if (loader != null) {
                    String logSessionId = worker.sessionId;
                    String logPosId = worker.adPosId;
                    String logVAdPosId = worker.vAdPosId;
                    StringDecoder.decode("");
                    if (worker.adListenerProxy != null) {
                        worker.adListenerProxy.onAdLoaded();
                    }
                    return;
                }
            }
            int adPositionType = configBean.getAdPositionType();
            // This config value is recorded as the stratify best-waiting value in the statistics
            // below.
            int winPrice = AdConfigManager.getInstance().getAdConfig(adPositionType).stratifyBestWaiting;

            PositionState positionState = worker.getPositionState(sessionId);
            long startRequestTime = positionState.getRequestStartTime();
            // A config with a strategy id but no ads is reported as a successful config fetch, and
            // the listener then gets a failure carrying the position name.
            if (configBean.isEmpty() && !TextUtils.isEmpty(configBean.getStgId())) {
                StatisticsAdBean statisticsAdBean = StatisticsAdBean
                        .makeCommonStatisticsAdBean(configBean);
                AdConstants2.fillPositionInfo(statisticsAdBean, configBean);
                statisticsAdBean.setSessionId(sessionId);
                statisticsAdBean.setAdPosId(worker.adPosId);
                statisticsAdBean.setStartRequestTime(SystemClock.uptimeMillis());
                if (worker.isCacheMode()) {
                    statisticsAdBean.setStgType(StringDecoder.decode(""));
                } else if (worker.isHighEcpmMode()) {
                    statisticsAdBean.setStgType(StringDecoder.decode(""));
                } else {
                    statisticsAdBean.setStgType(configBean.isCache() ? StringDecoder.decode("") : StringDecoder.decode(""));
                }
                statisticsAdBean.setUseLocalStg(configBean.isCache());
                if (worker.isHighEcpmMode()) {
                    statisticsAdBean.setFinishRequestTime(worker.adRequestFinishTime);
                } else {
                    statisticsAdBean.setFinishRequestTime(SystemClock.uptimeMillis());
                }
                statisticsAdBean.setFinishRequestTime(SystemClock.uptimeMillis());
                statisticsAdBean.setConfigResultCode(0);
                statisticsAdBean.setStratifyBestWaiting(winPrice);
                statisticsAdBean.setLoadMode(worker.getFlagBinary());
                if (worker.workerParams != null) {
                    statisticsAdBean.setEventDataJsonObject(worker.workerParams.getEventDataJsonObject());
                }
                AdConstants2.reportConfigRequest(statisticsAdBean);
                String logSessionId = worker.sessionId;
                String logPosId = worker.adPosId;
                String logVAdPosId = worker.vAdPosId;
                StringDecoder.decode("");

                ThreadUtils2.runOnMainThread(() -> {
                    worker.logLine(configBean.getAdPosName());
                    if (worker.adListenerProxy != null) {
                        worker.adListenerProxy.onAdFailed(configBean.getAdPosName() + StringDecoder.decode(""));
                    }
                });
                return;
            }

            // 记录请求开始时间
            long requestSecondTime = SystemClock.uptimeMillis();
            positionState.setLastRequestTime(requestSecondTime);

            // 广告位日志统计
            StatisticsAdBean positionStatistics = StatisticsAdBean.makeCommonStatisticsAdBean(configBean);
            positionStatistics.setSessionId(sessionId);
            positionStatistics.setAdPosId(worker.adPosId);
            positionStatistics.setStartRequestTime(requestSecondTime);
            if (worker.isCacheMode()) {
                positionStatistics.setStgType(StringDecoder.decode(""));
            } else if (worker.isHighEcpmMode()) {
                positionStatistics.setStgType(StringDecoder.decode(""));
            } else {
                positionStatistics.setStgType(configBean.isCache() ? StringDecoder.decode("") : StringDecoder.decode(""));
            }
            long bestWaiting = winPrice;
            positionStatistics.setStratifyBestWaiting(bestWaiting);
            positionStatistics.setUseLocalStg(configBean.isCache());
            ArrayList<PositionConfigBean.PositionConfigItem> adConfig = configBean.getAdConfig();
            if (adConfig != null && adConfig.size() > 0) {
                // The priority recorded is the last config item's.
                positionStatistics.setPriority(String.valueOf(adConfig.get(adConfig.size() - 1).getPriorityS()));
            }
            positionStatistics.setLoadMode(worker.getFlagBinary());
            if (worker.workerParams != null) {
                positionStatistics.setEventDataJsonObject(worker.workerParams.getEventDataJsonObject());
            }
            AdConstants2.fillPositionInfo(positionStatistics, configBean);

            positionState.setStatistics(positionStatistics);

            StatisticsAdBean configStatistics = StatisticsAdBean.makeCommonStatisticsAdBean(configBean);
            AdConstants2.fillPositionInfo(configStatistics, configBean);
            configStatistics.setSessionId(sessionId);
            configStatistics.setAdPosId(worker.adPosId);
            configStatistics.setStartRequestTime(startRequestTime);
            if (worker.isCacheMode()) {
                configStatistics.setStgType(StringDecoder.decode(""));
            } else if (worker.isHighEcpmMode()) {
                configStatistics.setStgType(StringDecoder.decode(""));
            } else {
                configStatistics.setStgType(configBean.isCache() ? StringDecoder.decode("") : StringDecoder.decode(""));
            }
            configStatistics.setUseLocalStg(configBean.isCache());
            if (worker.isHighEcpmMode()) {
                configStatistics.setFinishRequestTime(worker.adRequestFinishTime);
            } else {
                configStatistics.setFinishRequestTime(SystemClock.uptimeMillis());
            }
            configStatistics.setConfigResultCode(0);
            configStatistics.setStratifyBestWaiting(bestWaiting);
            configStatistics.setLoadMode(worker.getFlagBinary());
            if (worker.workerParams != null) {
                configStatistics.setEventDataJsonObject(worker.workerParams.getEventDataJsonObject());
            }
            AdConstants2.reportConfigRequest(configStatistics);

            worker.logLine(StringDecoder.decode("") + worker.productId);
            worker.logLine(StringDecoder.decode("") + worker.adPosId);
            worker.logLine(StringDecoder.decode("") + configBean.getCpAdPosId());
            worker.logLine(StringDecoder.decode("") + configBean.getVAdPosId());
            worker.logLine(StringDecoder.decode("") + configBean.getAdPosName());
            worker.logLine(StringDecoder.decode("") + configBean.getStgId());
            String configSessionId = worker.sessionId;
            StringDecoder.decode("");
            String configProductId = worker.productId;
            StringDecoder.decode("");
            String configPosId = worker.adPosId;
            StringDecoder.decode("");
            String chainSessionId = worker.sessionId;
            StringDecoder.decode("");
            String chainProductId = worker.productId;
            StringDecoder.decode("");
            String chainPosId = worker.adPosId;
            StringDecoder.decode("");
            configBean.getVAdPosId();

            buildLoaderChain(worker, sessionId,
                    configBean);
            // With no chain, cache mode still reports a finished request, and the listener gets a
            // failure naming the product and position ids.
            if (worker.loaderChain == null) {
                String failSessionId = worker.sessionId;
                StringDecoder.decode("");
                String failProductId = worker.productId;
                StringDecoder.decode("");
                String failPosId = worker.adPosId;
                StringDecoder.decode("");
                ThreadUtils2.runOnMainThread(() -> {
                    if (worker.isCacheMode()) {
                        String finishSessionId = worker.sessionId;
                        StringDecoder.decode("");
                        worker.onRequestFinished(sessionId);
                    }
                    if (worker.adListenerProxy != null) {
                        AdListenerProxy listenerProxy = worker.adListenerProxy;
                        StringBuilder builder = new StringBuilder();
                        builder.append(StringDecoder.decode(""));
                        StringHelper.appendDecodedPair(builder, worker.productId, "");
                        listenerProxy.onAdFailed(builder.append(worker.adPosId)
                                .append(StringDecoder.decode(""))
                                .toString());
                    }
                });
                return;
            }
            updateCacheStage(worker, sessionId);
            String startSessionId = worker.sessionId;
            StringDecoder.decode("");
            String startPosId = worker.adPosId;

            // Reopens the round so that a timeout firing before any load or failure can fail
            // waiters in retryLoad.
            worker.workerDestroyed = false;
            // 开始请求广告
            worker.loaderChain.startLoad();

            // 设置超时
            int loaderChainLength = worker.getLoaderChainLength();
            // Removes earlier timeouts so only the newest chain's timeout stays posted; the delay
            // is the group timestamp times the chain length.
            worker.mainHandler.removeCallbacksAndMessages(null);
            worker.mainHandler.postDelayed(() -> {
                AdWorker.retryLoad(worker);
            }, worker.loaderChain.getTimestamp() * loaderChainLength);
        }
    }
}
