/*
 * Signs a lottery callback from a network response's timestamp, working on beans passed in at
 * construction rather than read from an activity. On success the timestamp goes into encryptBean,
 * which is encrypted with the lottery key and IV into a hex signE, and code 0 is set. On failure
 * code 1 is set. Unlike LotteryAdResponse it keeps no previous signature, so repeats are never
 * marked with code 4.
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

final class LotteryCallbackResponse implements IResponse {
    final LotteryCallbackBean callbackBean;
    final EncryptBean encryptBean;

    LotteryCallbackResponse(LotteryCallbackBean callbackBean, EncryptBean encryptBean) {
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
        // The response data must be a Long, or the cast throws outside the try block.
        Long timestamp = (Long) data;
        try {
            encryptBean.setTimestamp(timestamp);
            String encryptKey = ProviderRouter.getInstance().getDiProvider().getLotteryEncryptKey();
            String encryptIv = ProviderRouter.getInstance().getDiProvider().getLotteryEncryptIv();
            // An empty key or IV returns before anything is saved, leaving the bean's code as it
            // was.
            if (TextUtils.isEmpty(encryptKey) || TextUtils.isEmpty(encryptIv)) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                return;
            }
            String signE = AesCipher.getInstance().encryptHex(new GsonBuilder().disableHtmlEscaping().create().toJson(encryptBean), StringDecoder.decode(""), encryptKey, encryptIv);
            callbackBean.setSignE(signE);
            callbackBean.setCode(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Saved even when encryption threw, in which case code and signE keep their earlier
        // values.
        AdCoreConfig.putString(StringDecoder.decode(""), StringHelper.createGson().toJson(callbackBean));
    }
}
