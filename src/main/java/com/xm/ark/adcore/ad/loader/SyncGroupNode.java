/*
 * A tiered group node that adds nothing to AdGroupNode and only passes its config up.
 */
package com.xm.ark.adcore.ad.loader;

/**
 * 请求后立即展示的分层加载
 */
public class SyncGroupNode extends AdGroupNode {
    public SyncGroupNode(AdLoaderConfig adLoaderConfig) {
        super(adLoaderConfig);
    }
}
