/*
 * Handles guide buttons. The negative button marks a gold ad as pending, pauses the engine if it
 * is playing, and records two events. The positive button records one event and opens the gold
 * dialog.
 */
package com.solvotor.shortvideo.module.video;

import com.app.hubert.guide.core.Controller;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.solvotor.shortvideo.StringDecoder;
import com.obraren.videostream.VideoPlayerEngine;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ButtonClickListener;
import unnamed.EventTracker;
import unnamed.SensorsEventTracker;

/**
 * 引导页按钮监听器
 */
class PlayerStateListener implements ButtonClickListener {
    
    final VideoSecondFragment fragment;
    
    PlayerStateListener(VideoSecondFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onNegativeClick(Controller guide) {
        // FragmentDismissListener reads this flag on dismissal, clears it and shows the guide;
        // GuideActionListener's positive button also clears it.
        fragment.isGoldAdPending = true;
        VideoPlayerEngine.INSTANCE.pauseIfPlaying();
        int eventCategory = EventTracker.EVENT_CATEGORY;
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsEventTracker.trackTwoExtras(StringDecoder.decode(""));
    }
    
    @Override
    public void onPositiveClick(Controller guide) {
        // Unlike the negative path, no pending flag is set here.
        SensorsEventTracker.trackTwoExtras(StringDecoder.decode(""));
        VideoSecondFragment.showGoldDialog(fragment);
    }
}
