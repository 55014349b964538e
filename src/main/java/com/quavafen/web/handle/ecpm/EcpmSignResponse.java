/*
 * Handles the server timestamp used to sign an ad callback. It copies the timestamp and the
 * callback's eCPM into encryptBean, then AES-encrypts that bean's JSON with the provider's key and
 * IV into callbackBean's signE. callbackBean is then posted as a JSON event. A signature that
 * repeats the previous one gets code 4 instead of 0, and a failed request posts code 1.
 */
package com.quavafen.web.handle.ecpm;

import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.solvotor.shortvideo.StringDecoder;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.router.ProviderRouter;
import com.obraren.tool.utils.AesCipher;

import unnamed.StringHelper;

class EcpmSignResponse implements IResponse {
    final EcpmAdActivity activity;

    EcpmSignResponse(EcpmAdActivity activity) {
        this.activity = activity;
    }

    @Override // com.obraren.tool.network.response.IResponse
    public void onSuccess(Object o) {
        // The success result must be a Long, which serves as the signing timestamp.
        Long data = (Long) o;
        try {
            activity.encryptBean.setTimestamp(data);
            activity.encryptBean.setEcpm(activity.callbackBean.getEcpm());
            String t_key = ProviderRouter.getInstance().getDiProvider().getSignKey();
            String iv = ProviderRouter.getInstance().getDiProvider().getSignIv();
            // With no key or IV, the method returns before posting anything or updating lastSignE.
            if (TextUtils.isEmpty(t_key) || TextUtils.isEmpty(iv)) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                return;
            }
            activity.callbackBean.setSignE(AesCipher.getInstance().encryptHex(new GsonBuilder().disableHtmlEscaping().create().toJson(activity.encryptBean), StringDecoder.decode(""), t_key, iv));
            // Code 0 is set only after encryption succeeds; an exception skips it, yet the bean is
            // still posted below.
            activity.callbackBean.setCode(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // the same signature as last time is reported with its own code
        if (activity.callbackBean.getSignE().equals(activity.lastSignE)) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            activity.callbackBean.setCode(4);
        }
        AdCoreConfig.postEvent(StringDecoder.decode(""), StringHelper.createGson().toJson(activity.callbackBean));
        // Updated after posting, so the next signature is compared against this one.
        activity.lastSignE = activity.callbackBean.getSignE();
    }

    @Override // com.obraren.tool.network.response.IResponse
    public void onFailure(String message, String errorMsg) {
        activity.callbackBean.setCode(1);
        // Code 1 marks a failed timestamp request.
        activity.callbackBean.setError_message(StringDecoder.decode(""));
        AdCoreConfig.postEvent(StringDecoder.decode(""), StringHelper.createGson().toJson(activity.callbackBean));
    }
}
