/*
 * Serializable snapshot of gold ingot claim state: a balance, a remaining-claim count and a
 * dormancy time, each an int with a plain getter and setter.
 */
package com.solvotor.shortvideo.module.video.bean;

import java.io.Serializable;

/**
 * 金元宝领取状态 
 */
public class GoldMsgBean implements Serializable {

    private int goldIngotBalance;
    /**
     * Zero is both a valid value and the default when never set.
     */
    private int surplusReceiveNum;
    /**
     * Returned as stored; no unit conversion happens here.
     */
    private int dormancyTime;

    public int getGoldIngotBalance() {
        return goldIngotBalance;
    }

    public void setGoldIngotBalance(int goldIngotBalance) {
        this.goldIngotBalance = goldIngotBalance;
    }

    public int getSurplusReceiveNum() {
        return surplusReceiveNum;
    }

    public void setSurplusReceiveNum(int surplusReceiveNum) {
        this.surplusReceiveNum = surplusReceiveNum;
    }

    public int getDormancyTime() {
        return dormancyTime;
    }

    public void setDormancyTime(int dormancyTime) {
        this.dormancyTime = dormancyTime;
    }

}
