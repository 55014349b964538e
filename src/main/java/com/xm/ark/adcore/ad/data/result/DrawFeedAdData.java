/*
 * Wraps a TTDrawFeedAd as ToutiaoNativeAdData without changes, so title, source type, the null
 * icon and package name and the no-op registerView all come from the parent.
 */
package com.xm.ark.adcore.ad.data.result;

import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.core.IAdListener;

/**
 * 穿山甲 Draw 视频信息流广告数据
 */
public class DrawFeedAdData extends ToutiaoNativeAdData {

    public DrawFeedAdData(TTDrawFeedAd data, IAdListener adListener, AdLoader loader) {
        super(data, adListener, loader);
    }
}
