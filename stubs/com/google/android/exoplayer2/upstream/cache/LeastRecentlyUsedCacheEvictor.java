// Stand-in for ExoPlayer 2 (com.google.android.exoplayer:exoplayer-core/-ui), which Maven Central does not serve.
package com.google.android.exoplayer2.upstream.cache;

public final class LeastRecentlyUsedCacheEvictor implements CacheEvictor {
    private final long maxBytes;

    public LeastRecentlyUsedCacheEvictor(long maxBytes) {
        this.maxBytes = maxBytes;
    }
}
