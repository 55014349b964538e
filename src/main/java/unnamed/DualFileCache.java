/*
 * Image-loader disk cache that hands its cache directory, complement directory and config straight
 * to BaseDiskCache.
 */
package unnamed;

import com.nostra13.universalimageloader.cache.disc.impl.BaseDiskCache;

import java.io.File;

public class DualFileCache extends BaseDiskCache {

    public DualFileCache(File cacheDir, File complementDir, FileCacheConfig cacheConfig) {
        super(cacheDir, complementDir, cacheConfig);
    }
}
