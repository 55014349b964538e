/*
 * Wraps a TTFeedAd as ToutiaoNativeAdData without changes, so every accessor and registerView come
 * from the parent.
 */
package com.xm.ark.adcore.ad.data.result;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.core.IAdListener;

/**
 * 穿山甲信息流广告数据
 */
public class TTFeedNativeAdData extends ToutiaoNativeAdData {

    public TTFeedNativeAdData(TTFeedAd data, IAdListener adListener, AdLoader loader) {
        super(data, adListener, loader);
    }
}
