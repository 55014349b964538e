/*
 * Builds and sends each wheel HTTP request through BaseNetController's request builder. Each
 * method resolves a path with getUrl, prepares a JSON body, attaches the caller's Volley success
 * and error listeners, and picks GET or POST before building and sending. Only requestCoinDouble
 * fills the body; every other method sends an empty JSON object. Any exception thrown while
 * building or sending is caught and printed, and in that case neither listener is called.
 */
package com.xm.ark.support.functions.wheel.controller;

import android.content.Context;

import com.android.volley.Response;
import com.xm.ark.base.net.BaseNetController;
import com.solvotor.shortvideo.StringDecoder;

import org.json.JSONObject;

public class WheelNetController extends BaseNetController {
    private final String className = this.getClass().getSimpleName();

    /**
     * Protected constructor; WheelController creates it with the application context.
     */
    protected WheelNetController(Context context) {
        super( context );
    }

    @Override
    protected String getFunName() {
        return StringDecoder.decode("");
    }

    /**
     * POST with an empty body; the reply reaches WheelController's lottery callbacks.
     */
    void requestLottery(Response.Listener<JSONObject> mResponseListener, Response.ErrorListener error) {
        String url = this.getUrl(StringDecoder.decode(""));

        try {
            JSONObject json = new JSONObject();
            this.requestBuilder()
                    .Url(url).Json(json).Success(mResponseListener).Fail(error).Method(com.android.volley.Request.Method.POST).build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Ad click reward request: a POST with an empty body; WheelController reads the reward value
     * from the reply.
     */
    void requestClickAdReward(Response.Listener<JSONObject> mResponseListener, Response.ErrorListener error) {
        String url = this.getUrl(StringDecoder.decode(""));

        try {
            JSONObject json = new JSONObject();
            this.requestBuilder()
                    .Url(url).Json(json).Success(mResponseListener).Fail(error).Method(com.android.volley.Request.Method.POST).build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Wheel data is fetched with GET, still passing an empty JSON object to the builder.
     */
    void requestWheelData(Response.Listener<JSONObject> mResponseListener, Response.ErrorListener error) {
        String url = this.getUrl(StringDecoder.decode(""));

        try {
            JSONObject json = new JSONObject();
            this.requestBuilder()
                    .Url(url).Json(json).Success(mResponseListener).Fail(error).Method(com.android.volley.Request.Method.GET).build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    void requestRewardDetail(int id, Response.Listener<JSONObject> mResponseListener, Response.ErrorListener error) {
        // The id is appended to the path from StringDecoder, so each reward id has its own URL;
        // for example, id 12 makes the path end in 12.
        String url = this.getUrl(StringDecoder.decode("") + id);

        try {
            JSONObject json = new JSONObject();
            this.requestBuilder()
                    .Url(url).Json(json)
                    .Success(mResponseListener).Fail(error).Method(com.android.volley.Request.Method.GET).build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    void requestCoinDouble(long gold, int times, int tag, Response.Listener<JSONObject> mResponseListener, Response.ErrorListener error) {
        String url = this.getUrl(StringDecoder.decode(""));

        try {
            JSONObject json = new JSONObject();
            // times, gold and tag go into the body under keys from StringDecoder; JSONObject.put
            // can throw JSONException, which the catch below handles along with any build error.
            json.put(StringDecoder.decode(""), times);
            json.put(StringDecoder.decode(""), gold);
            json.put(StringDecoder.decode(""), tag);
            this.requestBuilder().Url(url).Json(json).Success(mResponseListener).Fail(error).Method(
                    com.android.volley.Request.Method.POST).build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Countdown config request: a POST with an empty body; WheelController wraps the caller's
     * listener in SuccessNotifyListener and NotifyErrorListener.
     */
    void requestCountdownConfig(Response.Listener<JSONObject> mResponseListener, Response.ErrorListener error) {
        String url = this.getUrl(StringDecoder.decode(""));

        try {
            JSONObject json = new JSONObject();
            this.requestBuilder().Url(url).Json(json).Success(mResponseListener).Fail(error).Method(com.android.volley.Request.Method.POST).build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Red packet reward request, also a POST with an empty body; its reply is parsed by
     * RedPacketResponseListener.
     */
    void requestRedPacketReward(Response.Listener<JSONObject> mResponseListener, Response.ErrorListener error) {
        String url = this.getUrl(StringDecoder.decode(""));

        try {
            JSONObject json = new JSONObject();
            this.requestBuilder()
                    .Url(url)
                    .Json(json)
                    .Success(mResponseListener).Fail(error).Method(com.android.volley.Request.Method.POST).build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
