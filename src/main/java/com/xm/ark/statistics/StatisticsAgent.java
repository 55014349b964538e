package com.xm.ark.statistics;

import android.content.Context;
import android.text.TextUtils;

import com.xm.ark.sensorsdata.SensorsTracker;
import com.solvotor.shortvideo.StringDecoder;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SDK 统计入口: 整理事件属性后交给神策打点
 */
public class StatisticsAgent {

    private static volatile StatisticsAgent sInstance;

    private final Context mContext;
    private volatile boolean mActive = true;
    private volatile boolean mStarted;
    private String mWindowName;

    private StatisticsAgent(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static StatisticsAgent getInstance(Context context) {
        if (sInstance == null) {
            synchronized (StatisticsAgent.class) {
                if (sInstance == null) {
                    sInstance = new StatisticsAgent(context);
                }
            }
        }
        return sInstance;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * 开始统计
     */
    public void start() {
        mStarted = true;
    }

    public boolean isStarted() {
        return mStarted;
    }

    /**
     * 隐私状态变化: 不活跃时不再打点
     */
    public void onActiveChanged(boolean active) {
        mActive = active;
    }

    public void track(String eventName, JSONObject properties) {
        if (!mActive || TextUtils.isEmpty(eventName)) {
            return;
        }
        SensorsTracker.getInstance().track(eventName, properties != null ? properties : new JSONObject());
    }

    public void track(String eventName, Map<String, ?> properties) {
        track(eventName, toJson(properties));
    }

    /**
     * 单个属性的事件
     */
    public void trackEvent(String eventName, String value) {
        track(eventName, put(new JSONObject(), StringDecoder.decode(""), value));
    }

    /**
     * 弹窗/页面内的操作: 来源, 操作, 附加说明
     */
    public void trackClick(String fromTitle, String action, String extra) {
        track(StringDecoder.decode(""), actionJson(fromTitle, action, extra));
    }

    public void setWindowName(String windowName) {
        mWindowName = windowName;
    }

    public void trackWindow(String windowName) {
        mWindowName = windowName;
        track(StringDecoder.decode(""), put(new JSONObject(), StringDecoder.decode(""), windowName));
    }

    public void trackActivityShow(String entrance, String source) {
        JSONObject json = new JSONObject();
        put(json, StringDecoder.decode(""), entrance);
        put(json, StringDecoder.decode(""), source);
        track(StringDecoder.decode(""), json);
    }

    /**
     * 广告事件: 类型, 广告位, 广告源, 源广告位, 说明
     */
    public void uploadAdEvent(int type, String adPosId, String source, String sourceId, String msg) {
        JSONObject json = new JSONObject();
        put(json, StringDecoder.decode(""), type);
        put(json, StringDecoder.decode(""), adPosId);
        put(json, StringDecoder.decode(""), source);
        put(json, StringDecoder.decode(""), sourceId);
        put(json, StringDecoder.decode(""), msg);
        track(StringDecoder.decode(""), json);
    }

    private JSONObject actionJson(String fromTitle, String action, String extra) {
        JSONObject json = new JSONObject();
        put(json, StringDecoder.decode(""), fromTitle);
        put(json, StringDecoder.decode(""), action);
        put(json, StringDecoder.decode(""), extra);
        if (mWindowName != null) {
            put(json, StringDecoder.decode(""), mWindowName);
        }
        return json;
    }

    private static JSONObject toJson(Map<String, ?> map) {
        JSONObject json = new JSONObject();
        if (map != null) {
            for (Map.Entry<String, ?> entry : map.entrySet()) {
                put(json, entry.getKey(), entry.getValue());
            }
        }
        return json;
    }

    private static JSONObject put(JSONObject json, String key, Object value) {
        if (key == null) {
            return json;
        }
        try {
            json.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
