/*
 * Adapts a NativeUnifiedADData to NativeAd: title and icon come from the platform object, while
 * source type and the two ids come from the constructor. unRegisterView destroys the platform
 * object, registerView does nothing, and getPackageName returns null.
 */
package com.xm.ark.adcore.ad.data.result;

import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.xm.ark.adcore.core.IAdListener;

import java.util.List;

/**
 * 广点通自渲染广告数据
 */
public class GdtNativeAdData extends NativeAd<NativeUnifiedADData> {

    private final String sceneAdId;
    private final String sourceType;
    private final String positionId;

    public GdtNativeAdData(NativeUnifiedADData data, String sceneAdId, String sourceType, String positionId, IAdListener adListener) {
        super(data, adListener);
        this.sceneAdId = sceneAdId;
        this.sourceType = sourceType;
        this.positionId = positionId;
    }

    @Override
    public String getTitle() {
        // Null data yields a null title instead of throwing; getIconUrl does the same.
        return data == null ? null : data.getTitle();
    }

    @Override
    public String getIconUrl() {
        return data == null ? null : data.getIconUrl();
    }

    @Override
    public String getPackageName() {
        return null;
    }

    @Override
    public String getSourceType() {
        return sourceType;
    }

    public String getPositionId() {
        return positionId;
    }

    public String getSceneAdId() {
        return sceneAdId;
    }

    /**
     * Empty body, so neither the container nor the click views are bound here; the single-View
     * overload in NativeAd ends here too.
     */
    @Override
    public void registerView(ViewGroup container, List<View> clickViews) {
    }

    @Override
    public void unRegisterView() {
        // Skipped for null data; otherwise destroy runs on each call, and the same object stays
        // held in data afterwards.
        if (data != null) {
            data.destroy();
        }
    }
}
