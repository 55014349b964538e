/*
 * Shows a screen that steps in when the user tries to leave. An ad is requested as soon as the
 * view is set up. The exit button, the back key and either reward callback show that ad once it
 * has loaded. The adLoaded and rewardGranted flags are shared with BackDetainmentAdListener: it
 * sets adLoaded, and when the ad closes it reads rewardGranted to choose between finishing only
 * this screen and ending the process. Until the ad loads, leaving closes every activity and exits
 * at once.
 */
package com.solvotor.shortvideo.module.main;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.solvotor.shortvideo.databinding.ActivityBackDetainmentBinding;
import com.solvotor.shortvideo.StringDecoder;
import com.solvotor.shortvideo.module.video.model.RewardApiKt;

import unnamed.RewardCallback;
import unnamed.EventTracker;

@Route(path = "/main/backDetainment")
public class BackDetainmentAct extends BaseAbstractAct<ActivityBackDetainmentBinding> {

    /**
     * Created once in initView and kept for this screen's lifetime; its listener writes back into
     * the flags below.
     */
    private AdWorker adWorker;

    private Activity activity;

    /**
     * Set by BackDetainmentAdListener.onAdLoaded; while false, every exit path skips the ad and
     * quits directly.
     */
    boolean adLoaded = false;
    /**
     * Set by either reward callback and read when the ad closes, so a rewarded user returns
     * instead of the process exiting.
     */
    boolean rewardGranted = false;

    @Override
    protected void initView() {
        activity = this;
        EventTracker.trackEvent(StringDecoder.decode(""));
        binding.exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.trackEvent(StringDecoder.decode(""));
                // Showing the ad defers the exit; the listener's onAdClosed then decides whether
                // to quit.
                if (adLoaded) {
                    adWorker.showAdAsync(activity);
                } else {
                    ActivityUtils.finishAllActivities();
                    System.exit(0);
                }
            }
        });
        binding.rewardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // to reward
                EventTracker.trackEvent(StringDecoder.decode(""));
                RewardApiKt.fetchCalendar(new RewardCallback() {
                    @Override
                    public void onSuccess() {
                        EventTracker.trackRewardEvent(StringDecoder.decode(""));
                        ToastUtils.showShort(StringDecoder.decode(""));

                        // Set before the ad is shown so onAdClosed sees it and finishes only this
                        // screen.
                        rewardGranted = true;
                        if (adLoaded) {
                            adWorker.showAdAsync(activity);
                        }
                    }

                    @Override
                    public void onReward() {
                        EventTracker.trackRewardEvent(StringDecoder.decode(""));
                        ToastUtils.showShort(StringDecoder.decode(""));

                        rewardGranted = true;
                        if (adLoaded) {
                            adWorker.showAdAsync(activity);
                        }
                    }
                });

            }
        });

        // The null check keeps a repeated initView from creating a second worker and request.
        if (adWorker == null) {
            adWorker = new AdWorker(this, new SceneAdRequest(StringDecoder.decode("")), null, null);
            BackDetainmentAdListener adListener = new BackDetainmentAdListener(BackDetainmentAct.this);
            adWorker.setAdListener(adListener);
            adWorker.requestNormalWithCallback();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onBackPressed() {
        if (adLoaded) {
            adWorker.showAdAsync(this);
        } else {
            ActivityUtils.finishAllActivities();
            System.exit(0);
        }
    }

    @Override
    protected ActivityBackDetainmentBinding createBinding(@NonNull LayoutInflater inflater) {
        return ActivityBackDetainmentBinding.inflate(inflater);
    }
}
