/*
 * When an ad is shown, adds a 35dp square animated image to the action bar's menu container, loads
 * the ad image into it and binds the ad's click. Nothing is added once the activity reports itself
 * destroyed or when it has no action bar.
 */
package com.xm.ark.adcore.web;

import com.xm.ark.adcore.ad.adsources.hudong_ad.data.HdAdData;
import com.xm.ark.adcore.ad.view.SceneGifView;
import com.xm.ark.utils.PxUtils;

import unnamed.HdAdListener;

class HudongAdShowListener extends HdAdListener {
    final CommonWebViewActivity activity;

    HudongAdShowListener(CommonWebViewActivity commonWebViewActivity) {
        this.activity = commonWebViewActivity;
    }

    @Override
    public void onAdShow(HdAdData adData) {
        if (!this.activity.isDestory()) {
            if (this.activity.actionBar != null) {
                SceneGifView sceneGifView = new SceneGifView(this.activity.getActivity());
                sceneGifView.setImageUrl(adData.getImage());
                adData.bindClick(sceneGifView);
                // dip2px turns 35dp into pixels for both width and height, so the icon's size
                // scales with screen density.
                this.activity.actionBar.getMenuContainer().addView(sceneGifView, PxUtils.dip2px(35.0f), PxUtils.dip2px(35.0f));
            }
        }
    }
}
