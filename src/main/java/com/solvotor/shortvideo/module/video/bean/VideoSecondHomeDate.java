/*
 * Serializable home data for the video page: two int balances plus a nested watch-reward object
 * reused from GainAdCoinBean, each with a plain getter and setter.
 */
package com.solvotor.shortvideo.module.video.bean;

import java.io.Serializable;

/**
 * 视频页首页数据 
 */
public class VideoSecondHomeDate implements Serializable {

    /**
     * coinBalance and goldIngotBalance are separate counters; neither setter touches the other.
     */
    private int coinBalance;
    private int goldIngotBalance;
    /**
     * Typed as GainAdCoinBean's nested class, so this bean's shape follows that class. Null when
     * absent.
     */
    private GainAdCoinBean.WatchGainCoinInfoResponseBean watchGainCoinInfoResponse;

    public GainAdCoinBean.WatchGainCoinInfoResponseBean getWatchGainCoinInfoResponse() {
        return watchGainCoinInfoResponse;
    }

    public void setWatchGainCoinInfoResponse(GainAdCoinBean.WatchGainCoinInfoResponseBean watchGainCoinInfoResponse) {
        this.watchGainCoinInfoResponse = watchGainCoinInfoResponse;
    }

    public int getCoinBalance() {
        return coinBalance;
    }

    public void setCoinBalance(int coinBalance) {
        this.coinBalance = coinBalance;
    }

    public int getGoldIngotBalance() {
        return goldIngotBalance;
    }

    public void setGoldIngotBalance(int goldIngotBalance) {
        this.goldIngotBalance = goldIngotBalance;
    }

}
