/*
 * Handles the network response for a splash ad's eCPM record. On success it puts the returned
 * timestamp and the callback's eCPM into an EncryptBean and encrypts it into a hex signature with
 * code 0. On failure it sets code 1. Both paths save the callback bean as Gson JSON through
 * AdCoreConfig.putString. The activity's lastSignE is shared state: a signature equal to the
 * previous one turns the code into 4, and each saved success becomes the next value compared.
 */
package com.quavafen.web.handle.ecpm;

import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.quavafen.web.handle.ecpm.model.EcpmCallbackBean;
import com.quavafen.web.handle.ecpm.model.EncryptBean;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.solvotor.shortvideo.StringDecoder;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.router.ProviderRouter;
import com.obraren.tool.utils.AesCipher;

import unnamed.StringHelper;

class EcpmSplashAdCallback implements IResponse {
    final EcpmSplashAdActivity activity;
    final EcpmCallbackBean callbackBean;
    final EncryptBean encryptBean;

    EcpmSplashAdCallback(EcpmSplashAdActivity activity, EcpmCallbackBean callbackBean, EncryptBean encryptBean) {
        this.activity = activity;
        this.callbackBean = callbackBean;
        this.encryptBean = encryptBean;
    }

    @Override
    public void onFailure(String code, String msg) {
        callbackBean.setCode(1);
        callbackBean.setError_message(StringDecoder.decode(""));
        AdCoreConfig.putString(StringDecoder.decode(""), StringHelper.createGson().toJson(callbackBean));
    }

    @Override
    public void onSuccess(Object data) {
        // The response data must be a Long; any other type throws ClassCastException here, outside
        // the try block.
        Long timestamp = (Long) data;
        try {
            encryptBean.setTimestamp(timestamp);
            encryptBean.setEcpm(callbackBean.getEcpm());
            String encryptKey = ProviderRouter.getInstance().getDiProvider().getEncryptKey();
            String encryptIv = ProviderRouter.getInstance().getDiProvider().getEncryptIv();
            // With no key or IV the method returns early, so nothing is saved and lastSignE stays
            // unchanged.
            if (TextUtils.isEmpty(encryptKey) || TextUtils.isEmpty(encryptIv)) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                return;
            }
            // HTML escaping is turned off so characters such as <, > or = stay literal in the JSON
            // that gets encrypted.
            String signE = AesCipher.getInstance().encryptHex(new GsonBuilder().disableHtmlEscaping().create().toJson(encryptBean), StringDecoder.decode(""), encryptKey, encryptIv);
            callbackBean.setSignE(signE);
            callbackBean.setCode(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This check also runs when signing threw, so it then compares whatever signE the bean
        // already held.
        if (callbackBean.getSignE().equals(activity.lastSignE)) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            callbackBean.setCode(4);
        }
        AdCoreConfig.putString(StringDecoder.decode(""), StringHelper.createGson().toJson(callbackBean));
        // Stored only after saving, so the next response is compared against this signature.
        activity.lastSignE = callbackBean.getSignE();
    }
}
