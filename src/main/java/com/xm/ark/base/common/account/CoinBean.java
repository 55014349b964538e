/*
 * Mutable holder for a user's total coins and today's coins, both plain ints that stay 0 until
 * set.
 */
package com.xm.ark.base.common.account;

/**
 * 用户金币
 */
public class CoinBean {
    private int coin;
    private int todayCoin;

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public int getTodayCoin() {
        return todayCoin;
    }

    public void setTodayCoin(int todayCoin) {
        this.todayCoin = todayCoin;
    }
}
