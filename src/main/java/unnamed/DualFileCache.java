package unnamed;

import java.io.File;

public class DualFileCache extends FileCacheBase {

    public DualFileCache(File cacheDir, File complementDir, FileCacheConfig cacheConfig) {
        super(cacheDir, complementDir, cacheConfig);
    }
}
