/*
 * Keeps a per-type cache of ad loaders, with each type mapped to a concurrent set sorted by
 * CachedAdLoader's natural order. cacheLoader filters and tags a loader, stores its cache form and
 * renumbers impression order across the whole set. acquireLoader, hasLoader and
 * findLoaderBySession read from the set, and the first two prune expired or already-shown entries
 * as they go. removeLoader deletes entries and falls back to an identity match when the set's
 * compare-based removal finds nothing, and restoreLoaders moves entries in from another set. Three
 * shared services are exposed as lazily created static singletons.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.adcore.core.AdWorker;
import com.solvotor.shortvideo.StringDecoder;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * 广告管理模块<br>
 * <ul>
 * <li>缓存广告</li>
 * </ul>
 */
public abstract class AdCacheManager2 {
    protected String logPrefix = StringDecoder.decode("");
    protected AdCacheManager2(){}

    protected AdCacheManager2(String prefix) {
        // Appends to the default logPrefix rather than replacing it.
        logPrefix += StringDecoder.decode("") + prefix;
    }

    /**
     * 广告缓存集合,根据广告类型以集合的形式保存广告
     */
    protected final Map<String, ConcurrentSkipListSet<CachedAdLoader>> cacheMap = new ConcurrentHashMap<>();

    /**
     * Holder idiom: the JVM initializes this class once, thread-safely, on the first call to any
     * of the three getters below, and that creates all three services together.
     */
    private static class ServiceHolder {
        private static final AdLoaderCache statsService = new AdLoaderCache();
        private static final PoolManager poolManager = new PoolManager();
        static final StartupTracker preferenceStore = new AdLoaderManager();
    }

    public static AdLoaderCache getStatsService() {
        return ServiceHolder.statsService;
    }

    public static PoolManager getPoolManager() {
        return ServiceHolder.poolManager;
    }

    public static StartupTracker getPreferenceStore() {
        return ServiceHolder.preferenceStore;
    }

    // Rebuilds the set without the entry that holds the same loader instance
    private void removeEntry(String positionId, ConcurrentSkipListSet<CachedAdLoader> cachedSet, CachedAdLoader cachedToRemove) {
        StringDecoder.decode("");

        AdLoader loaderToRemove = cachedToRemove.loader;
        loaderToRemove.getPositionId();

        // Works on a list copy and matches by reference on the wrapped loader, so it can find the
        // entry when the set's comparison-based remove does not; only the first match is dropped.
        ArrayList<CachedAdLoader> temp = new ArrayList<>(cachedSet);
        CachedAdLoader found = null;
        for (CachedAdLoader cached2 : temp) {
            if (cached2.loader == loaderToRemove) {
                found = cached2;
                break;
            }
        }
        if (found != null) {
            temp.remove(found);
        }

        // Stores a new set instead of editing the old one, so a caller still holding the old set
        // keeps seeing the entry; acquireLoader copes by re-reading the map in its recursive call.
        cacheMap.put(positionId, new ConcurrentSkipListSet<>(temp));
    }

    /**
     * 获取对应类型的缓存广告
     */
    protected AdLoader acquireLoader(String type, boolean keepInCache) {
        if (!cacheMap.containsKey(type)) {
            return null;
        }

        ConcurrentSkipListSet<CachedAdLoader> cachedSet = cacheMap.get(type);
        if (cachedSet == null || cachedSet.isEmpty()) {
            return null;
        }

        // Pruning first means the expired and already-shown branches below run only if the first
        // entry's state changed after this pass or its removal here did not succeed.
        removeUnavailable(cachedSet);
        if (cachedSet.isEmpty()) {
            return null;
        }

        // Takes the lowest entry without removing it, so the same loader is handed out again on
        // later calls until something removes it.
        CachedAdLoader cachedLoader = cachedSet.first();
        AdLoader loader = cachedLoader.loader;
        if (!cachedLoader.isExpired()) {
            if (loader.isHasTransferShow()) {
                if (AdCoreConfig.isDebug()) {
                    if (keepInCache) {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        loader.getPositionId();
                        StringDecoder.decode("");
                        if (loader.getTargetWorker() != null) {
                            loader.getTargetWorker().getEffectivePosId();
                        }
                        StringDecoder.decode("");
                    } else {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        loader.getPositionId();
                        StringDecoder.decode("");
                        if (loader.getTargetWorker() != null) {
                            loader.getTargetWorker().getEffectivePosId();
                        }
                        StringDecoder.decode("");
                    }
                }
                // Already shown: drop it and try the next cached ad
                boolean removed = cachedSet.remove(cachedLoader);
                if (!removed) {
                    removeEntry(type, cachedSet, cachedLoader);
                }
                // Each retry drops one entry and restarts with keepInCache forced to false, so a
                // loader returned on a retry has its quote count incremented even when the caller
                // passed true.
                return acquireLoader(type, false);
            } else {
                if (AdCoreConfig.isDebug()) {
                    if (keepInCache) {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        loader.getPositionId();
                        StringDecoder.decode("");
                        if (loader.getTargetWorker() != null) {
                            loader.getTargetWorker().getEffectivePosId();
                        }
                        StringDecoder.decode("");
                    } else {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        loader.getPositionId();
                        StringDecoder.decode("");
                        if (loader.getTargetWorker() != null) {
                            loader.getTargetWorker().getEffectivePosId();
                        }
                        StringDecoder.decode("");
                    }
                }

                if (AdCoreConfig.isDebug()) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    cachedSet.toString();
                }

                // keepInCache only controls this count: two calls with false return the same
                // loader and increment it twice, while with true neither call increments it.
                if (!keepInCache) {
                    loader.addCacheQuoteCount();
                }
                // Every hand-out resets this statistics field to -1, whatever it held before.
                loader.getStatisticsAdBean().setAdPoolCachePlacementEcpm(-1);
                return loader;
            }
        } else {
            if (AdCoreConfig.isDebug()) {
                if (keepInCache) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    loader.getPositionId();
                    StringDecoder.decode("");
                    if (loader.getTargetWorker() != null) {
                        loader.getTargetWorker().getEffectivePosId();
                    }
                    StringDecoder.decode("");
                } else {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    loader.getPositionId();
                    StringDecoder.decode("");
                    if (loader.getTargetWorker() != null) {
                        loader.getTargetWorker().getEffectivePosId();
                    }
                    StringDecoder.decode("");
                }
            }
            // Expired: drop it and try the next cached ad
            boolean removed = cachedSet.remove(cachedLoader);
            if (!removed) {
                removeEntry(type, cachedSet, cachedLoader);
            }
            return acquireLoader(type, false);
        }
    }

    protected Set<CachedAdLoader> getCachedSet(String type) {
        if (type == null) {
            return null;
        }

        // Returns the live set held in the map, not a copy, so changes made through it change the
        // cache.
        if(!cacheMap.containsKey(type)){
            return null ;
        }

        return cacheMap.get(type);
    }

    // 获取对应类型的缓存广告
    protected AdLoader getLoader(String type) {
        return acquireLoader(type, false);
    }

    protected void cacheLoader(String type, AdLoader loader) {
        if (loader == null) {
            return;
        }
        // 不支持缓存或已展示的广告不放入缓存
        if (!loader.isSupportCache()) {
            if (AdCoreConfig.isDebug()) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                loader.getPositionId();
                StringDecoder.decode("");
                if (loader.getTargetWorker() != null) {
                    loader.getTargetWorker().getEffectivePosId();
                }
                StringDecoder.decode("");
            }
            return;
        }
        if (loader.isHasTransferShow()) {
            if (AdCoreConfig.isDebug()) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                loader.getPositionId();
                StringDecoder.decode("");
                if (loader.getTargetWorker() != null) {
                    loader.getTargetWorker().getEffectivePosId();
                }
                StringDecoder.decode("");
            }
            return;
        }

        // Worker mode picks at most one tag: fallback or cache-first wins over high-eCPM, and with
        // no worker there is no tag.
        AdWorker worker = loader.getTargetWorker();
        if (worker != null) {
            if (worker.isFallbackMode() || worker.isCacheFirstMode()) {
                loader.setVADPosIdRequest();
            } else if (worker.isHighEcpmMode()) {
                loader.setHighEcpmPoolCache();
            }
        }
        // The set stores what toCache returns, not the argument itself.
        AdLoader cacheLoader = loader.toCache();
        ConcurrentSkipListSet<CachedAdLoader> cachedSet;

        // ConcurrentHashMap holds no null values, so a null here can only come from the key being
        // removed between containsKey and get.
        if (cacheMap.containsKey(type)) {
            cachedSet = cacheMap.get(type);
            if (cachedSet == null) {
                cachedSet = new ConcurrentSkipListSet<CachedAdLoader>();
            }
        } else {
            cachedSet = new ConcurrentSkipListSet<CachedAdLoader>();
            cacheMap.put(type, cachedSet);
        }
        // Membership follows CachedAdLoader's comparison, so an entry that compares equal to one
        // already present is not added.
        cachedSet.add(CachedAdLoader.create(cacheLoader));

        // Renumbers every entry in set order, not only the new one. It starts at 1 for a normal
        // request with a succeeded loader and at 0 otherwise, so three entries get 1,2,3 or 0,1,2.
        int max = 0;
        if (worker != null && worker.isNormalRequest() && loader.getSucceedLoader() != null){
            max = 1;
        }
        for (CachedAdLoader cached : cachedSet) {
            cached.loader.setImpressionOrder(max);
            max += 1;
        }

        if (AdCoreConfig.isDebug()) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            cacheLoader.getPositionId();
            StringDecoder.decode("");
            if (cacheLoader.getTargetWorker() != null) {
                cacheLoader.getTargetWorker().getEffectivePosId();
            }
            StringDecoder.decode("");
        }
        // Needed when the set was created fresh above; otherwise this re-puts the same set.
        cacheMap.put(type, cachedSet);
        if (AdCoreConfig.isDebug()) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            cachedSet.toString();
        }
    }

    protected void removeUnavailable(ConcurrentSkipListSet<CachedAdLoader> cachedSet) {
        if (cachedSet == null) {
            return;
        }
        // Removing during iteration is allowed: this set's iterators are weakly consistent and do
        // not throw ConcurrentModificationException.
        for (CachedAdLoader cached : cachedSet) {
            if (cached.isExpired()) {
                cachedSet.remove(cached);
            } else if (cached.loader.isHasTransferShow()) {
                cachedSet.remove(cached);
            }
        }
    }

    /**
     * 移除缓存广告
     */
    protected void removeLoader(String type, AdLoader loader) {
        if (type == null) {
            return;
        }
        if (cacheMap.containsKey(type)) {
            ConcurrentSkipListSet<CachedAdLoader> cachedSet = cacheMap.get(type);
            if (!cachedSet.isEmpty()) {
                // A new wrapper is matched by comparison. If nothing is removed, removeEntry
                // retries by reference and replaces the type's set.
                CachedAdLoader cachedToRemove = CachedAdLoader.create(loader);
                boolean removed = cachedSet.remove(cachedToRemove);
                if (removed) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    loader.getPositionId();
                    StringDecoder.decode("");
                    if (loader.getTargetWorker() != null) {
                        loader.getTargetWorker().getEffectivePosId();
                    }
                    StringDecoder.decode("");
                } else {
                    removeEntry(type, cachedSet, cachedToRemove);
                }

                if (AdCoreConfig.isDebug()) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    cachedSet.toString();
                }
            }
        }
    }

    // 判断对应类型是否具有缓存广告
    protected boolean hasLoader(String type) {
        if (type == null) {
            return false;
        }

        boolean result = false;
        if (cacheMap.containsKey(type)) {
            ConcurrentSkipListSet<CachedAdLoader> cachedSet = cacheMap.get(type);
            // This check also prunes expired and already-shown entries, so the query changes the
            // cache.
            removeUnavailable(cachedSet);
            result = cachedSet != null && !cachedSet.isEmpty();
        }
        return result;
    }

    /**
     * 获取缓存广告对象
     */
    protected AdLoader findLoaderBySession(String type, String ticket) {
        if (ticket == null) {
            return null;
        }
        if (!cacheMap.containsKey(type)) {
            return null;
        }

        ConcurrentSkipListSet<CachedAdLoader> cachedSet = cacheMap.get(type);
        if (cachedSet == null) {
            return null;
        }

        // Read-only scan that returns the first unexpired, unshown loader whose session id equals
        // ticket, without pruning, removing or counting it. A null type makes
        // ConcurrentHashMap.containsKey throw.
        for (CachedAdLoader loaderCached : cachedSet) {
            if (!loaderCached.isExpired()) {
                AdLoader ldr = loaderCached.loader;
                if (ldr != null && !ldr.isHasTransferShow() && ticket.equals(ldr.getSessionId())) {
                    return ldr;
                }
            }
        }

        return null;
    }

    protected void restoreLoaders(String type, Set<CachedAdLoader> cachedSet) {
        StringDecoder.decode("");
        StringDecoder.decode("");
        if (cachedSet == null || cachedSet.isEmpty()) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            return;
        }

        StringDecoder.decode("");
        StringDecoder.decode("");
        cachedSet.toString();
        // Entries merge into the existing set for type, or into a new one; entries that compare
        // equal to existing ones are dropped.
        ConcurrentSkipListSet<CachedAdLoader> cachedMoved = cacheMap.get(type);
        if (cachedMoved == null) {
            cachedMoved = new ConcurrentSkipListSet<CachedAdLoader>();
            cacheMap.put(type, cachedMoved);
        }
        // The source is cleared afterwards. If the source is the very set stored under type, the
        // merge adds nothing and the clear empties that type's cache.
        cachedMoved.addAll(cachedSet);

        StringDecoder.decode("");
        StringDecoder.decode("");
        cachedMoved.toString();

        // clean moved.

        cachedSet.clear();
        StringDecoder.decode("");
        StringDecoder.decode("");
        cachedSet.toString();
    }

}
