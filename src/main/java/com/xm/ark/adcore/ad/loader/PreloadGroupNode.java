/*
 * A tiered group node that, after the usual ready handling, also saves its worker's ad to the
 * cache under its worker id.
 */
package com.xm.ark.adcore.ad.loader;

/**
 * 预加载（加载后放入缓存）的分层加载
 */
public class PreloadGroupNode extends AdGroupNode {
    public PreloadGroupNode(AdLoaderConfig adLoaderConfig) {
        super(adLoaderConfig);
    }

    @Override
    protected void onLoaderReady(AdLoader adLoader) {
        // The parent handling runs first. With a null worker nothing is cached.
        super.onLoaderReady(adLoader);
        if (worker != null) {
            worker.saveToCache(workerId);
        }
    }
}
