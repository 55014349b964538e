package com.xm.ark.adcore.ad.data.result;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.core.IAdListener;

import java.util.List;

/**
 * 穿山甲 Draw 视频信息流广告数据
 */
public class DrawFeedAdData extends NativeAd<TTDrawFeedAd> {

    private final AdLoader loader;

    public DrawFeedAdData(TTDrawFeedAd data, IAdListener adListener, AdLoader loader) {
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
