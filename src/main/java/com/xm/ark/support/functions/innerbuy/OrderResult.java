/*
 * Mutable holder for one order id; it stays null until setOrderId runs.
 */
package com.xm.ark.support.functions.innerbuy;

/**
 * 支付完成的订单
 */
public class OrderResult {

    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
