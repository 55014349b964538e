/*
 * Holds one int coin count, which is 0 until set.
 */
package com.xm.ark.base.beans.sign;

/**
 * 签到翻倍结果
 */
public class SignInDoubleBean {
    private int coinCount;

    public int getCoinCount() {
        return coinCount;
    }

    public void setCoinCount(int coinCount) {
        this.coinCount = coinCount;
    }
}
