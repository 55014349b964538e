package com.xm.ark.adcore.ad.data.result;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.core.IAdListener;

import java.util.List;

/**
 * 穿山甲信息流广告数据
 */
public class TTFeedNativeAdData extends NativeAd<TTFeedAd> {

    private final AdLoader loader;

    public TTFeedNativeAdData(TTFeedAd data, IAdListener adListener, AdLoader loader) {
        super(data, adListener);
        this.loader = loader;
    }

    @Override
    public String getTitle() {
        return data == null ? null : data.getTitle();
    }

    @Override
    public String getIconUrl() {
        return null;
    }

    @Override
    public String getPackageName() {
        return null;
    }

    @Override
    public String getSourceType() {
        return loader == null || loader.getSource() == null ? null : loader.getSource().getSourceType();
    }

    @Override
    public void registerView(ViewGroup container, List<View> clickViews) {
    }
}
