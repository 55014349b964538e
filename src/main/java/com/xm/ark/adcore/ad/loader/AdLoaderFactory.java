/*
 * Builds the ad loaders for one ad position and arranges them into the structure that loads them.
 * createStrategy splits the position config into bidding items and priority items. It turns each
 * item into a loader through createItemLoader, which in turn uses createLoader. Loaders that fail
 * a ShowLimitChecker check are dropped, and a filter reason or error code is recorded on each
 * dropped loader's statistics bean. Bidding loaders go into one AdShowLoader, or into one
 * BiddingGroup when preloading. Priority loaders are chained into nodes that this group observes,
 * and the head of that chain becomes the group's parent.
 */
package com.xm.ark.adcore.ad.loader;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.source.NamedAdSource;
import com.xm.ark.adcore.core.AdSourceRegistry;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.utils.SceneUtil;
import com.solvotor.shortvideo.StringDecoder;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

import com.xm.ark.adcore.ad.loader.AdLoadCounter;
import unnamed.AdConstants2;
import unnamed.HeaderAdLoader;
import unnamed.StringHelper;

/**
 * Holds only static methods and keeps no state; each call builds new loaders and groups from its
 * arguments.
 */
public class AdLoaderFactory {

    /**
     * 创建广告装载器 Loader，每个广告位配置信息结构体{@link PositionConfigBean.PositionConfigItem}对应一个 Loader
     */
    public static AdLoader createLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem item, IAdListener listener,
                                        AdWorkerParams mAdWorkerParams, String adPositionId) {
        // Tries three sources in order and never returns null. It first builds a HeaderAdLoader,
        // but only for one fixed source type with ad type 1. It then tries whatever
        // AdComponentLoaderFactory builds. As a last resort it returns a FailedAdLoader, which
        // createItemLoader detects by its type.
        String sourceType = source.getSourceType();
        int adType = item.getAdType();
        AdLoader loader = null;
        if (sourceType.equals(StringDecoder.decode("")) && adType == 1) {
            loader = new HeaderAdLoader(context, source, item, listener, mAdWorkerParams, adPositionId);
        }
        if (loader != null) {
            return loader;
        }

        // 再尝试内部自己实现的 Loader
        loader = AdComponentLoaderFactory.createLoader(context, source, item, listener, mAdWorkerParams, adPositionId);
        if (loader != null) {
            return loader;
        }

        // 最后兜底的 Loader
        return new FailedAdLoader(context, source, item, listener, mAdWorkerParams, adPositionId);
    }

    // 创建加载组所需的参数
    public static final class LoadParams {
        /**
         * Passed to every loader as its session id and stored on each statistics bean; it is also
         * handed to AdLoaderConfig.setAdType for every group and node.
         */
        public String sessionId;
        public Context context;

        // 配置信息
        public PositionConfigBean positionConfig;
        public SceneAdRequest sceneRequest;
        /**
         * Time spent fetching the config, copied onto each loader through
         * setRequestConfigTimeCost.
         */
        public long requestConfigTime;

        /**
         * Supplies the position id, the listener, the worker params, and the cache mode and cached
         * ecpm that are used to skip priority items.
         */
        public AdWorker worker;
        /**
         * Selects the container types. True gives a BiddingGroup with a PreloadGroupNode chain and
         * drops loaders that cannot preload; false gives an AdShowLoader with a SyncGroupNode
         * chain.
         */
        public boolean preload;
    }

    /**
     * 为指定广告位创建加载组
     * <p>
     * 核心逻辑
     * a. 先创建每一个广告的加载者
     * b. 聚合加载者，如果不是预加载，则将竞价加载者组装成一个{@link AdShowLoader} 加载组。<br>
     * 如果是预加载，则组装成一个{@link BiddingGroup} 加载组。<br>
     * 按优先级加载的广告组成一条加载链。
     *
     * @param params 为加载Loader提供的参数整合
     * @return 当前广告加载者聚合后的加载组
     */
    public static AdLoaderStratifyGroup createStrategy(LoadParams params) {
        String sessionId = params.sessionId;
        boolean preload = params.preload;
        Context context = params.context;
        PositionConfigBean mPositionConfigBean = params.positionConfig;
        AdWorker worker = params.worker;

        String adPositionId = worker.getAdPosId();
        IAdListener2 adListener2 = worker.getAdListener();
        AdWorkerParams mAdWorkerParams = worker.getWorkerParams();
        SceneAdRequest mSceneAdRequest = params.sceneRequest;
        long requestConfigTimeCost = params.requestConfigTime;

        // One random id per call, shared by every loader whose platform or source type matches one
        // fixed constant.
        int mRandomCsjSeqId = SceneUtil.newRandomIdInt();
        // Stays null until the first matching priority item appears; that item's ad id is then
        // copied to every matching loader, bidding loaders included.
        String targetCSJPrimeId = null;
        StringDecoder.decode("");
        StringDecoder.decode("");
        int adPositionType = mPositionConfigBean.getAdPositionType();
        // Config for this position type: expireTime becomes every loader's cache expiry, and
        // overTime becomes the wait timeout of every group and node built below.
        GlobalConfigBean.ConfigItem adConfig = AdConfigManager.getInstance().getAdConfig(adPositionType);
        int cacheExpireTime = adConfig.expireTime;
        int maxWaitMills = adConfig.overTime;
        ArrayList<PositionConfigBean.PositionConfigItem> biddingArrays = mPositionConfigBean.getBidConfigs();
        ArrayList<PositionConfigBean.PositionConfigItem> normalArrays = mPositionConfigBean.getAdConfig();
        BiddingGroup biddingGroup = null;
        AdShowLoader showLoader = null;
        // 处理非优先级加载广告
        for (PositionConfigBean.PositionConfigItem item : biddingArrays) {
            AdLoader adLoader = createItemLoader(sessionId, context, item, adListener2, mAdWorkerParams, mSceneAdRequest, requestConfigTimeCost, adPositionId, worker, cacheExpireTime);
            // createItemLoader returns null when no source is registered or when only a
            // FailedAdLoader could be built; the error code is already on that loader, so the item
            // is just skipped.
            if (adLoader == null) {
                item.getAdPlatform();
                StringDecoder.decode("");
                StringDecoder.decode("");
                continue;
            }

            // a. 判断该条广告是否满足广告展示的条件规则
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            item.getAdId();
            // The three checks run in a fixed order, and the first one that caps the item sets its
            // reason code and drops it: 1 for the total, 2 for the position type, 3 for the
            // platform.
            ShowLimitChecker showLimitChecker = new ShowLimitChecker();
            // 总展示次数是否达到上限
            if (showLimitChecker.isDailyCapped(item)) {
                AdConstants2.setFilterReason(adLoader.getStatisticsAdBean(), 1);
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                continue;
            }

            // 当前广告位类型的展示次数是否达到上限
            if (showLimitChecker.isPositionCapped(item)) {
                AdConstants2.setFilterReason(adLoader.getStatisticsAdBean(), 2);
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                continue;
            }

            // 当前平台的展示次数是否达到上限
            if (showLimitChecker.isPlatformCapped(item)) {
                AdConstants2.setFilterReason(adLoader.getStatisticsAdBean(), 3);
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                continue;
            }

            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");

            // b. 绑定 AdLoader
            adLoader.setLimitConfig(mPositionConfigBean);
            // Loaders that cannot calculate ecpm are left out of the bidding group, and no reason
            // is recorded for them.
            boolean supportsEcpm = adLoader.isSupportCalculateECPM();
            if (supportsEcpm) {
                AdLoaderConfig loaderConfig = new AdLoaderConfig();
                loaderConfig.setAdWorker(worker);
                // Bidding groups always use priority 0, while priority nodes take each item's own
                // priority.
                loaderConfig.setPriority(0);
                loaderConfig.setPositionId(adPositionId);
                loaderConfig.setListener(adListener2);
                loaderConfig.setContext(context);
                loaderConfig.setWorkerParams(mAdWorkerParams);
                loaderConfig.setDataKey(mPositionConfigBean.getStgId());
                loaderConfig.setSourceType(adPositionType);
                loaderConfig.setAdType(sessionId);
                if (!preload) {
                    // 填充非预加载流程使用组
                    if (showLoader == null) {
                        showLoader = new AdShowLoader(loaderConfig);
                        showLoader.waitTimeout = maxWaitMills;
                    }
                    showLoader.appendLoader(adLoader);
                    // Records on the loader's statistics bean how long its group will wait.
                    adLoader.getStatisticsAdBean().setStratifyBestWaiting(showLoader.waitTimeout);
                } else {
                    // Preloading needs support from the loader; without it, error 508 is recorded
                    // and the loader is not added.
                    if (!adLoader.isSupportPreLoad()) {
                        AdConstants2.setErrorInfo(adLoader.getStatisticsAdBean(), 508, StringDecoder.decode(""));
                        StringDecoder.decode("");
                        item.getAdPlatform();
                    } else {
                        if (biddingGroup == null) {
                            biddingGroup = new BiddingGroup(loaderConfig);
                            biddingGroup.waitTimeout = maxWaitMills;
                        }
                        biddingGroup.appendLoader(adLoader);
                        adLoader.getStatisticsAdBean().setStratifyBestWaiting(biddingGroup.waitTimeout);
                    }
                }
            }
        }

        // 处理优先级加载的广告
        AdGroupNode adNodeStrategy = null;
        AdGroupNode currentNodeStrategy = null;
        // Priority of the last appended item; it starts at -1 so that the first item opens the
        // first node.
        int preache = -1;

        for (PositionConfigBean.PositionConfigItem item : normalArrays) {
            // 如果缓存的收益优于该广告该广告跳出，不创建该广告Loader
            Double ecpm = item.getThirdEcpm();
            // In cache mode an item is skipped before any loader is built when the cached ecpm is
            // not lower than the item's third-party ecpm. For example, a cached 12.0 against an
            // item at 10.0 skips the item, while a null on either side never skips it.
            if (worker.isCacheMode()
                    && worker.getCacheEcpm() != null
                    && ecpm != null
                    && worker.getCacheEcpm() >= ecpm) {
                continue;
            }
            AdLoader adLoader = createItemLoader(sessionId, context, item, adListener2, mAdWorkerParams, mSceneAdRequest, requestConfigTimeCost, adPositionId, worker, cacheExpireTime);
            if (adLoader == null) {
                StringDecoder.decode("");
                item.getAdPlatform();
                continue;
            }

            // Unlike in the bidding loop, the preload check here runs before the show-limit
            // checks, so an unsupported loader gets error 508 rather than a filter reason.
            if (preload && !adLoader.isSupportPreLoad()) {
                AdConstants2.setErrorInfo(adLoader.getStatisticsAdBean(), 508, StringDecoder.decode(""));
                StringDecoder.decode("");
                item.getAdPlatform();
                continue;
            }

            // a. 判断该条广告是否满足广告展示的条件规则
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            item.getAdId();
            ShowLimitChecker showLimitChecker = new ShowLimitChecker();
            // c. 总展示次数是否达到上限
            if (showLimitChecker.isDailyCapped(item)) {
                AdConstants2.setFilterReason(adLoader.getStatisticsAdBean(), 1);
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                continue;
            }

            // d. 当前广告位类型的展示次数是否达到上限
            if (showLimitChecker.isPositionCapped(item)) {
                AdConstants2.setFilterReason(adLoader.getStatisticsAdBean(), 2);
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                continue;
            }

            // e. 当前平台的展示次数是否达到上限
            if (showLimitChecker.isPlatformCapped(item)) {
                AdConstants2.setFilterReason(adLoader.getStatisticsAdBean(), 3);
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                continue;
            }

            // Show-count recording is off by default and is turned on only when the ecpm check
            // below applies.
            adLoader.setNeedRecordShowCount(false);
            StringDecoder.decode("");
            StringDecoder.decode("");
            // f. ecpm 不低于广告位的 ecpmLimit 时，按 maxShowCount 限制每日展示次数并记录展示次数；ecpm 为空时不拦截
            String recordShowCountKey = item.getRecordShowCountKey();
            // Without a key the item has no per-key daily limit.
            if (recordShowCountKey == null) {
                StringDecoder.decode("");
                StringDecoder.decode("");
            } else {
                StringDecoder.decode("");
                StringDecoder.decode("");
                int ecpmLimit = mPositionConfigBean.getEcpmLimit();
                StringDecoder.decode("");
                StringDecoder.decode("");
                // An ecpm limit of Integer.MAX_VALUE on the position turns this check off.
                if (ecpmLimit == Integer.MAX_VALUE) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                } else {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    String ecpmText = StringDecoder.decode("") + ecpm;
                    if (ecpm == null) {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                    } else {
                        // Only items priced at or above the limit are counted and capped. With
                        // limit 50, ecpm 60 and maxShowCount 3, a daily count of 3 drops the item
                        // with reason 4, while a count of 2 keeps it with recording enabled.
                        if (ecpm >= ecpmLimit) {
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            int maxShowCount = item.getMaxShowCount();
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            // Reads today's count for this key from the shared AdLoadCounter.
                            int currentShowCount = AdLoadCounter.InstanceHolder.INSTANCE.getDailyCount(recordShowCountKey);
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            // Recording is switched on before the cap is compared, so every item
                            // that reaches this point records its shows if it is kept.
                            adLoader.setNeedRecordShowCount(true);
                            if (currentShowCount >= maxShowCount) {
                                AdConstants2.setFilterReason(adLoader.getStatisticsAdBean(), 4);
                                StringDecoder.decode("");
                                StringDecoder.decode("");
                                StringDecoder.decode("");
                                StringDecoder.decode("");
                                StringDecoder.decode("");
                                StringDecoder.decode("");
                                StringDecoder.decode("");
                                StringDecoder.decode("");
                                continue;
                            }
                        } else {
                            StringHelper.concatFour("", "", "", "");
                        }
                    }
                }
            }
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");

            // b. 绑定 AdLoader
            StringDecoder.decode("");
            StringDecoder.decode("");

            // Every item of one fixed platform gets the same prime id, taken from the first such
            // item's ad id, and the shared random sequence id.
            if (StringDecoder.decode("").equals(item.getAdPlatform())) {
                if (targetCSJPrimeId == null) {
                    targetCSJPrimeId = item.getAdId();
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }
                adLoader.targetCSJPrimeId = targetCSJPrimeId;
                adLoader.randomCsjSeqId = mRandomCsjSeqId;
            }

            adLoader.setLimitConfig(mPositionConfigBean);
            // A new node opens whenever the priority differs from that of the previously appended
            // item, so only consecutive equal priorities share a node. For example, priorities 1,
            // 1, 2, 1 yield the nodes [1,1], [2] and [1].
            int priority = item.getPriorityS();
            AdGroupNode nodeStrategy;
            if (preache != priority) {
                // 初始化并且添加观察者
                AdLoaderConfig loaderConfig = new AdLoaderConfig();
                loaderConfig.setAdWorker(worker);
                loaderConfig.setPriority(priority);
                loaderConfig.setPositionId(adPositionId);
                loaderConfig.setListener(adListener2);
                loaderConfig.setContext(context);
                loaderConfig.setWorkerParams(mAdWorkerParams);
                loaderConfig.setDataKey(mPositionConfigBean.getStgId());
                loaderConfig.setAdType(sessionId);
                loaderConfig.setSourceType(adPositionType);
                // The group built in the bidding loop, if there is one, is added as an observer of
                // each new node.
                if (preload) {
                    PreloadGroupNode preloadGroupNode = new PreloadGroupNode(loaderConfig);
                    if (biddingGroup != null) {
                        // The observable is created on demand, only when there is a group to
                        // register.
                        if (preloadGroupNode.observable == null) {
                            preloadGroupNode.observable = new AdGroupNode.NodeObservable();
                        }
                        preloadGroupNode.observable.addObserver(biddingGroup);
                    }
                    preloadGroupNode.waitTimeout = maxWaitMills;
                    nodeStrategy = preloadGroupNode;
                } else {
                    nodeStrategy = new SyncGroupNode(loaderConfig);
                    if (showLoader != null) {
                        if (nodeStrategy.observable == null) {
                            nodeStrategy.observable = new AdGroupNode.NodeObservable();
                        }
                        nodeStrategy.observable.addObserver(showLoader);
                    }
                    nodeStrategy.waitTimeout = maxWaitMills;
                }
                // 串联到优先级链的末尾，链上的节点类型必须一致
                if (adNodeStrategy == null) {
                    adNodeStrategy = nodeStrategy;
                } else {
                    // All nodes on one chain must share a class. Since preload is fixed for the
                    // whole call this holds, and a mismatch throws IllegalArgumentException.
                    Objects.requireNonNull(currentNodeStrategy);
                    if (nodeStrategy.getClass() != currentNodeStrategy.getClass()) {
                        throw new IllegalArgumentException(StringDecoder.decode(""));
                    }
                    // Links the new node after the current tail, so the chain keeps the order of
                    // the config.
                    currentNodeStrategy.nextNode = nodeStrategy;
                }
            } else {
                // The priority matches that of the last appended item, so the tail node is reused.
                nodeStrategy = currentNodeStrategy;
                priority = preache;
            }

            // 加入队列
            nodeStrategy.appendLoader(adLoader);
            adLoader.getStatisticsAdBean().setStratifyBestWaiting(nodeStrategy.waitTimeout);
            // The tail and the last priority change only for items that are actually appended, so
            // skipped items neither split nor merge nodes.
            currentNodeStrategy = nodeStrategy;
            preache = priority;
        }

        StringHelper.concatThree("", "", "");

        // 当前加载者的第一个加载者
        AdLoader itemAdLoader = null;
        // At most one of the two groups exists, because preload decides which one is built; the
        // walk follows getNextLoader from that group's first loader.
        if (showLoader != null) {
            itemAdLoader = showLoader.firstLoader;
        } else if (biddingGroup != null) {
            itemAdLoader = biddingGroup.firstLoader;
        }
        // 为竞价组中指定来源的加载者设置 targetCSJPrimeId 和 randomCsjSeqId
        while (itemAdLoader != null) {
            String adPlatform = itemAdLoader.getSource() != null ? itemAdLoader.getSource().getSourceType() : null;
            // Bidding loaders are matched on their source's type. They get the prime id found
            // among the priority items, which is still null if no priority item matched.
            if (StringDecoder.decode("").equals(adPlatform)) {
                itemAdLoader.targetCSJPrimeId = targetCSJPrimeId;
                itemAdLoader.randomCsjSeqId = mRandomCsjSeqId;
            }
            itemAdLoader = itemAdLoader.getNextLoader();
        }

        // Returns the group for the current mode, with the head of the priority chain as its
        // parent. Without that group it returns the chain head alone, and null when no loader was
        // kept.
        if (preload) {
            if (biddingGroup != null) {
                if (adNodeStrategy != null) {
                    // 添加优先级队列
                    biddingGroup.parent = adNodeStrategy;
                }
                return biddingGroup;
            }
        } else {
            if (showLoader != null) {
                if (adNodeStrategy != null) {
                    // 添加优先级队列
                    showLoader.parent = adNodeStrategy;
                }
                return showLoader;
            }
        }

        if (adNodeStrategy != null) {
            return adNodeStrategy;
        }

        return null;
    }

    /**
     * 为某条广告信息创建加载者
     *
     * @param sessionId 加载session的id
     * @param context 上下文
     * @param item 该加载条件描述类
     * @param adListener2 回调
     * @param adWorkerParams adWorker构建参数
     * @param sceneAdRequest 入参统计信息
     * @param requestConfigTimeCost 请求配置耗时
     * @param adPositionId 广告位 ID
     * @param adWorker 总调度类
     * @param cacheExpireTime 缓存过期时间
     * @return 一条加载广告信息，无法创建时返回 null
     */
    private static AdLoader createItemLoader(String sessionId,
                                             Context context,
                                             PositionConfigBean.PositionConfigItem item,
                                             IAdListener2 adListener2,
                                             AdWorkerParams adWorkerParams,
                                             SceneAdRequest sceneAdRequest,
                                             long requestConfigTimeCost,
                                             String adPositionId,
                                             AdWorker adWorker,
                                             int cacheExpireTime) {
        String platform = item.getAdPlatform();
        AdSourceRegistry adSourceRegistry = AdSourceRegistry.requireInstance();
        // Looks up the source registered for the item's platform name.
        AdSource adSource = adSourceRegistry.getSource(platform);
        AdLoader adLoader;
        // Without a source, a FailedAdLoader on a NamedAdSource is built only to carry error 501
        // on its statistics bean; the method still returns null.
        if (adSource == null) {
            StringDecoder.decode("");
            AdSource failedSos = new NamedAdSource(platform);
            adLoader = new FailedAdLoader(context, failedSos, item, adListener2, adWorkerParams, adPositionId);
            AdConstants2.setErrorInfo(adLoader.getStatisticsAdBean(), 501, StringDecoder.decode(""));
            return null;
        } else {
            // A registered source goes through createLoader. The loader then gets its request,
            // timing, worker, session and cache expiry settings before its type is checked.
            adLoader = createLoader(context, adSource, item, adListener2, adWorkerParams, adPositionId);
            adLoader.setSceneAdRequest(sceneAdRequest);
            adLoader.setRequestConfigTimeCost(requestConfigTimeCost);
            adLoader.setTargetWorker(adWorker, sessionId);
            adLoader.setSessionId(sessionId);
            adLoader.setCacheExpireTime(cacheExpireTime);
            adLoader.getStatisticsAdBean().setSessionId(sessionId);
            // createLoader fell back to its last resort, so error 502 is recorded and null tells
            // the caller to skip the item.
            if (adLoader instanceof FailedAdLoader) {
                AdConstants2.setErrorInfo(adLoader.getStatisticsAdBean(), 502, StringDecoder.decode(""));
                return null;
            }
            return adLoader;
        }
    }

    // 用来判断当前的加载信息为该广告是否可以进行显示
    private static final class ShowLimitChecker {
        /**
         * Caps an item by the count kept for its position type, and one fixed platform is exempt.
         * Each of these means the item is not capped: a missing config, a missing platform limit,
         * a limitStatus of 0, an absent or null map entry, or a limit that is not positive. For
         * example, a limit of 5 with 5 counted returns true, and with 4 counted returns false.
         */
        public boolean isPositionCapped(PositionConfigBean.PositionConfigItem item) {
            StringDecoder.decode("");
            StringDecoder.decode("");

            String adAppId = item.getAdPlatform();
            int adPositionType = item.getAdPositionType();
            if (adAppId.equals(StringDecoder.decode(""))) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                return false;
            }

            GlobalConfigBean.AdShowLimitConfig adShowLimitConfig = AdConfigManager.getInstance().getAdShowLimitConfig();
            if (adShowLimitConfig == null || adShowLimitConfig.getPlatformLimit() == null) {
                return false;
            }
            // A limitStatus of 0 turns off the position-type check only; the other two checks
            // never read it.
            boolean limit = adShowLimitConfig.limitStatus != 0;
            if (limit) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                int currentSourceCount = AdLoadCounter.InstanceHolder.INSTANCE.getPositionSourceCount(adPositionType);
                Map<Integer, Integer> positionTypeLimits = adShowLimitConfig.getPositionTypeLimit();
                if (!positionTypeLimits.containsKey(adPositionType)) {
                    StringHelper.concatThree("", "", "");
                    return false;
                }
                Integer positionLimit = positionTypeLimits.get(adPositionType);
                if (positionLimit == null) {
                    return false;
                } else {
                    StringHelper.newBuilderFrom("")
                            .append(StringDecoder.decode(""))
                            .append(adPositionType)
                            .append(StringDecoder.decode(""))
                            .append(positionLimit).toString();
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    if (positionLimit > 0) {
                        if (currentSourceCount >= positionLimit) {
                            StringHelper.concatFour("", "", "", "");
                            return true;
                        } else {
                            StringHelper.concatThree("", "", "");
                        }
                    }
                }
            } else {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
            return false;
        }

        /**
         * Caps every platform except one fixed exempt platform on a total limit shared by all of
         * them.
         */
        public boolean isDailyCapped(PositionConfigBean.PositionConfigItem item) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            String adAppId = item.getAdPlatform();
            if (adAppId.equals(StringDecoder.decode(""))) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                return false;
            }
            GlobalConfigBean.AdShowLimitConfig adShowLimitConfig = AdConfigManager.getInstance().getAdShowLimitConfig();
            if (adShowLimitConfig == null) {
                return false;
            }
            GlobalConfigBean.AdShowLimitConfig.PlatformLimitConfig platformLimitConfig = adShowLimitConfig.getPlatformLimit();
            if (platformLimitConfig == null) {
                return false;
            }
            // A totalLimit that is not positive disables this check.
            int dLimit = platformLimitConfig.totalLimit;
            if (dLimit > 0) {
                StringHelper.concatFour("", "", "", "");
                int currentAdSourceCount = AdLoadCounter.InstanceHolder.INSTANCE.getSourceCount(StringDecoder.decode(""));
                int currentRetrievalSourceCount = AdLoadCounter.InstanceHolder.INSTANCE.getSourceCount(StringDecoder.decode(""));
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                // The total used is the difference between two source counts. For example, counts
                // of 30 and 5 against a limit of 25 give 25, which is capped.
                if (currentAdSourceCount - currentRetrievalSourceCount >= dLimit) {
                    StringHelper.concatFour("", "", "", "");
                    return true;
                } else {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }
            } else {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
            return false;
        }

        /**
         * Each of four fixed platforms uses its own limit field; any other platform gets -1 and is
         * never capped. This check has no exempt platform.
         */
        public boolean isPlatformCapped(PositionConfigBean.PositionConfigItem item) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            String adAppId = item.getAdPlatform();
            GlobalConfigBean.AdShowLimitConfig adShowLimitConfig = AdConfigManager.getInstance().getAdShowLimitConfig();
            if (adShowLimitConfig == null) {
                return false;
            }
            GlobalConfigBean.AdShowLimitConfig.PlatformLimitConfig platformLimitConfig = adShowLimitConfig.getPlatformLimit();
            if (platformLimitConfig == null) {
                return false;
            }
            int adLimit;
            if (adAppId.equals(StringDecoder.decode(""))) {
                adLimit = platformLimitConfig.csjLimit;
            } else if (adAppId.equals(StringDecoder.decode(""))) {
                adLimit = platformLimitConfig.gdtLimit;
            } else if (adAppId.equals(StringDecoder.decode(""))) {
                adLimit = platformLimitConfig.ksLimit;
            } else if (adAppId.equals(StringDecoder.decode(""))) {
                adLimit = platformLimitConfig.bdLimit;
            } else {
                adLimit = -1;
            }
            // Compares the count stored under the platform name itself; a limit of 10 with 10
            // counted returns true.
            if (adLimit > 0) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                int currentPlatformCount = AdLoadCounter.InstanceHolder.INSTANCE.getSourceCount(adAppId);
                StringDecoder.decode("");
                StringDecoder.decode("");
                if (currentPlatformCount >= adLimit) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    return true;
                } else {
                    StringHelper.concatThree("", "", "");
                }
            } else {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
            return false;
        }
    }
}
