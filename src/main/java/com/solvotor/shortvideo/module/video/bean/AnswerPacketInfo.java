/*
 * Serializable holder of answer-for-red-packet progress: three answer counters, a gold ingot
 * balance and a red-packet flag. Each field has a plain getter and setter, and no field depends on
 * another.
 */
package com.solvotor.shortvideo.module.video.bean;

import java.io.Serializable;

/**
 * 答题红包进度 
 */
public class AnswerPacketInfo implements Serializable {

    /**
     * The three counts are set independently. Nothing here keeps needAnswerCount, totalAnswerCount
     * and allAnswerCount in any order, and each defaults to 0 when never set.
     */
    private int needAnswerCount;
    private int totalAnswerCount;
    private int allAnswerCount;
    private int goldIngotBalance;
    private boolean hasRedPacket;

    public int getNeedAnswerCount() {
        return needAnswerCount;
    }

    public void setNeedAnswerCount(int needAnswerCount) {
        this.needAnswerCount = needAnswerCount;
    }

    public int getTotalAnswerCount() {
        return totalAnswerCount;
    }

    public void setTotalAnswerCount(int totalAnswerCount) {
        this.totalAnswerCount = totalAnswerCount;
    }

    public int getAllAnswerCount() {
        return allAnswerCount;
    }

    public void setAllAnswerCount(int allAnswerCount) {
        this.allAnswerCount = allAnswerCount;
    }

    public int getGoldIngotBalance() {
        return goldIngotBalance;
    }

    public void setGoldIngotBalance(int goldIngotBalance) {
        this.goldIngotBalance = goldIngotBalance;
    }

    /**
     * The is-prefix plus the field name means JavaBeans-style introspection sees this boolean as
     * the property hasRedPacket.
     */
    public boolean isHasRedPacket() {
        return hasRedPacket;
    }

    public void setHasRedPacket(boolean hasRedPacket) {
        this.hasRedPacket = hasRedPacket;
    }

}
