package com.xm.ark.support.functions.wechatTask;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.xm.ark.adcore.core.launch.LaunchHelper;
import com.xm.ark.base.net.BaseNetController;
import com.solvotor.shortvideo.StringDecoder;

import org.json.JSONObject;

/**
 * 微信任务：按位置拉取任务，有任务时按跳转协议执行
 */
public class WechatTaskController {
    private static volatile WechatTaskController instance;
    private final Context appContext;
    private final NetController netController;

    public static WechatTaskController getIns(Context context) {
        if (instance == null) {
            synchronized (WechatTaskController.class) {
                if (instance == null) {
                    instance = new WechatTaskController(context);
                }
            }
        }
        return instance;
    }

    private WechatTaskController(Context context) {
        appContext = context.getApplicationContext();
        netController = new NetController(appContext);
    }

    public void getAndExecWxTask(String position) {
        netController.requestTask(position, this::execTask);
    }

    private void execTask(JSONObject response) {
        JSONObject task = response == null ? null : response.optJSONObject(StringDecoder.decode(""));
        String launchParams = task == null ? null : task.optString(StringDecoder.decode(""));
        if (!TextUtils.isEmpty(launchParams)) {
            LaunchHelper.launch(appContext, launchParams);
        }
    }

    private static final class NetController extends BaseNetController {

        NetController(Context context) {
            super(context);
        }

        @Override
        protected String getFunName() {
            return StringDecoder.decode("");
        }

        void requestTask(String position, com.android.volley.Response.Listener<JSONObject> listener) {
            try {
                JSONObject json = new JSONObject();
                json.put(StringDecoder.decode(""), position);
                requestBuilder().Url(getUrl(StringDecoder.decode(""))).Json(json)
                        .Success(listener)
                        .Fail(error -> { })
                        .Method(Request.Method.POST).build().request();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
