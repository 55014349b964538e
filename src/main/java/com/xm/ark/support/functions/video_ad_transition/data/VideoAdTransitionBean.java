/*
 * Data for the transition shown before a video ad: the reward coins, the tip text and the ad
 * request.
 */
package com.xm.ark.support.functions.video_ad_transition.data;

import com.xm.ark.base.common.ad.SceneAdRequest;

/**
 * 看视频前的过渡弹窗数据
 */
public class VideoAdTransitionBean {

    // 看完视频可得的奖励
    private int coin;

    private String tips;

    private SceneAdRequest adRequest;

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public SceneAdRequest getAdRequest() {
        return adRequest;
    }

    public void setAdRequest(SceneAdRequest adRequest) {
        this.adRequest = adRequest;
    }

    /**
     * Returns null instead of throwing when no request is set; otherwise returns the request's ad
     * product id.
     */
    public String getAdId() {
        return adRequest == null ? null : adRequest.getAdProductId();
    }
}
