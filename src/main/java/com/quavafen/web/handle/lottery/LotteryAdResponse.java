/*
 * Handles the timestamp response for a lottery ad and writes the result onto the owning
 * LotteryAdActivity. On success it stamps the activity's encryptBean, encrypts its unescaped Gson
 * form with the lottery key and IV into a hex signE, and sets code 0. On failure it sets code 1.
 * Both paths end by saving the activity's callbackBean through AdCoreConfig. Only the timestamp is
 * set here; other encryptBean fields, such as the source id from SourceIdRunnable, are signed as
 * they are.
 */
package com.quavafen.web.handle.lottery;

import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.solvotor.shortvideo.StringDecoder;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.router.ProviderRouter;
import com.obraren.tool.utils.AesCipher;

import unnamed.StringHelper;

class LotteryAdResponse implements IResponse {
    final LotteryAdActivity activity;

    LotteryAdResponse(LotteryAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String code, String msg) {
        activity.callbackBean.setCode(1);
        activity.callbackBean.setError_message(StringDecoder.decode(""));
        AdCoreConfig.putString(StringDecoder.decode(""), StringHelper.createGson().toJson(activity.callbackBean));
    }

    @Override
    public void onSuccess(Object data) {
        Long timestamp = (Long) data;
        try {
            activity.encryptBean.setTimestamp(timestamp);
            // Uses the lottery key and IV from the DI provider, not the pair used for splash eCPM
            // signing.
            String encryptKey = ProviderRouter.getInstance().getDiProvider().getLotteryEncryptKey();
            String encryptIv = ProviderRouter.getInstance().getDiProvider().getLotteryEncryptIv();
            if (TextUtils.isEmpty(encryptKey) || TextUtils.isEmpty(encryptIv)) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                return;
            }
            String signE = AesCipher.getInstance().encryptHex(new GsonBuilder().disableHtmlEscaping().create().toJson(activity.encryptBean), StringDecoder.decode(""), encryptKey, encryptIv);
            activity.callbackBean.setSignE(signE);
            activity.callbackBean.setCode(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A signature equal to the one saved by the previous success marks this result as a repeat
        // with code 4.
        if (activity.callbackBean.getSignE().equals(activity.lastSignE)) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            activity.callbackBean.setCode(4);
        }
        AdCoreConfig.putString(StringDecoder.decode(""), StringHelper.createGson().toJson(activity.callbackBean));
        // Kept on the activity so the next success is compared against it.
        activity.lastSignE = activity.callbackBean.getSignE();
    }
}
