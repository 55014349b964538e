/*
 * Chainable withdrawal request. newRequest starts fresh, each setter returns an IWithdraw for
 * chaining, and withdraw sends it.
 */
package com.xm.ark.support.functions.withdraw.controller;

import com.xm.ark.support.functions.withdraw.ResultListener;
import com.xm.ark.support.functions.withdraw.data.WithdrawError;

import org.json.JSONObject;

/**
 * 提现请求
 */
public interface IWithdraw {

    IWithdraw newRequest();

    IWithdraw success(ResultListener<JSONObject> listener);

    IWithdraw fail(ResultListener<WithdrawError> listener);

    IWithdraw withdrawId(int id);

    void withdraw();
}
