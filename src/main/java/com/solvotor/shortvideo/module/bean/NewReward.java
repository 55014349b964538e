package com.solvotor.shortvideo.module.bean;

import java.io.Serializable;

/**
 * 提现后的金元宝数据 
 */
public class NewReward implements Serializable {

    private int receivedGoldIngot;
    private int goldIngotBalance;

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
