package com.xm.ark.support.functions.WinningDialog.controller;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.xm.ark.base.common.events.ThirdPartyDataEvent;
import com.xm.ark.base.net.BaseNetController;
import com.solvotor.shortvideo.StringDecoder;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 中奖弹窗的第三方翻倍：按宿主给的请求描述发起翻倍请求，结果通过 ThirdPartyDataEvent 发出（1 成功，2 失败）
 */
public class WinningDialogController {
    private static volatile WinningDialogController instance;
    private final NetController netController;

    public static WinningDialogController getIns(Context context) {
        if (instance == null) {
            synchronized (WinningDialogController.class) {
                if (instance == null) {
                    instance = new WinningDialogController(context);
                }
            }
        }
        return instance;
    }

    private WinningDialogController(Context context) {
        netController = new NetController(context.getApplicationContext());
    }

    public void thirdPartyDouble(String requestJson) {
        String url = null;
        JSONObject params = null;
        try {
            JSONObject request = new JSONObject(requestJson);
            url = request.optString(StringDecoder.decode(""));
            params = request.optJSONObject(StringDecoder.decode(""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(url)) {
            EventBus.getDefault().post(new ThirdPartyDataEvent(2));
            return;
        }
        netController.request(url, params == null ? new JSONObject() : params);
    }

    private static final class NetController extends BaseNetController {

        NetController(Context context) {
            super(context);
        }

        @Override
        protected String getFunName() {
            return StringDecoder.decode("");
        }

        void request(String url, JSONObject params) {
            try {
                requestBuilder().Url(url).Json(params)
                        .Success(response -> EventBus.getDefault().post(new ThirdPartyDataEvent(1)))
                        .Fail(error -> EventBus.getDefault().post(new ThirdPartyDataEvent(2)))
                        .Method(Request.Method.POST).build().request();
            } catch (Exception e) {
                EventBus.getDefault().post(new ThirdPartyDataEvent(2));
            }
        }
    }
}
