/*
 * Immutable order request holding a commodity id and a quantity, both set once in the constructor.
 * Neither value is checked, so a null id or a zero count passes through.
 */
package com.xm.ark.support.functions.innerbuy;

/**
 * 下单参数：商品与数量
 */
public class OrderConfig {

    private final String commodityID;

    private final int commodityNum;

    public OrderConfig(String commodityID, int commodityNum) {
        this.commodityID = commodityID;
        this.commodityNum = commodityNum;
    }

    public String getCommodityID() {
        return commodityID;
    }

    public int getCommodityNum() {
        return commodityNum;
    }
}
