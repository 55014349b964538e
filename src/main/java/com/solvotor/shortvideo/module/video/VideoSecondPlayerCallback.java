/*
 * Links the video engine's list events to the fragment's UI and tracking. Load and play both
 * cancel the countdown timer and the queued hide callback, hide the answer and reward layouts,
 * record the current gold count, and pass the video to the fragment. A page change raises a capped
 * delay counter, hides both answer animations, cancels the coin callback, and then lets the
 * fragment handle the answer and schedule a new hide. isCoinAdVisible is set on pause and cleared
 * on load, start and play.
 */
package com.solvotor.shortvideo.module.video;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.obraren.tool.utils.ThreadUtils2;
import com.solvotor.shortvideo.databinding.FragmentVideoSecondBinding;
import com.solvotor.shortvideo.StringDecoder;
import com.obraren.videostream.VideoPlayerEngine;
import com.obraren.videostream.bean.VideoBean;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.EventTracker;
import unnamed.SensorsEventTracker;

class VideoSecondPlayerCallback implements VideoPlayerEngine.VideoListListener {
    final VideoSecondFragment fragment;

    VideoSecondPlayerCallback(VideoSecondFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onVideoLoad(VideoBean videoBean) {
        // The timer is cancelled and then its reference cleared, so the next video begins with no
        // countdown attached.
        if (fragment.countdownTimer != null) {
            fragment.countdownTimer.cancel();
            VideoSecondFragment.setCountdownRef(fragment, null);
        }
        SensorsEventTracker.trackPairValues(StringDecoder.decode(""), String.valueOf(fragment.getVideoBinding().topGoldView.getCurrentNum()));
        // The queued hide is removed from the main thread and the fragment's reference to it
        // dropped, so it cannot fire on the new video.
        ThreadUtils2.cancelMainCallback(fragment.hideRunnable);
        VideoSecondFragment.setHideRef(fragment, null);
        // descText, countText and rightLayout go INVISIBLE and keep their space in the layout,
        // while the other views go GONE and release it.
        fragment.getVideoBinding().centerLayout.setVisibility(View.GONE);
        fragment.getVideoBinding().leftLayout.setVisibility(View.GONE);
        fragment.getVideoBinding().descText.setVisibility(View.INVISIBLE);
        fragment.getVideoBinding().countText.setVisibility(View.INVISIBLE);
        fragment.getVideoBinding().rightLayout.setVisibility(View.INVISIBLE);
        fragment.getVideoBinding().bottomLayout.setVisibility(View.GONE);
        fragment.getVideoBinding().lottieSecond.setVisibility(View.GONE);
        fragment.getVideoBinding().lottieThird.setVisibility(View.GONE);
        // A null bean still resets the layouts above but skips the fragment update.
        if (videoBean != null) {
            VideoSecondFragment.handleVideoBean(fragment, videoBean);
        }
        fragment.isCoinAdVisible = false;
    }

    @Override
    public void onPageChanged(int index) {
        // Capped at 10: each page change adds one until the value reaches 10, so 9 becomes 10 and
        // 10 stays 10.
        if (fragment.coinDelaySeconds < 10) {
            fragment.coinDelaySeconds++;
        }
        int eventType = EventTracker.eventType;
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(""), StringDecoder.decode(""));
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        fragment.getVideoBinding().lottieSecond.setVisibility(View.GONE);
        fragment.getVideoBinding().lottieThird.setVisibility(View.GONE);
        // The coin callback is cancelled before handleAnswerResult and scheduleHide run for the
        // new index.
        ThreadUtils2.cancelMainCallback(fragment.coinRunnable);
        VideoSecondFragment.handleAnswerResult(fragment, index);
        VideoSecondFragment.scheduleHide(fragment);
    }

    @Override
    public void onPause() {
        fragment.isCoinAdVisible = true;
    }

    @Override
    public void onVideoStart(VideoBean videoBean) {
        if (videoBean != null) {
            VideoSecondFragment.handleVideoBean(fragment, videoBean);
        }
        fragment.isCoinAdVisible = false;
        // While a gold ad is pending, the engine is told the player is not visible as soon as a
        // video starts.
        if (fragment.isGoldAdPending) {
            VideoPlayerEngine.setUserVisible(false);
        }
        EventTracker.trackEvent(StringDecoder.decode(""));
    }

    @Override
    public void onVideoStop() {
        EventTracker.trackEvent(StringDecoder.decode(""));
    }

    @Override
    public void onVideoPlay(VideoBean videoBean) {
        if (videoBean != null) {
            VideoSecondFragment.handleVideoBean(fragment, videoBean);
        }
        SensorsEventTracker.trackPairValues(StringDecoder.decode(""), String.valueOf(fragment.getVideoBinding().topGoldView.getCurrentNum()));
        ThreadUtils2.cancelMainCallback(fragment.hideRunnable);
        VideoSecondFragment.setHideRef(fragment, null);
        if (fragment.countdownTimer != null) {
            fragment.countdownTimer.cancel();
            VideoSecondFragment.setCountdownRef(fragment, null);
        }
        fragment.isCoinAdVisible = false;
        fragment.getVideoBinding().centerLayout.setVisibility(View.GONE);
        fragment.getVideoBinding().leftLayout.setVisibility(View.GONE);
        fragment.getVideoBinding().rightLayout.setVisibility(View.INVISIBLE);
        fragment.getVideoBinding().bottomLayout.setVisibility(View.GONE);
        fragment.getVideoBinding().descText.setVisibility(View.INVISIBLE);
        fragment.getVideoBinding().countText.setVisibility(View.INVISIBLE);
        EventTracker.trackEvent(StringDecoder.decode(""));
    }
}
