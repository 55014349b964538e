/*
 * Serializable bean for gold ingot figures: the amount received, the remaining balance and whether
 * the newcomer reward has been taken, each read and written through a plain getter and setter.
 */
package com.solvotor.shortvideo.module.bean;

import java.io.Serializable;

/**
 * 提现后的金元宝数据 
 */
public class NewReward implements Serializable {

    private int receivedGoldIngot;
    private int goldIngotBalance;
    /** 新人奖励是否已领 */
    private boolean receive;

    public boolean isReceive() {
        return receive;
    }

    public void setReceive(boolean receive) {
        this.receive = receive;
    }

    public int getReceivedGoldIngot() {
        return receivedGoldIngot;
    }

    public void setReceivedGoldIngot(int receivedGoldIngot) {
        this.receivedGoldIngot = receivedGoldIngot;
    }

    public int getGoldIngotBalance() {
        return goldIngotBalance;
    }

    public void setGoldIngotBalance(int goldIngotBalance) {
        this.goldIngotBalance = goldIngotBalance;
    }

}
