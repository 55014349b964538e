/*
 * Application-wide entry point for sign-in dialog actions. Each public method fires a request
 * through SignDialogNetController and reports its states over the default EventBus instead of
 * returning results. Success responses are parsed with fastjson into bean classes and carried in
 * the events. Subscribers must be registered before a call to see every state it posts. The
 * instance is created lazily once and then shared.
 */
package com.xm.ark.support.functions.signInDialog.controller;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.beans.sign.SignInDoubleBean;
import com.xm.ark.base.beans.sign.SignInJddAwardBean;
import com.xm.ark.base.beans.sign.SignInShowAdBean;
import com.xm.ark.support.functions.signInDialog.event.SignInDataEvent;
import com.xm.ark.support.functions.signInDialog.event.SignInJddDataEvent;
import com.xm.ark.support.functions.signInDialog.event.SignInShowAdEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class SignInDialogController {
    /**
     * volatile, so the double-checked locking in getIns publishes a fully constructed instance to
     * other threads.
     */
    private static volatile SignInDialogController instance;
    private Context appContext;
    private final SignDialogNetController netController;

    /**
     * Only the first call's context is used. Later calls return the same instance whatever context
     * they pass.
     */
    public static SignInDialogController getIns(Context context) {
        if (instance == null) {
            synchronized (SignInDialogController.class) {
                if (instance == null) {
                    instance = new SignInDialogController(context);
                }
            }
        }
        return instance;
    }

    private SignInDialogController(Context context) {
        // Keeping the application context means the singleton does not hold on to an Activity.
        this.appContext = context.getApplicationContext();
        this.netController = new SignDialogNetController(this.appContext);
    }

    /**
     * Posts state 0 before the request, then state 1 with the parsed bean on success or state 2 on
     * error.
     */
    public void postDouble() {
        EventBus.getDefault().post(new SignInDataEvent(0));
        this.netController.requestDouble(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                SignInDoubleBean bean = JSON.parseObject(response.toString(), SignInDoubleBean.class);
                EventBus.getDefault().post(new SignInDataEvent(1, bean));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                EventBus.getDefault().post(new SignInDataEvent(2));
            }
        });
    }

    /**
     * No event is posted before the request. A null bean or a coin count of zero is reported as
     * state 3, the same as a network error. Only a nonzero count gives state 2 with the bean.
     */
    public void postJddSignInThreeTimesAward() {
        this.netController.requestJddSignInAward(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                SignInJddAwardBean bean = JSON.parseObject(response.toString(), SignInJddAwardBean.class);
                if (bean == null || bean.getCoinCount() == 0) {
                    EventBus.getDefault().post(new SignInJddDataEvent(3));
                    return;
                }
                EventBus.getDefault().post(new SignInJddDataEvent(2, bean));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                EventBus.getDefault().post(new SignInJddDataEvent(3));
            }
        });
    }

    /**
     * The event sequence mirrors postDouble: state 0 first, then state 1 with the parsed bean or
     * state 2 on error. useCase is passed through to the request URL.
     */
    public void hasShowCloseAd(int useCase) {
        EventBus.getDefault().post(new SignInShowAdEvent(0));
        this.netController.requestShowCloseAd(useCase, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                SignInShowAdBean bean = JSON.parseObject(response.toString(), SignInShowAdBean.class);
                EventBus.getDefault().post(new SignInShowAdEvent(1, bean));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                EventBus.getDefault().post(new SignInShowAdEvent(2));
            }
        });
    }
}
