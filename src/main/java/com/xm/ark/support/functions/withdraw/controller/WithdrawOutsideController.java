/*
 * Host-facing withdrawal builder. newRequest clears parameters and listeners, and success, fail
 * and param fill them in. withdraw, withdrawTasks or customizeWithdrawApply then send through
 * WithdrawNetController. Replies arrive in notifySuccess or notifyFail, which read the listener
 * fields only when the reply comes. A newRequest made before an earlier reply arrives therefore
 * drops that reply's callbacks.
 */
package com.xm.ark.support.functions.withdraw.controller;

import android.content.Context;

import com.android.volley.VolleyError;
import com.xm.ark.support.functions.withdraw.ResultListener;
import com.xm.ark.support.functions.withdraw.data.WithdrawError;

import org.json.JSONObject;

/**
 * 给宿主调用的提现请求：收集参数，发起请求，回调成功/失败
 */
public class WithdrawOutsideController {

    private final WithdrawNetController netController;

    /**
     * Replaced rather than cleared by newRequest, so a body already handed to an in-flight request
     * is not changed.
     */
    private JSONObject params = new JSONObject();

    private ResultListener<JSONObject> successListener;

    private ResultListener<WithdrawError> failListener;

    public WithdrawOutsideController(Context context) {
        netController = new WithdrawNetController(context);
    }

    public WithdrawOutsideController newRequest() {
        params = new JSONObject();
        successListener = null;
        failListener = null;
        return this;
    }

    public WithdrawOutsideController success(ResultListener<JSONObject> listener) {
        successListener = listener;
        return this;
    }

    public WithdrawOutsideController fail(ResultListener<WithdrawError> listener) {
        failListener = listener;
        return this;
    }

    /**
     * If JSONObject rejects the key or value, the error is printed and the builder is returned
     * unchanged, so chaining continues.
     */
    public WithdrawOutsideController param(String key, Object value) {
        try {
            params.put(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    public void withdraw() {
        // Sends the collected params as the body.
        netController.withdraw(params, this::notifySuccess, this::notifyFail);
    }

    public void withdrawTasks() {
        // Ignores params; the task list always sends an empty body.
        netController.withdrawTasks(this::notifySuccess, this::notifyFail);
    }

    public void customizeWithdrawApply(String tradeNo, int type, double amount, int id) {
        // Also ignores params; the body is built from these arguments.
        netController.customizeWithdrawApply(tradeNo, type, amount, id, this::notifySuccess, this::notifyFail);
    }

    private void notifySuccess(JSONObject response) {
        // A missing listener means the reply is dropped without notice.
        if (successListener != null) {
            successListener.onResult(response);
        }
    }

    private void notifyFail(VolleyError error) {
        if (failListener != null) {
            // A null error still produces a WithdrawError, with a null message.
            failListener.onResult(new WithdrawError(error == null ? null : error.getMessage()));
        }
    }
}
