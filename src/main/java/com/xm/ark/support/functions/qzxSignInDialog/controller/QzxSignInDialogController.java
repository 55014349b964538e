package com.xm.ark.support.functions.qzxSignInDialog.controller;

import android.content.Context;

import com.android.volley.Request;
import com.xm.ark.base.net.BaseNetController;
import com.solvotor.shortvideo.StringDecoder;

import org.json.JSONObject;

/**
 * 签到弹窗的行为统计：把动作和扩展参数上报到服务端
 */
public class QzxSignInDialogController {
    private static volatile QzxSignInDialogController instance;
    private final NetController netController;

    public static QzxSignInDialogController getIns(Context context) {
        if (instance == null) {
            synchronized (QzxSignInDialogController.class) {
                if (instance == null) {
                    instance = new QzxSignInDialogController(context);
                }
            }
        }
        return instance;
    }

    private QzxSignInDialogController(Context context) {
        this.netController = new NetController(context.getApplicationContext());
    }

    public void requestQzxStatistics(String action, JSONObject ext) {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(""), action);
            json.put(StringDecoder.decode(""), ext == null ? new JSONObject() : ext);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        netController.report(json);
    }

    private static final class NetController extends BaseNetController {

        NetController(Context context) {
            super(context);
        }

        @Override
        protected String getFunName() {
            return StringDecoder.decode("");
        }

        void report(JSONObject json) {
            try {
                requestBuilder().Url(getUrl(StringDecoder.decode(""))).Json(json)
                        .Success(response -> { })
                        .Fail(error -> { })
                        .Method(Request.Method.POST).build().request();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
