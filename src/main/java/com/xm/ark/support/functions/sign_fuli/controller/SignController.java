/*
 * Shared entry point for loading sign info. getSignInfo sends the request through
 * SignNetController and parses the JSON reply into a SignInfoBean with fastjson. It then hands the
 * bean, or the error message, to the caller's listener on the main thread via ThreadUtils2.
 * Results go to a listener rather than to an event bus.
 */
package com.xm.ark.support.functions.sign_fuli.controller;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.net.ICommonRequestListener;
import com.obraren.tool.utils.ThreadUtils2;
import com.xm.ark.support.functions.sign_fuli.data.SignInfoBean;

import org.json.JSONObject;

public class SignController {
    /**
     * The constructor is public, so separate instances can exist beside this shared one.
     */
    private static volatile SignController sInstance = null;
    private Context appContext;
    private final SignNetController netController;

    /**
     * Double-checked locking on the class. Only the first caller's context is used, and later
     * calls get the same object.
     */
    public static SignController getsIns(Context context) {
        if (sInstance == null) {
            synchronized (SignController.class) {
                if (sInstance == null) {
                    sInstance = new SignController(context);
                }
            }
        }
        return sInstance;
    }

    public SignController(Context context) {
        this.appContext = context.getApplicationContext();
        this.netController = new SignNetController(this.appContext);
    }

    public void getSignInfo(final ICommonRequestListener<SignInfoBean> listener) {
        this.netController.requestSignInfo(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Parsing runs on the callback thread before the hop to the main thread. The bean
                // is final so the Runnable can capture it.
                final SignInfoBean bean = JSON.parseObject(response.toString(), SignInfoBean.class);
                // With a null listener the response is still parsed, then discarded.
                if (listener != null) {
                    ThreadUtils2.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(bean);
                        }
                    });
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(final VolleyError error) {
                if (listener != null) {
                    ThreadUtils2.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            // Only the error's message string is passed on, and
                            // Throwable.getMessage may return null.
                            listener.onFail(error.getMessage());
                        }
                    });
                }
            }
        });
    }
}
