/*
 * Splash ad render style that adds no rendering of its own; its constructor passes the context and
 * container straight to BaseNativeAdRender.
 */
package com.xm.ark.adcore.ad.view.style;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 开屏广告样式
 */
public class SplashStyle extends BaseNativeAdRender {

    public SplashStyle(Context context, ViewGroup container) {
        super(context, container);
    }
}
