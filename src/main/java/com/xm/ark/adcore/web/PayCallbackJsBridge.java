/*
 * Turns pay outcomes from IWXPayCallBack into replies for a DSBridge CompletionHandler. Each
 * outcome becomes a small JSON object, which is serialized and passed to complete so the
 * JavaScript caller receives it as a string.
 */
package com.xm.ark.adcore.web;

import com.xm.ark.base.beans.wx.IWXPayCallBack;
import com.solvotor.shortvideo.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

class PayCallbackJsBridge implements IWXPayCallBack {
    final CompletionHandler handler;

    /**
     * The web interface argument is not stored; only the handler is kept.
     */
    PayCallbackJsBridge(SceneSdkBaseWebInterface webInterface, CompletionHandler handler) {
        this.handler = handler;
    }

    @Override
    public void payFail(int code, String msg) {
        JSONObject jsonObject = new JSONObject();
        // Failure writes the value 0 under one decoded key and the message under another; the int
        // code argument is not written.
        try {
            jsonObject.put(StringDecoder.decode(""), 0);
            jsonObject.put(StringDecoder.decode(""), msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // complete runs even if put threw, so the caller gets a reply every time, possibly an
        // empty object.
        handler.complete(jsonObject.toString());
    }

    @Override
    public void paySuccess() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Success writes only the value 1, with no message.
            jsonObject.put(StringDecoder.decode(""), 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        handler.complete(jsonObject.toString());
    }
}
