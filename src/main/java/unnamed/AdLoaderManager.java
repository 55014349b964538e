/*
 * Wraps the inherited loader cache so that each lookup, insert and removal first turns the code id
 * into a cache key. It builds that key by passing the id through StringHelper.appendDecoded with a
 * fresh StringBuilder, then calls the matching AdCacheManager2 method. Every method builds the key
 * the same way, so a loader stored under one code id is found by the other methods under that same
 * id. putLoader marks each loader as a share-pool cache before storing it. isAdWorkerRunning scans
 * the cached set for a loader whose target worker has the given pos id.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.adcore.core.AdWorker;
import com.solvotor.shortvideo.StringDecoder;

import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * 广告loader管理类
 */
public final class AdLoaderManager extends AdCacheManager2 implements StartupTracker {
    public AdLoaderManager() {
        super();
        // Appends a decoded suffix to the logPrefix inherited from the base class.
        logPrefix += StringDecoder.decode("");
    }

    /**
     * 把loader标记为共享池缓存后放入缓存
     *
     * @param codeId 广告代码位id
     * @param loader 广告实际请求loader
     */
    @Override
    public void putLoader(String codeId, AdLoader loader) {
        // Flags the loader as share-pool cache before it goes into the cache, so every loader
        // cached through this method carries the flag.
        loader.setAdCodeSharePoolCache();
        cacheLoader(StringHelper.appendDecoded("", new StringBuilder(), codeId), loader);
    }

    public void preloadAd(String codeId, AdLoader loader) {
        // Despite its name, this removes the given loader from the set stored under the derived
        // key; it adds nothing.
        removeLoader(StringHelper.appendDecoded("", new StringBuilder(), codeId), loader);
    }

    public AdLoader getOrCreateLoader(String codeId) {
        return acquireLoader(StringHelper.appendDecoded("", new StringBuilder(), codeId), true);
    }

    public boolean hasLoader2(String codeId) {
        return hasLoader(StringHelper.appendDecoded("", new StringBuilder(), codeId));
    }

    /**
     * 判断codeId对应的缓存中是否有目标广告位为posId的loader
     *
     * @param posId 广告pos
     * @param codeId 广告代码位id
     * @return true 存在
     */
    public boolean isAdWorkerRunning(String posId, String codeId) {
        // A null code id returns false before any key is built or the cache is touched.
        if (codeId == null) {
            return false;
        }

        String cacheKey = StringHelper.appendDecoded("", new StringBuilder(), codeId);

        if (cacheMap.containsKey(cacheKey)) {
            ConcurrentSkipListSet<CachedAdLoader> loaders = cacheMap.get(cacheKey);
            // Prunes unavailable entries from the set before scanning, so a stale loader cannot
            // produce a match.
            removeUnavailable(loaders);


            if (AdCoreConfig.isDebugMode()) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                loaders.toString();
            }

            for (CachedAdLoader cachedAdLoader : loaders) {
                AdLoader adLoader = cachedAdLoader.loader;
                AdWorker adWorker = adLoader.getTargetWorker();
                // Loaders without a target worker are skipped. Example: if the cached loaders
                // target pos ids "A" and "B" and posId is "B", the second loader matches and the
                // method returns true.
                if (adWorker != null && adWorker.getEffectivePosId().equals(posId)) {
                    return true;
                }
            }
        }

        return false;
    }

    public AdLoader getExistingLoader(String codeId) {
        return getLoader(StringHelper.appendDecoded("", new StringBuilder(), codeId));
    }

    @Override
    public Set<CachedAdLoader> getLoaders(String idString) {
        return getCachedSet(StringHelper.appendDecoded("", new StringBuilder(), idString));
    }

    @Override
    public AdLoader getLoader(String codeId, String posId) {
        return findLoaderBySession(StringHelper.appendDecoded("", new StringBuilder(), codeId), posId);
    }
}
