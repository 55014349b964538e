/*
 * Contract for a renderer that fills its target with one native ad and clears it again on destroy.
 */
package com.xm.ark.adcore.ad.view.style;

import com.xm.ark.adcore.ad.data.result.NativeAd;

/**
 * 把原生广告数据渲染进广告容器
 */
public interface INativeAdRender {

    void render(NativeAd<?> nativeAd);

    void destroy();
}
