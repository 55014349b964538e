/*
 * The splash-ad counterpart of EcpmAdListener, writing into a callbackBean and encryptBean passed
 * in at construction rather than into activity fields. Loading and video finish both record an
 * eCPM: the ad's own value, or a stored value with a toast when the network is connected and such
 * a value exists. Closing always ends the flow through EcpmSplashAdActivity.onAdEnd, and finishing
 * the video does too unless the stored value was used. Failures post code 2 or 3 and finish the
 * activity after 1500 ms.
 */
package com.quavafen.web.handle.ecpm;

import com.blankj.utilcode.util.ToastUtils;
import com.quavafen.web.handle.ecpm.model.EcpmCallbackBean;
import com.quavafen.web.handle.ecpm.model.EncryptBean;
import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.solvotor.shortvideo.StringDecoder;
import com.obraren.tool.utils.KeyValueStore;
import com.obraren.tool.utils.NetworkStatus;
import com.obraren.tool.utils.ThreadUtils2;

import unnamed.StringHelper;

class EcpmSplashAdListener extends AdEventListener {
    final EcpmSplashAdActivity activity;
    /**
     * Passed to onAdEnd, which receives whatever this listener has recorded into it.
     */
    final EcpmCallbackBean callbackBean;
    final EncryptBean encryptBean;

    EcpmSplashAdListener(EcpmSplashAdActivity activity, EcpmCallbackBean bean, EncryptBean encrYptBean) {
        this.activity = activity;
        this.callbackBean = bean;
        this.encryptBean = encrYptBean;
    }

    @Override
    public void onAdClosed() {
        StringDecoder.decode("");
        StringDecoder.decode("");
        // Closing ends the flow with the beans in their current state.
        EcpmSplashAdActivity.onAdEnd(activity, callbackBean, encryptBean);
    }

    @Override
    public void onAdShowFailed() {
        // Code 3 marks a show failure; the activity finishes 1500 ms later.
        ThreadUtils2.runOnMainDelayed(new FinishSplashActivityRunnable(this), 1500);
        callbackBean.setCode(3);
        callbackBean.setError_message(StringDecoder.decode(""));
        AdCoreConfig.postEvent(StringDecoder.decode(""), StringHelper.createGson().toJson(callbackBean));
    }

    @Override
    public void onAdFailed(String msg) {
        // Code 2 carries the SDK's load-failure message.
        ThreadUtils2.runOnMainDelayed(new FinishSplashDelayedRunnable(this), 1500);
        callbackBean.setCode(2);
        callbackBean.setError_message(msg);
        AdCoreConfig.postEvent(StringDecoder.decode(""), StringHelper.createGson().toJson(callbackBean));
    }

    @Override
    public void onAdLoaded() {
        StringDecoder.decode("");
        StringDecoder.decode("");
        // Without an ad worker nothing is shown or recorded; the ad is shown before its info is
        // read.
        if (activity.adWorker != null) {
            activity.adWorker.show(activity);
            if (activity.adWorker.getAdInfo() != null) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                activity.adWorker.getAdInfo().getEcpm();

                // a stored ecpm replaces the one reported by the ad
                if (NetworkStatus.isConnected() && KeyValueStore.getFloat(StringDecoder.decode(""), -1) != -1) {
                    // Taken only when the network is connected and the stored value differs from
                    // the -1 sentinel; ecpmSuccess stays unset here.
                    float lastEcpm = KeyValueStore.getFloat(StringDecoder.decode(""), -1);
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    callbackBean.setEcpm(lastEcpm);
                    encryptBean.setSourceId(activity.adWorker.getAdInfo().getSourceId());
                    ToastUtils.showShort(StringDecoder.decode("") + lastEcpm);
                } else {
                    callbackBean.setEcpm(activity.adWorker.getAdInfo().getEcpm());
                    encryptBean.setSourceId(activity.adWorker.getAdInfo().getSourceId());
                    encryptBean.setEcpmSuccess(true);
                }
            }
        }
    }

    @Override
    public void onVideoFinish() {
        if (activity.adWorker != null) {
            if (activity.adWorker.getAdInfo() != null) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                activity.adWorker.getAdInfo().getEcpm();

                // a stored ecpm replaces the one reported by the ad
                if (NetworkStatus.isConnected() && KeyValueStore.getFloat(StringDecoder.decode(""), -1) != -1) {
                    float lastEcpm = KeyValueStore.getFloat(StringDecoder.decode(""), -1);
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    callbackBean.setEcpm(lastEcpm);
                    encryptBean.setSourceId(activity.adWorker.getAdInfo().getSourceId());
                    ToastUtils.showShort(StringDecoder.decode("") + lastEcpm);
                    // Returns before onAdEnd, so in this case the flow ends only through
                    // onAdClosed.
                    return;
                } else {
                    callbackBean.setEcpm(activity.adWorker.getAdInfo().getEcpm());
                    encryptBean.setSourceId(activity.adWorker.getAdInfo().getSourceId());
                    encryptBean.setEcpmSuccess(true);
                }
            }
        }
        // Also reached when the ad worker or its info is null, leaving the beans unchanged.
        EcpmSplashAdActivity.onAdEnd(activity, callbackBean, encryptBean);
    }
    /**
     * Clicks are not recorded for splash ads.
     */
    @Override
    public void onAdClicked() {

    }
}
