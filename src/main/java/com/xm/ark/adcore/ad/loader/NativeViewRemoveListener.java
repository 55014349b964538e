package com.xm.ark.adcore.ad.loader;

import com.xm.ark.adcore.ad.view.ObservableRemoveView;

/**
 * 原生信息流广告View从父布局移除监听器，主要用于在移除时取消监听
 */
public final class NativeViewRemoveListener implements ObservableRemoveView.ViewRemoveListener {

    public final AdLoader loader;

    public NativeViewRemoveListener(AdLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void onViewRemoved() {
        loader.nativeAdData.unRegisterView();
    }
}
