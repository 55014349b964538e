/*
 * Keeps ad loaders per ad slot on top of AdCacheManager2 and serves them through AdLoaderRegistry.
 * Each method passes the caller's key through keyOf before it reaches the base cache, so entries
 * stored and looked up here use the same mapped key. cacheHighEcpmLoader marks the loader for the
 * high-eCPM pool before caching it.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.solvotor.shortvideo.StringDecoder;

import java.util.Set;

/**
 * 广告位缓存池：按广告位缓存已加载的 loader
 */
public final class PoolManager extends AdCacheManager2 implements AdLoaderRegistry {

    public PoolManager() {
        logPrefix += StringDecoder.decode("");
    }

    public PoolManager(String prefix) {
        super(prefix);
    }

    private static String keyOf(String key) {
        return StringHelper.appendDecoded("", new StringBuilder(), key);
    }

    @Override
    public void putLoader(String key, AdLoader loader) {
        cacheLoader(keyOf(key), loader);
    }

    public void cacheHighEcpmLoader(String key, AdLoader loader) {
        loader.setHighEcpmPoolCache();
        cacheLoader(keyOf(key), loader);
    }

    public void loadAdWithCallback(String key, AdLoaderRegistry registry) {
        // The registry is asked with the raw key and only restoreLoaders gets the mapped key, so a
        // registry that maps keys itself, as this class does, doesn't map them twice.
        restoreLoaders(keyOf(key), registry.getLoaders(key));
    }

    public boolean hasCache(String key) {
        return hasLoader(keyOf(key));
    }

    /**
     * 取出缓存中最优的 loader
     */
    public AdLoader pollCachedLoader(String key) {
        return acquireLoader(keyOf(key), true);
    }

    /**
     * 取出缓存中最优的 loader，并计一次缓存引用
     */
    public AdLoader getLoader2(String key) {
        return getLoader(keyOf(key));
    }

    @Override
    public Set<CachedAdLoader> getLoaders(String key) {
        return getCachedSet(keyOf(key));
    }

    @Override
    public AdLoader getLoader(String key, String sessionKey) {
        return findLoaderBySession(keyOf(key), sessionKey);
    }
}
