/*
 * Process-wide singleton that starts the wheel network calls and reports how they went. Most
 * request methods post a WheelEvent code through the default EventBus before the call and another
 * code on success or failure, attaching the parsed bean to success events. The overloads that take
 * an ICommonRequestListener instead send results through the small listener adapters. Network work
 * is handed to WheelNetController, built on the application context. A counter goes up on each
 * successful lottery reply, and markLastAutoPopIntervalTime copies it, so callers can compare
 * draws since the last mark with getShowAdInterval.
 */
package com.xm.ark.support.functions.wheel.controller;

import android.content.Context;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.xm.ark.adcore.config.ConfigManager;
import com.xm.ark.adcore.config.data.ConfigBean;
import com.xm.ark.adcore.utils.common.RewardUnitUtils;
import com.xm.ark.base.common.events.WheelEvent;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.net.NetErrorHandler;
import com.obraren.tool.utils.ThreadUtils2;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.xm.ark.support.functions.wheel.data.WheelDataBean;
import com.xm.ark.support.functions.wheel.data.WheelGetRedPacketReward;
import com.xm.ark.support.functions.wheel.data.WheelGetReward;
import com.xm.ark.support.functions.wheel.data.WheelLotteyDarwBean;
import com.solvotor.shortvideo.StringDecoder;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 大转盘互动管理类
 */
public class WheelController {


    public static final int DEFAULT_VALUE = 0;
    /**
     * volatile, so the double-checked locking in getIns hands other threads a fully built
     * instance.
     */
    private static volatile WheelController instance;
    private WheelNetController netController;
    private Context appContext;
    private static String logTag = StringDecoder.decode("");
    /**
     * Number of successful lottery replies since the singleton was created; written only in
     * requestLotteryDarw's success callback.
     */
    private int continueCount;
    /**
     * Copy of continueCount taken by markLastAutoPopIntervalTime; volatile, so readers on other
     * threads see the latest mark.
     */
    private volatile int lastAutoPopIntervalTime;

    private WheelController(Context mContext) {
        // Only the application context is kept, so the singleton holds no reference to an
        // activity.
        this.appContext = mContext.getApplicationContext();
        this.netController = new WheelNetController(mContext.getApplicationContext());
    }


    /**
     * The context from the first call is used; later calls ignore their argument and return the
     * existing instance.
     */
    public static WheelController getIns(Context appCtx) {
        if (instance == null) {
            synchronized (WheelController.class) {
                if (instance == null) {
                    instance = new WheelController(appCtx);
                }
            }
        }

        return instance;
    }

    public int getContinueCount() {
        return this.continueCount;
    }

    public int getLastAutoPopIntervalTime() {
        return this.lastAutoPopIntervalTime;
    }

    public int getShowAdInterval() {
        ConfigBean configBean = ConfigManager.getInstance(appContext).getConfig();
        // Returns 0 while no config has been loaded.
        if (configBean == null) {
            return 0;
        } else {
            return configBean.getTurnTablePopInterval();
        }
    }

    public void markLastAutoPopIntervalTime() {
        // Example: a mark after 7 draws stores 7; three more successful draws make continueCount
        // 10, so the two values differ by 3 draws since the mark.
        this.lastAutoPopIntervalTime = this.continueCount;
    }

    public void requestCountdownTimeConfig(ICommonRequestListener<JSONObject> listener) {
        this.netController.requestCountdownConfig(new SuccessNotifyListener(listener), new NotifyErrorListener(listener));
    }

    public void requestLotteryDarw() {
        // Event 4 is posted before the request; success posts 6 with the parsed bean, and failure
        // posts 5 and then hands the error to NetErrorHandler.
        EventBus.getDefault().post(new WheelEvent(4));
        this.netController.requestLottery(new com.android.volley.Response.Listener<JSONObject>() {
            public void onResponse(JSONObject jsonObject) {
                // Incremented before parsing, so a reply whose body fails to parse still adds to
                // the count.
                WheelController.this.continueCount++;
                WheelLotteyDarwBean bean = JSON.parseObject(jsonObject.toString(), WheelLotteyDarwBean.class);
                EventBus.getDefault().post(new WheelEvent(6, bean));
            }
        }, new com.android.volley.Response.ErrorListener() {
            public void onErrorResponse(VolleyError volleyError) {
                EventBus.getDefault().post(new WheelEvent(5));
                NetErrorHandler.handleNetError(WheelController.this.appContext, volleyError);
            }
        });
    }

    public void requestWheelClickAdReward() {
        this.netController.requestClickAdReward(new com.android.volley.Response.Listener<JSONObject>() {
            public void onResponse(JSONObject jsonObject) {
                // The reward sits in a nested object under a key from StringDecoder; if that
                // object is missing, or its value is zero or less, nothing is shown.
                JSONObject ret = jsonObject.optJSONObject(StringDecoder.decode(""));
                if (ret != null) {
                    final int rewardValue = ret.optInt(StringDecoder.decode(""));
                    if (rewardValue > 0) {
                        // The toast is posted to the main thread, with the reward value and the
                        // unit from RewardUnitUtils filled into a pattern from StringDecoder.
                        ThreadUtils2.runOnMainThread(new Runnable() {
                            public void run() {
                                ToastUtils.makeText(WheelController.this.appContext, String.format(StringDecoder.decode(""), Integer.valueOf(rewardValue), RewardUnitUtils.getRewardUnit2()),Toast.LENGTH_LONG).show();
                            }
                        });
                    }

                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            public void onErrorResponse(VolleyError volleyError) {
                String tag = WheelController.logTag;
                String message = StringDecoder.decode("");
                volleyError.getMessage();
            }
        });
    }

    public void requestWheelCoinDouble(long gold, int times, int tag) {
        // Posts 10 before the request, 12 on success and 11 on failure; on failure,
        // NetErrorHandler runs before the event is posted.
        EventBus.getDefault().post(new WheelEvent(10));
        // WheelNetController.requestCoinDouble sends gold, times and tag as the JSON body.
        this.netController.requestCoinDouble(gold, times, tag, new com.android.volley.Response.Listener<JSONObject>() {
            public void onResponse(JSONObject jsonObject) {
                EventBus.getDefault().post(new WheelEvent(12));
            }
        }, new com.android.volley.Response.ErrorListener() {
            public void onErrorResponse(VolleyError volleyError) {
                NetErrorHandler.handleNetError(WheelController.this.appContext, volleyError);
                EventBus.getDefault().post(new WheelEvent(11));
            }
        });
    }

    public void requestWheelData() {
        // Posts 1 before loading, 3 with the parsed WheelDataBean on success, and 2 on failure,
        // with no error handling beyond that event.
        EventBus.getDefault().post(new WheelEvent(1));
        this.netController.requestWheelData(new com.android.volley.Response.Listener<JSONObject>() {
            public void onResponse(JSONObject jsonObject) {
                WheelDataBean bean = JSON.parseObject(jsonObject.toString(), WheelDataBean.class);
                EventBus.getDefault().post(new WheelEvent(3, bean));
            }
        }, new com.android.volley.Response.ErrorListener() {
            public void onErrorResponse(VolleyError volleyError) {
                EventBus.getDefault().post(new WheelEvent(2));
            }
        });
    }

    public void requestWheelGetReward(int id, ICommonRequestListener<WheelGetReward> listener) {
        // Listener variant: results go through RewardResponseListener and ErrorNotifyListener
        // instead of EventBus, and failures reach the listener without a message.
        this.netController.requestRewardDetail(id, new RewardResponseListener(listener), new ErrorNotifyListener(listener));
    }

    public void requestWheelRedPacketReward(ICommonRequestListener<WheelGetRedPacketReward> listener) {
        // Red packet failures go through MessageErrorListener, so the Volley message reaches the
        // listener.
        this.netController.requestRedPacketReward(new RedPacketResponseListener(listener), new MessageErrorListener(listener));
    }

    /**
     * Same request as the listener overload above, but reported on EventBus: 7 before the call, 9
     * with the parsed bean, 8 on failure.
     */
    public void requestWheelGetReward(int id) {
        EventBus.getDefault().post(new WheelEvent(7));
        this.netController.requestRewardDetail(id, new com.android.volley.Response.Listener<JSONObject>() {
            public void onResponse(JSONObject jsonObject) {
                WheelGetReward bean = JSON.parseObject(jsonObject.toString(), WheelGetReward.class);
                EventBus.getDefault().post(new WheelEvent(9, bean));
            }
        }, new com.android.volley.Response.ErrorListener() {
            public void onErrorResponse(VolleyError volleyError) {
                EventBus.getDefault().post(new WheelEvent(8));
            }
        });
    }
}
