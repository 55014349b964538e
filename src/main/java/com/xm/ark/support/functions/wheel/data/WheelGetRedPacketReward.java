/*
 * Holds the coin amount of a wheel red-packet reward, read and written through a plain getter and
 * setter.
 */
package com.xm.ark.support.functions.wheel.data;

import androidx.annotation.Keep;

/**
 * 转盘红包奖励
 */
@Keep
public class WheelGetRedPacketReward {

    private int awardCoin;

    public int getAwardCoin() {
        return awardCoin;
    }

    public void setAwardCoin(int awardCoin) {
        this.awardCoin = awardCoin;
    }
}
