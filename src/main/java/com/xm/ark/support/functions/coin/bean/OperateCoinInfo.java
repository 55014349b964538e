package com.xm.ark.support.functions.coin.bean;

import androidx.annotation.Keep;

/**
 * 加减货币结果
 */
@Keep
public class OperateCoinInfo {

    // 实际变动的数量，接口未返回时为 -1
    private double actualCoin;

    public double getActualCoin() {
        return actualCoin;
    }

    public void setActualCoin(double actualCoin) {
        this.actualCoin = actualCoin;
    }
}
