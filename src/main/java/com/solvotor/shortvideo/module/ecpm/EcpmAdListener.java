/*
 * Handles the reward video ad's events for one EcpmVideoActivity, reading and writing that
 * activity's package-visible fields directly. A load fills the ecpm report and ad record and shows
 * the ad, and a finished video bumps a stored play count. A close hands off to the banner page or
 * goes straight to reporting, depending on the static adEnabled flag. Load and show failures post
 * an error report and finish the activity after a 1.5 s delay. Stats go to the optional
 * adStatsReporter, which each callback null-checks before use.
 */
package com.solvotor.shortvideo.module.ecpm;

import com.obrifen.server.ctsdeceit.R;
import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.solvotor.shortvideo.StringDecoder;
import com.solvotor.shortvideo.module.ab.CommonABTestManager;
import com.obraren.tool.router.ProviderRouter;
import com.obraren.tool.utils.KeyValueStore;
import com.obraren.tool.utils.NetworkStatus;
import com.obraren.tool.utils.ThreadUtils2;
import com.tools.base.utils.FloatingTipWindow;
import com.yxt.sdk.utils.ToastUtils;

import unnamed.EventTracker;
import unnamed.StringHelper;

class EcpmAdListener extends AdEventListener {
    final EcpmVideoActivity activity;

    EcpmAdListener(EcpmVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        StringDecoder.decode("");
        StringDecoder.decode("");
        // Set before branching so that the banner listener, if its ad loads later, knows the video
        // is gone and may show the banner at once.
        activity.adClosed = true;
        if (activity.adStatsReporter != null) {
            activity.adStatsReporter.onShow(activity.videoId);
        }
        // adEnabled stays false until the remote config arrives. A close before then skips the
        // banner page and reports immediately.
        if (EcpmVideoActivity.adEnabled) {
            EcpmVideoActivity.showAdPage(activity);
        } else {
            EcpmVideoActivity.reportEcpmAndFinish(activity);
        }
    }

    @Override
    public void onVideoFinish() {
        // Persistent play counter. A missing key reads as 0, so the first finish stores 1. With 2
        // stored, 3 is both posted under the event name "5" (rewardCountKey) and saved.
        int playCount = KeyValueStore.getInt(activity.playCountKey, 0) + 1;
        AdCoreConfig.postEvent(String.valueOf(activity.rewardCountKey), "" + playCount);
        KeyValueStore.putInt(activity.playCountKey, playCount);

        if (ProviderRouter.getInstance().getDiProvider().isShowVideoTip()) {
            FloatingTipWindow.getInstance().dismiss();
        }
        if (activity.adStatsReporter != null) {
            activity.adStatsReporter.onLoadFailed(activity.videoId);
        }
    }

    @Override
    public void onAdLoaded() {
        StringDecoder.decode("");
        StringDecoder.decode("");
        if (activity.adWorker != null) {
            // The ad is shown as soon as it loads. The pricing below only fills report fields and
            // does not gate the show.
            activity.adWorker.showAdAsync(activity);

            if (activity.adWorker.getAdInfo() != null) {
                double ecpm = activity.adWorker.getAdInfo().getEcpm();
                StringDecoder.decode("");
                StringDecoder.decode("");

                if (activity.adStatsReporter != null) {
                    activity.adStatsReporter.onPriceReport(activity.videoId, ecpm);
                }

                // While online, a stored float other than the -1.0 sentinel replaces the ad's
                // ecpm, and then only sourceId is recorded and ecpmSuccess stays unset. Otherwise
                // the real ecpm, adId (replacing the videoId set in onCreate), sourceId and
                // snowflakeId are recorded, and the record is marked successful.
                if (NetworkStatus.isConnected() && KeyValueStore.getFloat(StringDecoder.decode(""), -1.0f) != -1.0f) {
                    float sceneEcpm = KeyValueStore.getFloat(StringDecoder.decode(""), -1.0f);
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    activity.ecpmReport.setEcpm(sceneEcpm);
                    activity.adRecord.setSourceId(activity.adWorker.getAdInfo().getSourceId());
                    ToastUtils.showShort(StringDecoder.decode("") + sceneEcpm);
                } else {
                    activity.ecpmReport.setEcpm(ecpm);
                    activity.adRecord.setAdId(activity.adWorker.getAdInfo().getAdId());
                    activity.adRecord.setSourceId(activity.adWorker.getAdInfo().getSourceId());
                    activity.adRecord.setSnowflakeId(activity.adWorker.getAdInfo().getSnowflakeId());
                    activity.adRecord.setEcpmSuccess(true);
                }
            }
        }
    }

    @Override
    public void onAdShowFailed() {
        // Finishing waits 1.5 s on the main thread, but the error report below is posted right
        // away. Code 3 marks a show failure, while code 2 marks a load failure.
        ThreadUtils2.runOnMainDelayed(new AdShowFailedFinisher(this), 1500L);

        activity.ecpmReport.setCode(3);
        activity.ecpmReport.setError_message(StringDecoder.decode(""));
        AdCoreConfig.postEvent(StringDecoder.decode(""), StringHelper.createGson().toJson(activity.ecpmReport));
    }

    @Override
    public void onAdFailed(String msg) {
        // Code 2 carries the SDK's failure message. The report object is serialized with Gson and
        // posted as an event.
        ThreadUtils2.runOnMainDelayed(new AdFailedFinisher(this), 1500L);

        activity.ecpmReport.setCode(2);
        activity.ecpmReport.setError_message(msg);
        AdCoreConfig.postEvent(StringDecoder.decode(""), StringHelper.createGson().toJson(activity.ecpmReport));
    }

    @Override
    public void onAdClicked() {
        if (activity.adStatsReporter != null) {
            activity.adStatsReporter.onClick(activity.videoId);
        }
        if (ProviderRouter.getInstance().getIiProvider().getPrdId().isEmpty()) {
        }
    }

    @Override
    public void onAdShowed() {
        if (ProviderRouter.getInstance().getDiProvider().isShowVideoTip()) {
            FloatingTipWindow.getInstance().showVideoTip(StringDecoder.decode(""), R.mipmap.ca);
        }
        // Two values of A/B test 184 are checked. Each tracks its own event, and both show the
        // same g3 tip icon. Any other value shows nothing more.
        if (CommonABTestManager.getAbTestValue(184).equalsIgnoreCase(StringDecoder.decode(""))) {
            EventTracker.track(StringDecoder.decode(""));
            FloatingTipWindow.getInstance().showVideoTip(StringDecoder.decode(""), R.mipmap.g3);
        } else if (CommonABTestManager.getAbTestValue(184).equalsIgnoreCase(StringDecoder.decode(""))) {
            EventTracker.track(StringDecoder.decode(""));
            FloatingTipWindow.getInstance().showVideoTip(StringDecoder.decode(""), R.mipmap.g3);
        }
    }
}
