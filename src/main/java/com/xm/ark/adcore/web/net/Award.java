/*
 * Plain reward result of a web task: the coin amount, the coin's display name and a flag for
 * exceeding the daily limit.
 */
package com.xm.ark.adcore.web.net;

/**
 * 网页任务完成后领到的奖励
 */
public class Award {
    /**
     * A whole number of coins; 0 until set.
     */
    private int awardCoin;
    private String coinName;
    private boolean awardMoreThanLimit;

    public int getAwardCoin() {
        return awardCoin;
    }

    public void setAwardCoin(int awardCoin) {
        this.awardCoin = awardCoin;
    }

    public String getCoinName() {
        return coinName;
    }

    public void setCoinName(String coinName) {
        this.coinName = coinName;
    }

    /**
     * 今日领取已超过上限
     */
    public boolean isAwardMoreThanLimit() {
        return awardMoreThanLimit;
    }

    public void setAwardMoreThanLimit(boolean awardMoreThanLimit) {
        this.awardMoreThanLimit = awardMoreThanLimit;
    }
}
