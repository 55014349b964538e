/*
 * Withdrawal result mapped from the server response by field name. It carries the coins left and
 * the amount still withdrawable. WithdrawController posts it inside its success event.
 */
package com.xm.ark.support.functions.withdraw.data;

import androidx.annotation.Keep;

/**
 * 提现结果
 */
@Keep
public class WithdrawBean {

    // 提现后剩余的金币
    private int remainderCoin;

    // 还可提现的金额
    private double extractableMoney;

    public int getRemainderCoin() {
        return remainderCoin;
    }

    public void setRemainderCoin(int remainderCoin) {
        this.remainderCoin = remainderCoin;
    }

    public double getExtractableMoney() {
        return extractableMoney;
    }

    public void setExtractableMoney(double extractableMoney) {
        this.extractableMoney = extractableMoney;
    }
}
