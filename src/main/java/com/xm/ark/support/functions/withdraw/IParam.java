package com.xm.ark.support.functions.withdraw;

/**
 * 自定义提现与提现任务
 */
public interface IParam {

    /**
     * @param type   1 微信，2 支付宝
     * @param amount 提现金额
     * @param id     提现档位
     */
    void customizeWithdrawApply(int type, double amount, int id);

    void customizeWithdrawApply(String tradeNo, int type, double amount, int id);

    void withdrawTasks();
}
