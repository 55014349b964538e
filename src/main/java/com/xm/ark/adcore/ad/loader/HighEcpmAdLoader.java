/*
 * Preloads high-eCPM ad positions: fetchConfig gets a position config (the stored one while fresh,
 * otherwise from AdConfigController) and flattens it into a list of items, which callers either
 * queue in pendingItems or search for one position type. Items start through
 * AdWorker.requestHighEcpm, and loadingPositionTypes, guarded by a read-write lock, stops one type
 * from being requested twice at once. When a queued load ends the next pending item starts, and
 * scheduleRetry posts a delayed retryLoad to the main thread for types the stats service has not
 * cached yet. delayedPositionTypes blocks duplicate timers, and retryCounts makes each delay
 * longer.
 */
package com.xm.ark.adcore.ad.loader;

import com.xm.ark.adcore.ad.controller.AdConfigController;
import com.xm.ark.adcore.ad.data.HighEcpmPositionConfigBean;
import com.xm.ark.adcore.ad.data.HighEcpmPositionConfigBean.HighEcpmPositionConfigItem;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.adcore.ad.statistics.bean.LoadFailStatBean;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.net.ICommonRequestListener;
import com.obraren.tool.utils.ThreadUtils2;
import com.solvotor.shortvideo.StringDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import unnamed.AdCacheManager2;
import unnamed.AdConstants2;
import unnamed.ConfigStore;
import unnamed.StringHelper;

public final class HighEcpmAdLoader {

    private static final String logTag = StringDecoder.decode("");
    /**
     * Starting value of a position's retry counter; the first retry delay is computed from it.
     */
    public static final int initialRetryCount = 0;
    /**
     * Millis of the last successful network config fetch; because it starts at 0, the first
     * fetchConfig always goes to the network.
     */
    long lastConfigTime;
    /**
     * Set whenever a config answer arrives (network, fallback or cache) and passed with
     * requestStartTime to every requestHighEcpm call.
     */
    long responseTime;
    /**
     * 正在加载的广告位 type
     */
    private final Set<String> loadingPositionTypes;
    /**
     * 正在加载的广告位 type 延迟加载
     */
    private final Set<String> delayedPositionTypes;
    /**
     * key position, value is retry count
     */
    private final Map<String, Integer> retryCounts;
    /**
     * Stamped when a config fetch starts, both in fetchConfig and in loadPosition.
     */
    private long requestStartTime;
    /**
     * Guards loadingPositionTypes only: isLoading takes the read lock, markLoading and
     * markLoadingDone take the write lock.
     */
    private final ReadWriteLock lock;
    /**
     * Config 返回的数据
     */
    private List<HighEcpmPositionConfigItem> pendingItems;

    public HighEcpmAdLoader() {
        pendingItems = new ArrayList<>();

        loadingPositionTypes = new HashSet<>();
        retryCounts = new HashMap<>();
        delayedPositionTypes = Collections.synchronizedSet(new HashSet<>());
        lock = new ReentrantReadWriteLock();
    }

    private boolean isLoading(String position) {
        try {
            lock.readLock().lock();
            return loadingPositionTypes.contains(position);
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * Starts only the head item. When that item is skipped as already loading, loadPositionItem
     * removes it and calls back here, so one call can drop several busy items until one starts or
     * the list empties.
     */
    private void loadNextPending() {
        if (!pendingItems.isEmpty()) {
            final HighEcpmPositionConfigItem positionConfigItem = pendingItems.get(0);
            loadPositionItem(positionConfigItem);
        }
    }

    /**
     * 合并数据 请注意顺序
     *
     * @param highEcpmPositionConfigBean 高价广告位
     * @return 合并后的广告位列表
     */
    final List<HighEcpmPositionConfigItem> mergeConfigItems(final HighEcpmPositionConfigBean highEcpmPositionConfigBean) {
        // Success items come before error items because loading always takes the head of the list;
        // success [A, B] and error [C] give [A, B, C], and a null or empty part adds nothing.
        final List<HighEcpmPositionConfigItem> tmp = new ArrayList<>();
        if (highEcpmPositionConfigBean.successItems != null && !highEcpmPositionConfigBean.successItems.isEmpty()) {
            tmp.addAll(highEcpmPositionConfigBean.successItems);
        }

        if (highEcpmPositionConfigBean.errorItems != null && !highEcpmPositionConfigBean.errorItems.isEmpty()) {
            tmp.addAll(highEcpmPositionConfigBean.errorItems);
        }
        return tmp;
    }


    /**
     * 加载单个广告位，若该广告位正在加载则跳过并加载下一个
     *
     * @param positionConfigItem 广告位配置
     */
    private void loadPositionItem(final HighEcpmPositionConfigItem positionConfigItem) {
        // Position types are compared as strings, the same key form used in the loading, delayed
        // and retry collections.
        final String positionType = String.valueOf(positionConfigItem.getAdPositionType());

        final String sceneAdId = positionConfigItem.getAdPoolId();

        // A type that is already in flight is dropped from the queue instead of waiting, and the
        // next item is tried at once.
        if (isLoading(positionType)) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            pendingItems.remove(positionConfigItem);
            loadNextPending();
            return;
        }
        final SceneAdRequest sceneAdRequest = new SceneAdRequest(sceneAdId);

        final AdWorker adWorker = new AdWorker(AdCoreConfig.getApplication(), sceneAdRequest, new
                AdWorkerParams(), new AdEventListener() {
            @Override
            public void onAdLoaded() {
                StringHelper.logDebug("",
                        "",
                        "");
                loadNextPending();
                markLoadingDone(HighEcpmAdLoader.this, positionType);
                scheduleRetry(HighEcpmAdLoader.this, positionType);
            }

            @Override
            public void onAdFailed(String s) {
                StringHelper.logDebug("",
                        "",
                        "");
                loadNextPending();
                markLoadingDone(HighEcpmAdLoader.this, positionType);
                ArrayList<PositionConfigBean.PositionConfigItem> adConfig = positionConfigItem.getAdConfig();
                ArrayList<PositionConfigBean.PositionConfigItem> bidConfigs = positionConfigItem.getBidConfigs();
                // A failed position is retried only when it has ad or bid configs; an item with
                // neither would just fail again.
                if ((adConfig != null && !adConfig.isEmpty()) || (bidConfigs != null && !bidConfigs.isEmpty())) {
                    scheduleRetry(HighEcpmAdLoader.this, positionType);
                }
            }

        });

        StringDecoder.decode("");
        StringDecoder.decode("");
        // The session id is a fixed prefix followed by the ad pool id, so workers for the same
        // pool share one id.
        final String tagTmp = StringDecoder.decode("")
                + sceneAdId;
        adWorker.setSessionId(tagTmp);
        adWorker.requestHighEcpm(positionConfigItem, requestStartTime, responseTime);
        // Removal and marking come after the request is issued; the listener above later starts
        // the next pending item and clears the mark.
        pendingItems.remove(positionConfigItem);
        markLoading(positionType);
    }

    static void markLoadingDone(HighEcpmAdLoader highEcpmAdLoader, String type) {
        highEcpmAdLoader.lock.writeLock().lock();
        try {
            highEcpmAdLoader.loadingPositionTypes.remove(type);
        } finally {
            highEcpmAdLoader.lock.writeLock().unlock();
        }
    }

    private void markLoading(final String positionType) {
        lock.writeLock().lock();
        try {
            loadingPositionTypes.add(positionType);
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * 加载指定的高价广告位，正在加载中的不重复加载
     *
     * @param positionConfigItem 广告位配置
     */
    static void loadSinglePosition(HighEcpmAdLoader highEcpmAdLoader, final HighEcpmPositionConfigItem positionConfigItem) {
        // Unlike loadPositionItem this leaves pendingItems alone and passes null worker params;
        // completion goes to a LoaderAdListener given the loader, pool id and type, and nothing in
        // this method clears the mark it sets.
        final String positionType = String.valueOf(positionConfigItem.getAdPositionType());

        final String sceneAdId = positionConfigItem.getAdPoolId();
        final SceneAdRequest sceneAdRequest = new SceneAdRequest(sceneAdId);
        // An in-flight type is skipped silently here, since there is no queue to move on to.
        if (highEcpmAdLoader.isLoading(positionType)) {
            StringDecoder.decode("");
            StringDecoder.decode("");
        } else {

            final AdWorker adWorker = new AdWorker(AdCoreConfig.getApplication(), sceneAdRequest, null, new LoaderAdListener(highEcpmAdLoader, sceneAdId, positionType));
            StringDecoder.decode("");

            adWorker.requestHighEcpm(positionConfigItem, highEcpmAdLoader.requestStartTime, highEcpmAdLoader.responseTime);
            highEcpmAdLoader.markLoading(positionType);
        }
    }


    /**
     * Hands the listener a merged item list from the stored config, from a fresh network fetch, or
     * from the stored config as a fallback when the fetch fails; only a failed fetch with nothing
     * stored reaches onFail.
     */
    private void fetchConfig(final ICommonRequestListener<List<HighEcpmPositionConfigItem>> listener) {
        requestStartTime = System.currentTimeMillis();
        final HighEcpmPositionConfigBean highEcpmPositionConfigBean = ConfigStore.getHighEcpmConfig();
        // 缓存的配置超过 12 小时或不存在时重新请求
        if (System.currentTimeMillis() - lastConfigTime > 43200000L || highEcpmPositionConfigBean == null) {
            AdConfigController.getInstance(AdCoreConfig.getApplication())
                    .fetchHighEcpmConfig(new ICommonRequestListener<HighEcpmPositionConfigBean>() {
                        @Override
                        public void onSuccess(final HighEcpmPositionConfigBean highEcpmPositionConfigBean) {
                            // The fresh bean is merged for the listener first and saved to
                            // ConfigStore afterwards.
                            lastConfigTime = System.currentTimeMillis();
                            responseTime = System.currentTimeMillis();
                            listener.onSuccess(mergeConfigItems(highEcpmPositionConfigBean));
                            ConfigStore.saveHighEcpmConfig(highEcpmPositionConfigBean);
                        }

                        @Override
                        public void onFail(final String errorMsg) {
                            responseTime = System.currentTimeMillis();
                            LoadFailStatBean eventBean = new LoadFailStatBean();
                            eventBean.eventName = StringDecoder.decode("");
                            eventBean.errorMsg = errorMsg;
                            AdConstants2.uploadStat(eventBean);

                            // This is the bean read before the request, so a failed fetch still
                            // loads from the last saved config when there is one.
                            if (null != highEcpmPositionConfigBean) {
                                listener.onSuccess(mergeConfigItems(highEcpmPositionConfigBean));
                            } else {
                                listener.onFail(errorMsg);
                            }
                        }
                    });
        } else {
            // The cache path still refreshes responseTime, so requestHighEcpm gets timings for
            // this call.
            responseTime = System.currentTimeMillis();
            listener.onSuccess(mergeConfigItems(highEcpmPositionConfigBean));
        }

    }

    /**
     * 延迟重试加载指定广告位
     *
     * @param positionType 广告位
     */
    static void scheduleRetry(HighEcpmAdLoader highEcpmAdLoader, final String positionType) {
        // Retries stop as soon as the stats service reports the type cached.
        final boolean contains = AdCacheManager2.getStatsService().isCached(positionType);
        if (!contains) {
            // A timer is already pending for this type, so a second one is not posted.
            if (highEcpmAdLoader.delayedPositionTypes.contains(positionType)) {
                StringDecoder.decode("");
                StringDecoder.decode("");
            } else {
                if (highEcpmAdLoader.retryCounts.containsKey(positionType)) {
                    if (highEcpmAdLoader.retryCounts.get(positionType) == null) {
                        highEcpmAdLoader.retryCounts.put(positionType, initialRetryCount);
                    }
                } else {
                    highEcpmAdLoader.retryCounts.put(positionType, initialRetryCount);
                }
                final int retryCount;
                if (highEcpmAdLoader.retryCounts.containsKey(positionType)) {
                    if (highEcpmAdLoader.retryCounts.get(positionType) == null) {
                        highEcpmAdLoader.retryCounts.put(positionType, 0);
                    }
                } else {
                    highEcpmAdLoader.retryCounts.put(positionType, 0);
                }
                // With this count the delay below is ln((count + 34) × 0.56154…) × 71.45… −
                // 179.997… seconds, cast to whole ms: count 0 gives about 30730 ms and count 1
                // about 32801 ms, so the waits grow slowly.
                retryCount = highEcpmAdLoader.retryCounts.get(positionType);
                // 延迟时间随重试次数增长
                int delay = (int) ((Math.log((retryCount + 34) * 0.5615468709932208) * 71.45003445257866
                        - 179.9974132387273) * 1000.0);
                StringDecoder.decode("");
                StringDecoder.decode("");
                // The lambda captures this count; retryLoad stores count + 1 and removes the type
                // from the delayed set so a later scheduleRetry may post again.
                ThreadUtils2.runOnMainDelayed(() -> highEcpmAdLoader.retryLoad(positionType, retryCount), delay);
                highEcpmAdLoader.delayedPositionTypes.add(positionType);
            }
        }
    }

    public static HighEcpmAdLoader getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 加载指定数量的广告位
     *
     * @param size 广告位的数量
     */
    static void loadPendingItems(HighEcpmAdLoader highEcpmAdLoader, int size) {
        // Drops items whose type is already cached, then starts up to size items from the head of
        // the queue.
        if (highEcpmAdLoader.pendingItems != null && !highEcpmAdLoader.pendingItems.isEmpty()) {
            final List<HighEcpmPositionConfigItem> removeItems = new ArrayList<>();
            for (HighEcpmPositionConfigItem positionItem : highEcpmAdLoader.pendingItems) {
                String type = String.valueOf(positionItem.getAdPositionType());
                boolean contains = AdCacheManager2.getStatsService().isCached(type);
                if (contains) {
                    removeItems.add(positionItem);
                }
            }
            highEcpmAdLoader.pendingItems.removeAll(removeItems);
            if (highEcpmAdLoader.pendingItems.isEmpty()) {
                StringDecoder.decode("");
            } else {
                // Caps the count: with 3 items left and size 5, only 3 loads are tried.
                if (highEcpmAdLoader.pendingItems.size() < size) {
                    size = highEcpmAdLoader.pendingItems.size();
                }
                for (int i = 0; i < size; ++i) {
                    // A skipped busy item makes loadPositionItem remove it and call
                    // loadNextPending, which can consume further items, so the list may empty
                    // before i reaches size.
                    if (highEcpmAdLoader.pendingItems.isEmpty()) {
                        break;
                    }
                    // Always the head, because the previous loadPositionItem call removed the item
                    // it handled.
                    highEcpmAdLoader.loadPositionItem(highEcpmAdLoader.pendingItems.get(0));
                }
            }
        } else {
            StringDecoder.decode("");
        }
    }

    /**
     * 预加载指定数量的广告位
     *
     * @param size 广告位的数量
     */
    public void preloadPositions(final int size) {
        StringDecoder.decode("");
        this.fetchConfig(new ICommonRequestListener<List<HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(final List<HighEcpmPositionConfigItem> highEcpmPositionConfigItemList) {
                // The new list replaces any items still queued from an earlier preload.
                pendingItems = highEcpmPositionConfigItemList;
                loadPendingItems(HighEcpmAdLoader.this, size);
            }

            @Override
            public void onFail(final String errorMsg) {
                // On failure the queue is left as it was and nothing is loaded.
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
        });
    }

    /**
     * 预加载某一个广告位
     *
     * @param positionType 广告位类型
     */
    public void loadPosition(final String positionType) {

        StringDecoder.decode("");
        // Loads the first item whose type matches; a null, empty or unmatched list only logs, and
        // no retry is scheduled here.
        final ICommonRequestListener<List<HighEcpmPositionConfigItem>> listener = new ICommonRequestListener<List<HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(final List<HighEcpmPositionConfigItem> highEcpmPositionConfigItemList) {
                if (null != highEcpmPositionConfigItemList && !highEcpmPositionConfigItemList.isEmpty()) {
                    for (HighEcpmPositionConfigItem item : highEcpmPositionConfigItemList) {
                        if (positionType.equals(String.valueOf(item.getAdPositionType()))) {
                            loadSinglePosition(HighEcpmAdLoader.this, item);
                            return;
                        }
                    }
                    StringHelper.logDebug("",
                            "",
                            "");
                } else {
                    StringHelper.logDebug("",
                            "",
                            "");
                }

            }

            @Override
            public void onFail(final String errorMsg) {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
        };


        // This path ignores the 12-hour cache and always calls AdConfigController, passing the
        // stored bean and the listener to HighEcpmRequestListener.
        requestStartTime = System.currentTimeMillis();
        final HighEcpmPositionConfigBean highEcpmPositionConfigBean = ConfigStore.getHighEcpmConfig();

        AdConfigController.getInstance(AdCoreConfig.getApplication())
                .fetchHighEcpmConfig(new HighEcpmRequestListener(this, listener, highEcpmPositionConfigBean));
    }

    /**
     * Removes the type from the delayed set first so a later scheduleRetry may post again; a type
     * that is cached by now ends the retry chain without a new fetch.
     */
    public void retryLoad(final String positionType, final int retryCount) {
        delayedPositionTypes.remove(positionType);
        boolean contains = AdCacheManager2.getStatsService().isCached(positionType);
        if (!contains) {
            // The new count only affects the delay of the next scheduleRetry, which reads it back.
            retryCounts.put(positionType, retryCount + 1);

            StringDecoder.decode("");
            fetchConfig(new PositionItemListener(this, positionType));
        }
    }

    public void requestLoad(final String positionType) {
        StringDecoder.decode("");
        // Same lookup as retryLoad, but with no cache check and no change to the retry counter.
        fetchConfig(new PositionItemListener(this, positionType));
    }

    /**
     * The instance is built when this holder class is first used, on the first getInstance call.
     */
    public static class SingletonHolder {
        static final HighEcpmAdLoader INSTANCE = new HighEcpmAdLoader();
    }

}
