/*
 * Builds and sends the sign-in dialog's three network requests through the BaseNetController
 * request builder. Each method passes the Volley success and error listeners straight to the
 * builder. SignInDialogController, in the same package, turns the responses into events.
 */
package com.xm.ark.support.functions.signInDialog.controller;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.xm.ark.base.net.BaseNetController;
import com.solvotor.shortvideo.StringDecoder;

import org.json.JSONObject;

public class SignDialogNetController extends BaseNetController {
    private static final String signTag = StringDecoder.decode("");

    @Override
    protected String getFunName() {
        return StringDecoder.decode("");
    }

    protected SignDialogNetController(Context context) {
        super(context);
    }

    /**
     * POST with an empty JSON body. Any exception while building or sending is caught and dropped,
     * so neither listener runs in that case.
     */
    void requestJddSignInAward(Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener) {
        String signWithDoubleUrl = getUrl(StringDecoder.decode(""));
        try {
            requestBuilder().Url(signWithDoubleUrl).Json(new JSONObject()).Success(responseListener).Fail(errorListener).Method(Request.Method.POST).build().request();
        } catch (Exception ex) {
        }
    }

    /**
     * useCase is appended to a decoded string to form the second argument of getUrl. The request
     * is sent as a GET with an empty JSON body, and exceptions are dropped as in the other
     * methods.
     */
    void requestShowCloseAd(int useCase, Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener) {
        String signWithDoubleUrl = getUrl(StringDecoder.decode(""), StringDecoder.decode("") + useCase);
        try {
            requestBuilder().Url(signWithDoubleUrl).Json(new JSONObject()).Success(responseListener).Fail(errorListener).Method(Request.Method.GET).build().request();
        } catch (Exception ex) {
        }
    }

    /**
     * Same POST pattern as requestJddSignInAward but on its own URL. Failures before sending are
     * dropped, and then no listener is called.
     */
    void requestDouble(Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener) {
        String signWithDoubleUrl = getUrl(StringDecoder.decode(""));
        try {
            requestBuilder().Url(signWithDoubleUrl).Json(new JSONObject()).Success(responseListener).Fail(errorListener).Method(Request.Method.POST).build().request();
        } catch (Exception ex) {
        }
    }
}
