/*
 * Process-wide singleton that sends a coin withdrawal with an empty parameter object and reports
 * only through EventBus. It posts WithdrawEvent(1) before the request. On success it posts
 * WithdrawEvent(2) with the parsed WithdrawBean, and on failure WithdrawEvent(3).
 */
package com.xm.ark.support.functions.withdraw.controller;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.xm.ark.base.common.events.WithdrawEvent;
import com.xm.ark.support.functions.withdraw.data.WithdrawBean;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 提现页的提现：结果通过 WithdrawEvent 发出（1 开始，2 成功，3 失败）
 */
public class WithdrawController {
    private static volatile WithdrawController instance;
    private final WithdrawNetController netController;

    /**
     * Double-checked locking on the volatile field. The first caller's context creates the
     * instance, and only its application context is kept.
     */
    public static WithdrawController getIns(Context context) {
        if (instance == null) {
            synchronized (WithdrawController.class) {
                if (instance == null) {
                    instance = new WithdrawController(context);
                }
            }
        }
        return instance;
    }

    private WithdrawController(Context context) {
        netController = new WithdrawNetController(context.getApplicationContext());
    }

    public void withdraw() {
        EventBus.getDefault().post(new WithdrawEvent(1));
        netController.withdraw(new JSONObject(), response -> {
            // The response is turned back into a string and mapped onto WithdrawBean field by
            // field name.
            WithdrawBean bean = JSON.parseObject(response.toString(), WithdrawBean.class);
            EventBus.getDefault().post(new WithdrawEvent(2, bean));
        }, error -> EventBus.getDefault().post(new WithdrawEvent(3)));
    }
}
