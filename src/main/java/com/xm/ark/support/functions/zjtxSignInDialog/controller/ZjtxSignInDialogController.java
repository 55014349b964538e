package com.xm.ark.support.functions.zjtxSignInDialog.controller;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.Response;
import com.xm.ark.base.beans.sign.SignInShowAdBean;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.support.functions.zjtxSignInDialog.event.ZjtxSignInDataEvent;
import com.xm.ark.support.functions.zjtxSignInDialog.event.ZjtxSignInShowAdEvent;
import com.solvotor.shortvideo.StringDecoder;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 签到弹窗（zjtx 样式）的接口：翻倍领取、关闭时是否展示广告，结果通过 EventBus 发出
 */
public class ZjtxSignInDialogController {
    private static volatile ZjtxSignInDialogController instance;
    private final NetController netController;

    public static ZjtxSignInDialogController getIns(Context context) {
        if (instance == null) {
            synchronized (ZjtxSignInDialogController.class) {
                if (instance == null) {
                    instance = new ZjtxSignInDialogController(context);
                }
            }
        }
        return instance;
    }

    private ZjtxSignInDialogController(Context context) {
        this.netController = new NetController(context.getApplicationContext());
    }

    public void postDouble() {
        EventBus.getDefault().post(new ZjtxSignInDataEvent(0));
        netController.requestDouble(
                response -> EventBus.getDefault().post(new ZjtxSignInDataEvent(1, response)),
                error -> EventBus.getDefault().post(new ZjtxSignInDataEvent(2)));
    }

    public void hasShowCloseAd(int useCase) {
        EventBus.getDefault().post(new ZjtxSignInShowAdEvent(0));
        netController.requestShowCloseAd(useCase,
                response -> {
                    SignInShowAdBean bean = JSON.parseObject(response.toString(), SignInShowAdBean.class);
                    EventBus.getDefault().post(new ZjtxSignInShowAdEvent(1, bean));
                },
                error -> EventBus.getDefault().post(new ZjtxSignInShowAdEvent(2)));
    }

    private static final class NetController extends BaseNetController {

        NetController(Context context) {
            super(context);
        }

        @Override
        protected String getFunName() {
            return StringDecoder.decode("");
        }

        void requestDouble(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
            request(getUrl(StringDecoder.decode("")), Request.Method.POST, listener, errorListener);
        }

        void requestShowCloseAd(int useCase, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
            request(getUrl(StringDecoder.decode(""), StringDecoder.decode("") + useCase), Request.Method.GET, listener, errorListener);
        }

        private void request(String url, int method, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
            try {
                requestBuilder().Url(url).Json(new JSONObject()).Success(listener).Fail(errorListener).Method(method).build().request();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
