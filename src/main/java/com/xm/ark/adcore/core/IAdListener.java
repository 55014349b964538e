/*
 * Callback interface for one ad's events: load result, show result, click, close, and video,
 * reward, skip and stimulate completion.
 */
package com.xm.ark.adcore.core;

/**
 * 广告事件回调
 */
public interface IAdListener {

    void onAdLoaded();

    /**
     * The only callback in this interface that carries a reason, passed as a message string.
     */
    void onAdFailed(String msg);

    void onAdClicked();

    void onAdShowed();

    void onAdShowFailed();

    void onAdClosed();

    void onVideoFinish();

    void onRewardFinish();

    void onSkippedVideo();

    void onStimulateSuccess();
}
