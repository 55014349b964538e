/*
 * Starts a WeChat payment for a JavaScript bridge call. It AES-decrypts a payment string taken
 * from params and passes it to IWeChatService, with a PayCallbackJsBridge wrapping the caller's
 * completion handler. If reading or decryption throws, it answers the caller at once with an error
 * JSON and stops.
 */
package com.xm.ark.adcore.web;

import com.xm.ark.base.services.IWeChatService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.encode.AESUtils;
import com.solvotor.shortvideo.StringDecoder;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

/**
 * 微信支付代理
 */
public final class WebPayTask implements Runnable {
    public final SceneSdkBaseWebInterface webInterface;
    public final JSONObject params;
    public final CompletionHandler callback;

    public WebPayTask(SceneSdkBaseWebInterface webInterface, JSONObject params,
                      CompletionHandler callback) {
        this.webInterface = webInterface;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Fails fast before any decryption work if no interface was supplied.
        Objects.requireNonNull(webInterface);
        String payInfo = null;
        try {
            String encryptedPayInfo = params.optString(StringDecoder.decode(""));
            payInfo = AESUtils.decrypt(encryptedPayInfo);
            StringDecoder.decode("");
        } catch (Exception e) {
            e.printStackTrace();
            JSONObject ret = new JSONObject();
            try {
                ret.put(StringDecoder.decode(""), 0);
                ret.put(StringDecoder.decode(""), StringDecoder.decode(""));
            } catch (JSONException e2) {
                e.printStackTrace();
            }
            callback.complete(ret.toString());
            // Returning here keeps pay from running with a null payInfo, and completes the handler
            // only once on this path.
            return;
        }
        ModuleService.getService(IWeChatService.class).pay(webInterface.mContext, payInfo, new PayCallbackJsBridge(webInterface, callback));
    }
}
