/*
 * Loader cache built on AdCacheManager2. Each method derives a storage key from the caller's key
 * through StringHelper.appendDecoded and hands it to the matching base-class operation, so
 * storing, checking, polling and removing all reach the same slot only when they go through these
 * methods. Loaders stored through storeLoader are first marked as high-eCPM pool entries.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.solvotor.shortvideo.StringDecoder;

import java.util.Set;

/**
 * 广告加载缓存
 */
public final class AdLoaderCache extends AdCacheManager2 implements StatsService {

    public AdLoaderCache() {
        logPrefix += StringDecoder.decode("");
    }

    public AdLoaderCache(String prefix) {
        super(prefix);
    }

    @Override
    public void storeLoader(String key, AdLoader request) {
        // Delegates to cacheHighEcpmLoader, so every loader stored this way carries the high-eCPM
        // mark.
        cacheHighEcpmLoader(key, request);
    }

    public void loadAd(String key, AdLoader param) {
        removeLoader(StringHelper.appendDecoded("", new StringBuilder(), key), param);
    }

    public void loadAdWithCallback(String key, AdLoaderRegistry param) {
        restoreLoaders(StringHelper.appendDecoded("", new StringBuilder(), key), param.getLoaders(key));
    }

    /**
     * 是否有对应缓存
     */
    public boolean isCached(String key) {
        return hasLoader(StringHelper.appendDecoded("", new StringBuilder(), key));
    }

    /**
     * 获取缓存工作者
     */
    public AdLoader pollCachedLoader(String key) {
        return acquireLoader(StringHelper.appendDecoded("", new StringBuilder(), key), true);
    }

    public void cacheHighEcpmLoader(String adPosId, AdLoader adChain) {
        // The mark is set before caching, so any reader of the cache sees the loader already
        // flagged.
        adChain.setHighEcpmPoolCache();
        cacheLoader(StringHelper.appendDecoded("", new StringBuilder(), adPosId), adChain);
    }

    @Override
    public AdLoader getLoader2(String key) {
        return getCachedLoader(key);
    }

    public AdLoader getCachedLoader(String key) {
        return this.getLoader(StringHelper.appendDecoded("", new StringBuilder(), key));
    }

    @Override
    public Set<CachedAdLoader> getCachedLoaders(String loaderKey) {
        return getCachedSet(StringHelper.appendDecoded("", new StringBuilder(), loaderKey));
    }

    @Override
    public AdLoader getLoaderBySession(String key, String key1) {
        // Only the first key is rewritten; key1 reaches the base lookup unchanged.
        return findLoaderBySession(StringHelper.appendDecoded("", new StringBuilder(), key), key1);
    }
}
