/*
 * Reacts to reward-video ad events for one EcpmAdActivity by writing into that activity's shared
 * state (callbackBean, encryptBean, adClosed) and forwarding each event with adPosition to its
 * optional adCallback. Loading shows the ad and records its eCPM, finishing counts plays in a
 * key-value store, and failures post an error code and finish the activity after 1500 ms. Closing
 * defers to one of two static activity handlers, chosen by whether the remote config enabled ads.
 */
package com.quavafen.web.handle.ecpm;

import com.blankj.utilcode.util.ToastUtils;
import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.solvotor.shortvideo.StringDecoder;
import com.obraren.tool.router.ProviderRouter;
import com.obraren.tool.utils.KeyValueStore;
import com.obraren.tool.utils.NetworkStatus;
import com.obraren.tool.utils.ThreadUtils2;
import com.obraren.tool.web.R;

import unnamed.StringHelper;
import unnamed.TipWindowManager;

/**
 * 激励视频回调
 */
class EcpmAdListener extends AdEventListener {
    /**
     * Also read by the Finish runnables, which finish this activity after a failure.
     */
    final EcpmAdActivity activity;

    EcpmAdListener(EcpmAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdShowed() {
        // Shown only when the provider enables video tips; onVideoFinish dismisses it under the
        // same check.
        if (ProviderRouter.getInstance().getDiProvider().isShowVideoTip()) {
            TipWindowManager.getInstance().showIconTip(StringDecoder.decode(""), R.mipmap.icon_huyi_video_tip_redpacket);
        }
    }

    @Override
    public void onAdClicked() {
        if (activity.adCallback != null) {
            activity.adCallback.onAdClick(activity.adPosition);
        }
        // An empty product id skips the click event; the id must be non-null for isEmpty.
        String prdId = ProviderRouter.getInstance().getIiProvider().getPrdId();
        if (prdId.isEmpty()) {
            return;
        }
        // Both known product ids post the same event 1015 with value "1"; any other id posts
        // nothing.
        if (prdId.equals(EcpmPrdIds.PRD_ID_2)) {
            AdCoreConfig.postEvent(String.valueOf(1015), String.valueOf(1));
        } else if (prdId.equals(EcpmPrdIds.PRD_ID_1)) {
            AdCoreConfig.postEvent(String.valueOf(1015), String.valueOf(1));
        }
    }

    @Override
    public void onVideoFinish() {
        // Reads the stored count (0 when absent), adds one, posts it, then stores it; for example,
        // a stored 4 posts "5" and writes 5 back.
        int num = KeyValueStore.getInt(activity.playCountKey, 0) + 1;
        AdCoreConfig.postEvent(String.valueOf(activity.playCountEventId), num + "");
        KeyValueStore.putInt(activity.playCountKey, num);
        if (ProviderRouter.getInstance().getDiProvider().isShowVideoTip()) {
            TipWindowManager.getInstance().dismiss();
        }

        if (activity.adCallback != null) {
            activity.adCallback.onVideoComplete(activity.adPosition);
        }
    }

    @Override
    public void onAdFailed(String msg) {
        // Code 2 carries the SDK's failure message; the bean is posted now and the activity
        // finishes 1500 ms later.
        ThreadUtils2.runOnMainDelayed(new FinishAdActivityRunnable(this), 1500);
        activity.callbackBean.setCode(2);
        activity.callbackBean.setError_message(msg);
        AdCoreConfig.postEvent(StringDecoder.decode(""), StringHelper.createGson().toJson(activity.callbackBean));
    }

    @Override
    public void onAdShowFailed() {
        ThreadUtils2.runOnMainDelayed(new FinishAdDelayedRunnable(this), 1500);
        // Code 3 marks a show failure, with the same delayed finish as a load failure.
        activity.callbackBean.setCode(3);
        activity.callbackBean.setError_message(StringDecoder.decode(""));
        AdCoreConfig.postEvent(StringDecoder.decode(""), StringHelper.createGson().toJson(activity.callbackBean));
    }

    @Override
    public void onAdLoaded() {
        StringDecoder.decode("");
        StringDecoder.decode("");
        // Without an ad worker nothing is recorded; the ad is shown before its info is read.
        if (activity.adWorker != null) {
            activity.adWorker.show(activity);
            if (activity.adWorker.getAdInfo() != null) {
                double ecpm = activity.adWorker.getAdInfo().getEcpm();
                StringDecoder.decode("");
                StringDecoder.decode("");

                if (activity.adCallback != null) {
                    activity.adCallback.onAdLoad(activity.adPosition, ecpm);
                }
                // a stored ecpm replaces the one reported by the ad
                if (NetworkStatus.isConnected() && KeyValueStore.getFloat(StringDecoder.decode(""), -1) != -1) {
                    // Reached only when the network is connected and the stored value differs from
                    // the -1 sentinel. The stored value then replaces the ad's eCPM in
                    // callbackBean and is shown in a toast, while adCallback still received the
                    // ad's own eCPM above. ecpmSuccess is left unset in this branch.
                    float lastEcpm = KeyValueStore.getFloat(StringDecoder.decode(""), -1);
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    activity.callbackBean.setEcpm(lastEcpm);
                    activity.encryptBean.setSourceId(activity.adWorker.getAdInfo().getSourceId());
                    ToastUtils.showShort(StringDecoder.decode("") + lastEcpm);
                } else {
                    // Only this branch marks encryptBean as holding a real ad eCPM.
                    activity.callbackBean.setEcpm(ecpm);
                    activity.encryptBean.setSourceId(activity.adWorker.getAdInfo().getSourceId());
                    activity.encryptBean.setEcpmSuccess(true);
                }
            }
        }
    }

    @Override
    public void onAdClosed() {
        StringDecoder.decode("");
        StringDecoder.decode("");
        // Set before the callback and close handlers run, so both see the ad as closed.
        activity.adClosed = true;
        if (activity.adCallback != null) {
            activity.adCallback.onAdClose(activity.adPosition);
        }

        // A static flag written by EcpmConfigResponse when the config request succeeds.
        if (EcpmAdActivity.configEnabled) {
            EcpmAdActivity.onClosedWithConfig(activity);
        } else {
            EcpmAdActivity.onClosedWithoutConfig(activity);
        }
    }
}
