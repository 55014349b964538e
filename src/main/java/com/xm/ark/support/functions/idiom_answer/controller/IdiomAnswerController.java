package com.xm.ark.support.functions.idiom_answer.controller;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.Response;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.net.NetRequestNotify;
import com.xm.ark.support.functions.idiom_answer.data.AnswerResultData;
import com.xm.ark.support.functions.idiom_answer.data.ExtraRewardData;
import com.xm.ark.support.functions.idiom_answer.data.HomeDataBean;
import com.xm.ark.support.functions.idiom_answer.event.GetExtraRewardResultEvent;
import com.solvotor.shortvideo.StringDecoder;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 成语答题：首页数据、提交答案、额外奖励、翻倍，并记录连续答题次数
 */
public class IdiomAnswerController {

    // 服务端未下发时：答对几次展示一次“更多挑战”
    private static final int DEFAULT_RIGHT_TIMES_INTERVAL = 3;

    private static volatile IdiomAnswerController instance;

    private final NetController netController;

    // 本次进入后连续答题次数
    private int continuousCount;

    // 连续答对次数，答错清零
    private int continuousRightCount;

    // 每答几题展示一次插屏，0 不展示
    private int showAdInterval;

    private int adShowIntervalWhenAnswerRightTimes = DEFAULT_RIGHT_TIMES_INTERVAL;

    public static IdiomAnswerController getIns(Context context) {
        if (instance == null) {
            synchronized (IdiomAnswerController.class) {
                if (instance == null) {
                    instance = new IdiomAnswerController(context);
                }
            }
        }
        return instance;
    }

    private IdiomAnswerController(Context context) {
        netController = new NetController(context.getApplicationContext());
    }

    public int getContinuousCount() {
        return continuousCount;
    }

    public int getContinuousRightCount() {
        return continuousRightCount;
    }

    public int getShowAdInterval() {
        return showAdInterval;
    }

    public int getAdShowIntervalWhenAnswerRightTimes() {
        return adShowIntervalWhenAnswerRightTimes;
    }

    public void getHomeData(final ICommonRequestListener<HomeDataBean> listener) {
        netController.request(NetController.PATH_HOME, new JSONObject(), Request.Method.GET, response -> {
            HomeDataBean bean = JSON.parseObject(response.toString(), HomeDataBean.class);
            showAdInterval = Math.max(0, response.optInt(StringDecoder.decode(""), showAdInterval));
            int rightTimes = response.optInt(StringDecoder.decode(""), adShowIntervalWhenAnswerRightTimes);
            adShowIntervalWhenAnswerRightTimes = rightTimes > 0 ? rightTimes : DEFAULT_RIGHT_TIMES_INTERVAL;
            if (bean == null) {
                NetRequestNotify.error(listener, null);
            } else {
                NetRequestNotify.success(listener, bean);
            }
        }, error -> NetRequestNotify.error(listener, error.getMessage()));
    }

    /**
     * 提交答案
     */
    public void answer(int subjectId, String answer, final ICommonRequestListener<AnswerResultData> listener) {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(""), subjectId);
            json.put(StringDecoder.decode(""), answer);
        } catch (Exception e) {
            e.printStackTrace();
        }
        netController.request(NetController.PATH_ANSWER, json, Request.Method.POST, response -> {
            AnswerResultData data = JSON.parseObject(response.toString(), AnswerResultData.class);
            if (data == null) {
                NetRequestNotify.error(listener, null);
                return;
            }
            onAnswered(data.isAnswerStatus());
            NetRequestNotify.success(listener, data);
        }, error -> NetRequestNotify.error(listener, error.getMessage()));
    }

    void onAnswered(boolean right) {
        continuousCount++;
        if (right) {
            continuousRightCount++;
        } else {
            continuousRightCount = 0;
        }
    }

    public void getExtraRewardList(final ICommonRequestListener<ExtraRewardData> listener) {
        netController.request(NetController.PATH_EXTRA_LIST, new JSONObject(), Request.Method.GET, response -> {
            ExtraRewardData data = JSON.parseObject(response.toString(), ExtraRewardData.class);
            if (data == null) {
                NetRequestNotify.error(listener, null);
            } else {
                NetRequestNotify.success(listener, data);
            }
        }, error -> NetRequestNotify.error(listener, error.getMessage()));
    }

    /**
     * 领取额外奖励，结果通过 GetExtraRewardResultEvent 发出
     */
    public void receiveExtraReward(int rewardId) {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(""), rewardId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        netController.request(NetController.PATH_EXTRA_RECEIVE, json, Request.Method.POST, response -> {
            ExtraRewardData data = JSON.parseObject(response.toString(), ExtraRewardData.class);
            EventBus.getDefault().post(new GetExtraRewardResultEvent(1, data));
        }, error -> EventBus.getDefault().post(new GetExtraRewardResultEvent(2, null)));
    }

    /**
     * 看完视频后翻倍本题奖励
     */
    public void requestDoubleReward(final ICommonRequestListener<JSONObject> listener) {
        netController.request(NetController.PATH_DOUBLE, new JSONObject(), Request.Method.POST, response -> {
            if (listener != null) {
                NetRequestNotify.success(listener, response);
            }
        }, error -> {
            if (listener != null) {
                NetRequestNotify.error(listener, error.getMessage());
            }
        });
    }

    private static final class NetController extends BaseNetController {

        static final String PATH_HOME = StringDecoder.decode("");
        static final String PATH_ANSWER = StringDecoder.decode("");
        static final String PATH_EXTRA_LIST = StringDecoder.decode("");
        static final String PATH_EXTRA_RECEIVE = StringDecoder.decode("");
        static final String PATH_DOUBLE = StringDecoder.decode("");

        NetController(Context context) {
            super(context);
        }

        @Override
        protected String getFunName() {
            return StringDecoder.decode("");
        }

        void request(String path, JSONObject json, int method, Response.Listener<JSONObject> listener,
                Response.ErrorListener errorListener) {
            try {
                requestBuilder().Url(getUrl(path)).Json(json).Success(listener).Fail(errorListener)
                        .Method(method).build().request();
            } catch (Exception e) {
                errorListener.onErrorResponse(new com.android.volley.VolleyError(e));
            }
        }
    }
}
