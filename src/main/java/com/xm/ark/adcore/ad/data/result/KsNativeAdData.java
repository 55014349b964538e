/*
 * Adapts a KsNativeAd to NativeAd, using the app name as title and the app icon as icon, with a
 * source type from StringDecoder. Package name is null and registerView does nothing.
 */
package com.xm.ark.adcore.ad.data.result;

import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.api.KsNativeAd;
import com.xm.ark.adcore.core.IAdListener;
import com.solvotor.shortvideo.StringDecoder;

import java.util.List;

/**
 * 快手原生广告数据
 */
public class KsNativeAdData extends NativeAd<KsNativeAd> {

    public KsNativeAdData(KsNativeAd data, IAdListener adListener) {
        super(data, adListener);
    }

    @Override
    public String getTitle() {
        // Uses getAppName, not a title field; null data gives null.
        return data == null ? null : data.getAppName();
    }

    @Override
    public String getIconUrl() {
        return data == null ? null : data.getAppIconUrl();
    }

    @Override
    public String getPackageName() {
        return null;
    }

    @Override
    public String getSourceType() {
        // Decoded on every call; nothing is cached.
        return StringDecoder.decode("");
    }

    @Override
    public void registerView(ViewGroup container, List<View> clickViews) {
    }
}
