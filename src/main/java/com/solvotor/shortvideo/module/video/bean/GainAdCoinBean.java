/*
 * Plain data holder for a coin award result: the awarded amount, the balance, a count, an ad flag,
 * an optional reward flag and a nested block of watch-to-earn settings. Each field is reached only
 * through its getter and setter, with no checks or derived values, so whatever a caller or
 * deserializer stores comes back unchanged. Both the outer and the nested class implement
 * Serializable, so an instance can go through Java serialization together with its nested block.
 */
package com.solvotor.shortvideo.module.video.bean;

import java.io.Serializable;

public class GainAdCoinBean implements Serializable {

    private boolean adType;
    private int awardCoin;
    private int coinBalance;
    private int coinCount;
    /**
     * Boxed rather than primitive, so it has three states: true, false and null when never set;
     * unboxing it directly in a condition throws NullPointerException on null.
     */
    private Boolean hasReward;
    /**
     * Stays null until set, so callers must check before reading the nested settings.
     */
    private WatchGainCoinInfoResponseBean watchGainCoinInfoResponse;

    public int getAwardCoin() {
        return awardCoin;
    }

    public int getCoinBalance() {
        return coinBalance;
    }

    public int getCoinCount() {
        return coinCount;
    }

    public Boolean getHasReward() {
        return hasReward;
    }

    public WatchGainCoinInfoResponseBean getWatchGainCoinInfoResponse() {
        return watchGainCoinInfoResponse;
    }

    /**
     * The getter uses the is-prefix because the field is a primitive boolean, unlike hasReward,
     * which is boxed and read through getHasReward.
     */
    public boolean isAdType() {
        return adType;
    }

    public void setAdType(boolean adType) {
        this.adType = adType;
    }

    public void setAwardCoin(int awardCoin) {
        this.awardCoin = awardCoin;
    }

    public void setCoinBalance(int coinBalance) {
        this.coinBalance = coinBalance;
    }

    public void setCoinCount(int coinCount) {
        this.coinCount = coinCount;
    }

    public void setHasReward(Boolean hasReward) {
        this.hasReward = hasReward;
    }

    public void setWatchGainCoinInfoResponse(WatchGainCoinInfoResponseBean watchGainCoinInfoResponse) {
        this.watchGainCoinInfoResponse = watchGainCoinInfoResponse;
    }

    /**
     * Static nested type, so it holds no reference to an enclosing GainAdCoinBean and can be built
     * on its own; every int field defaults to 0 when a value is never set.
     */
    public static class WatchGainCoinInfoResponseBean implements Serializable{

        private int adInterval;
        private int adStartPoint;
        private int coinInterval;
        private int maxCoinCount;
        private int minCoinCount;
        private int usableVideoCount;

        public int getAdInterval() {
            return adInterval;
        }

        public int getAdStartPoint() {
            return adStartPoint;
        }

        public int getCoinInterval() {
            return coinInterval;
        }

        public int getMaxCoinCount() {
            return maxCoinCount;
        }

        public int getMinCoinCount() {
            return minCoinCount;
        }

        public int getUsableVideoCount() {
            return usableVideoCount;
        }

        public void setAdInterval(int adInterval) {
            this.adInterval = adInterval;
        }

        public void setAdStartPoint(int adStartPoint) {
            this.adStartPoint = adStartPoint;
        }

        public void setCoinInterval(int coinInterval) {
            this.coinInterval = coinInterval;
        }

        public void setMaxCoinCount(int maxCoinCount) {
            this.maxCoinCount = maxCoinCount;
        }

        public void setMinCoinCount(int minCoinCount) {
            this.minCoinCount = minCoinCount;
        }

        public void setUsableVideoCount(int usableVideoCount) {
            this.usableVideoCount = usableVideoCount;
        }
    }
}
