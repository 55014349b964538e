/*
 * Mutable holder pairing a CoinBean with a BigDecimal balance; both stay null until set, so
 * readers must handle a missing coin object or balance.
 */
package com.xm.ark.base.common.account;

import java.math.BigDecimal;

/**
 * 用户信息: 金币与余额
 */
public class UserInfoBean {
    private CoinBean userCoin;
    private BigDecimal balance;

    public CoinBean getUserCoin() {
        return userCoin;
    }

    public void setUserCoin(CoinBean userCoin) {
        this.userCoin = userCoin;
    }

    public BigDecimal getBalance() {
        return balance;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }
}
