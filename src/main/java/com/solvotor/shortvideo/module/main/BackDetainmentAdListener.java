/*
 * Relays ad events back to BackDetainmentAct by writing its package-visible fields. Loading sets
 * adLoaded. Closing the ad finishes just that screen when a reward was granted, or else closes
 * every activity and exits the process.
 */
package com.solvotor.shortvideo.module.main;

import com.blankj.utilcode.util.ActivityUtils;
import com.xm.ark.adcore.ad.listener.AdEventListener;

class BackDetainmentAdListener extends AdEventListener {
    final BackDetainmentAct activity;

    BackDetainmentAdListener(BackDetainmentAct act) {
        activity = act;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        if (activity.rewardGranted) {
            activity.finish();
        } else {
            ActivityUtils.finishAllActivities();
            System.exit(0);
        }
    }

    @Override
    public void onAdShowed() {
        super.onAdShowed();

    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        activity.adLoaded = true;
    }
}
