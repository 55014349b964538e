/*
 * Loader cache interface whose default methods route AdLoaderRegistry's putLoader, getLoaders and
 * getLoader to storeLoader, getCachedLoaders and getLoaderBySession. An implementer therefore
 * writes only this interface's own methods.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;

import java.util.Set;

/**
 * 高价广告缓存：按广告位保存、查询、取出 loader
 */
public interface StatsService extends AdLoaderRegistry {

    void storeLoader(String key, AdLoader loader);

    Set<CachedAdLoader> getCachedLoaders(String key);

    AdLoader getLoaderBySession(String key, String sessionKey);

    boolean isCached(String key);

    AdLoader getLoader2(String key);

    @Override
    default void putLoader(String key, AdLoader loader) {
        storeLoader(key, loader);
    }

    @Override
    default Set<CachedAdLoader> getLoaders(String key) {
        return getCachedLoaders(key);
    }

    @Override
    default AdLoader getLoader(String key, String loaderKey) {
        return getLoaderBySession(key, loaderKey);
    }
}
