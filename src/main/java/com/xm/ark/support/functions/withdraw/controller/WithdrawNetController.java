/*
 * Volley client for the withdrawal endpoints, built on BaseNetController. Each public method
 * builds a JSON body and resolves a decoded path through getUrl. It then sends the body as a POST
 * through post, passing the server's JSONObject or error to the caller's listeners. Keys and paths
 * come from StringDecoder at call time. Exceptions while building or sending are printed and
 * swallowed, so in that case neither listener runs.
 */
package com.xm.ark.support.functions.withdraw.controller;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.xm.ark.base.net.BaseNetController;
import com.solvotor.shortvideo.StringDecoder;

import org.json.JSONObject;

/**
 * 提现接口
 */
public class WithdrawNetController extends BaseNetController {

    public WithdrawNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        // The decoded name BaseNetController asks its subclasses for.
        return StringDecoder.decode("");
    }

    /**
     * Every endpoint here goes through this helper, so all requests are POST with a JSON body.
     */
    private void post(String path, JSONObject json, Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        try {
            requestBuilder().Url(getUrl(path))
                    .Json(json)
                    .Success(listener)
                    .Fail(errorListener)
                    .Method(Request.Method.POST)
                    .build()
                    .request();
        } catch (Exception e) {
            // A failure while building or queuing the request is only printed, and neither
            // listener fires.
            e.printStackTrace();
        }
    }

    /**
     * Builds a JSONObject from alternating key and value strings. For example, json(k1, v1, k2,
     * v2) gives {k1: v1, k2: v2}.
     */
    private static JSONObject json(String... keyValues) {
        JSONObject json = new JSONObject();
        try {
            // The i + 1 < length test drops a trailing key that has no value. For example, (k1,
            // v1, k2) yields only {k1: v1}.
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                json.put(keyValues[i], keyValues[i + 1]);
            }
        } catch (Exception e) {
            // If a put fails, pairs added before it are kept, the later ones are skipped, and the
            // object is still returned.
            e.printStackTrace();
        }
        return json;
    }

    /**
     * 金币提现
     */
    public void withdraw(JSONObject params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // params is sent as given, and the caller owns its contents.
        post(StringDecoder.decode(""), params, listener, errorListener);
    }

    /**
     * 提现任务列表
     */
    public void withdrawTasks(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Sends an empty JSON body.
        post(StringDecoder.decode(""), new JSONObject(), listener, errorListener);
    }

    /**
     * 自定义金额提现
     */
    public void customizeWithdrawApply(String tradeNo, int type, double amount, int id,
            Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Four fields in argument order: trade number, account type, amount as a double, and tier
        // id.
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(""), tradeNo);
            json.put(StringDecoder.decode(""), type);
            json.put(StringDecoder.decode(""), amount);
            json.put(StringDecoder.decode(""), id);
        } catch (Exception e) {
            // A failing put leaves the later fields out, but the request below is still sent.
            e.printStackTrace();
        }
        post(StringDecoder.decode(""), json, listener, errorListener);
    }

    /**
     * 货币提现档位
     */
    public void pointsWithdrawPage(String coinCode, Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        // The body holds only the coin code under one decoded key.
        post(StringDecoder.decode(""), json(StringDecoder.decode(""), coinCode), listener, errorListener);
    }

    /**
     * 货币全部提现档位
     */
    public void pointsAllWithdrawPage(String coinCode, Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        // Same body shape as pointsWithdrawPage, sent to its own decoded path.
        post(StringDecoder.decode(""), json(StringDecoder.decode(""), coinCode), listener, errorListener);
    }

    /**
     * 按档位申请货币提现（微信）
     */
    public void withdrawApplyWithdrawId(String withdrawId, String coinCode,
            Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Two string pairs: withdraw id, then coin code.
        post(StringDecoder.decode(""), json(StringDecoder.decode(""), withdrawId, StringDecoder.decode(""), coinCode),
                listener, errorListener);
    }

    /**
     * 按档位申请货币提现
     *
     * @param accountType 1 微信，2 支付宝
     */
    public void withdrawApplyWithdrawId(int accountType, String withdrawId, String coinCode,
            Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Starts from the same two pairs as the other overload and then adds the account type as
        // an int.
        JSONObject json = json(StringDecoder.decode(""), withdrawId, StringDecoder.decode(""), coinCode);
        try {
            json.put(StringDecoder.decode(""), accountType);
        } catch (Exception e) {
            // If adding the type fails, the request still goes out without it.
            e.printStackTrace();
        }
        post(StringDecoder.decode(""), json, listener, errorListener);
    }
}
