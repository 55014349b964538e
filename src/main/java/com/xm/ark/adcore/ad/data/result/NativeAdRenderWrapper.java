/*
 * Forwards render and destroy to a wrapped INativeAdRender; a null wrapped render, accepted by the
 * constructor, turns both calls into no-ops.
 */
package com.xm.ark.adcore.ad.data.result;

import com.xm.ark.adcore.ad.view.style.INativeAdRender;

/**
 * 包装一个样式（补充了应用信息等），渲染交给被包装的样式
 */
public class NativeAdRenderWrapper implements INativeAdRender {

    private final INativeAdRender render;

    public NativeAdRenderWrapper(INativeAdRender render) {
        this.render = render;
    }

    @Override
    public void render(NativeAd<?> nativeAd) {
        if (render != null) {
            render.render(nativeAd);
        }
    }

    @Override
    public void destroy() {
        if (render != null) {
            render.destroy();
        }
    }
}
