/*
 * Serializable withdrawal result holding one string, money.
 */
package com.solvotor.shortvideo.module.video.bean;

import java.io.Serializable;

/**
 * 金元宝提现结果 
 */
public class WithDrawGoldBean implements Serializable {

    /**
     * A string rather than a number, so the amount text keeps exactly the digits it was sent with.
     */
    private String money;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

}
