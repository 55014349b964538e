/*
 * Serializable result of a gold ingot claim, holding two ints, receiveGoldIngot and goldIngot,
 * each with a plain getter and setter.
 */
package com.solvotor.shortvideo.module.video.bean;

import java.io.Serializable;

/**
 * 领取金元宝结果 
 */
public class GoldReceiveBean implements Serializable {

    /**
     * Both ints default to 0, so a zero here reads the same as a missing value.
     */
    private int receiveGoldIngot;
    private int goldIngot;

    public int getReceiveGoldIngot() {
        return receiveGoldIngot;
    }

    public void setReceiveGoldIngot(int receiveGoldIngot) {
        this.receiveGoldIngot = receiveGoldIngot;
    }

    public int getGoldIngot() {
        return goldIngot;
    }

    public void setGoldIngot(int goldIngot) {
        this.goldIngot = goldIngot;
    }

}
