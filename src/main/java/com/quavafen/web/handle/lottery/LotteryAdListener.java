/*
 * Reacts to lottery ad lifecycle events by updating LotteryAdActivity's shared flags and callback
 * bean. A loaded ad posts SourceIdRunnable to the main thread. A load failure (code 2) or show
 * failure (code 3) saves the serialized callback bean through AdCoreConfig and closes the activity
 * 1500 ms later. A successful show sets adShowing, clears pendingSetSource, runs the activity's
 * timeoutCallback and can show a tip icon. Video finish and close clear adShowing, and close also
 * sets adClosed before calling navigateNext.
 */
package com.quavafen.web.handle.lottery;

import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.solvotor.shortvideo.StringDecoder;
import com.obraren.tool.utils.ThreadUtils2;
import com.obraren.tool.web.R;

import unnamed.StringHelper;
import unnamed.TipWindowManager;

class LotteryAdListener extends AdEventListener {
    final LotteryAdActivity activity;

    LotteryAdListener(LotteryAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        StringDecoder.decode("");
        StringDecoder.decode("");
        long delay = 0;
        // show the ad no earlier than 1500 ms after loading started
        if ((System.currentTimeMillis() - activity.loadStartTime) > 0) {
            // Example: if loading started 400 ms ago the delay is 1100 ms; after more than 1500 ms
            // it goes negative. An elapsed time of 0 or less keeps it at 0.
            delay = 1500 - (System.currentTimeMillis() - activity.loadStartTime);
        }
        ThreadUtils2.runOnMainDelayed(new SourceIdRunnable(this), delay);
    }

    @Override
    public void onAdFailed(String message) {
        // The finish is posted first but only runs 1500 ms later, after the bean below has been
        // saved.
        ThreadUtils2.runOnMainDelayed(new DelayedFinishRunnable(this), 1500);
        activity.callbackBean.setCode(2);
        activity.callbackBean.setError_message(message);
        AdCoreConfig.putString(StringDecoder.decode(""), StringHelper.createGson().toJson(activity.callbackBean));
    }

    @Override
    public void onAdShowFailed() {
        activity.adShowing = false;
        // A failed show also drops any source attach that SourceIdRunnable left pending.
        activity.pendingSetSource = false;
        ThreadUtils2.runOnMainDelayed(new ShowFailedFinishRunnable(this), 1500);
        activity.callbackBean.setCode(3);
        activity.callbackBean.setError_message(StringDecoder.decode(""));
        AdCoreConfig.putString(StringDecoder.decode(""), StringHelper.createGson().toJson(activity.callbackBean));
    }

    @Override
    public void onAdShowed() {
        activity.adShowing = true;
        activity.pendingSetSource = false;
        // timeoutCallback runs immediately on the main thread; what it does is defined by the
        // activity.
        ThreadUtils2.runOnMainThread(activity.timeoutCallback);
        if (activity.tipEnabled) {
            TipWindowManager.getInstance().showIconTip(StringDecoder.decode(""), R.mipmap.icon_huyi_lottery_video_tip);
        }
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onVideoFinish() {
        activity.adShowing = false;
        if (activity.tipEnabled) {
            TipWindowManager.getInstance().dismiss();
        }
    }

    @Override
    public void onAdClosed() {
        StringDecoder.decode("");
        StringDecoder.decode("");
        activity.adShowing = false;
        activity.adClosed = true;
        LotteryAdActivity.navigateNext(activity);
    }
}
