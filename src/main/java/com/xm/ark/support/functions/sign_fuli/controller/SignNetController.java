/*
 * Network helper for the sign info request. It builds a GET with an empty JSON body on a URL from
 * getUrl and sends it with the given listeners. There is no try/catch, so exceptions from building
 * or sending reach the caller.
 */
package com.xm.ark.support.functions.sign_fuli.controller;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.xm.ark.base.net.BaseNetController;
import com.solvotor.shortvideo.StringDecoder;

import org.json.JSONObject;

public class SignNetController extends BaseNetController {
    @Override
    protected String getFunName() {
        return StringDecoder.decode("");
    }

    protected SignNetController(Context context) {
        super(context);
    }

    void requestSignInfo(Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener) {
        requestBuilder().Url(getUrl(StringDecoder.decode(""))).Json(new JSONObject()).Success(responseListener).Fail(errorListener).Method(Request.Method.GET).build().request();
    }
}
