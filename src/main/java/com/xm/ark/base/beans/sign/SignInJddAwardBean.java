/*
 * Same shape as SignInDoubleBean: one coin count, defaulting to 0.
 */
package com.xm.ark.base.beans.sign;

/**
 * 签到奖励结果
 */
public class SignInJddAwardBean {
    private int coinCount;

    public int getCoinCount() {
        return coinCount;
    }

    public void setCoinCount(int coinCount) {
        this.coinCount = coinCount;
    }
}
