/*
 * Handles the buttons of the guide that is built when the dialog is dismissed. The negative button
 * records events and pauses the engine if it is playing. The positive button records events, marks
 * an answer as pending, and opens the gold packet dialog with the fragment's received gold ingot
 * count.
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
class PlayerEventListener implements ButtonClickListener {
    
    final VideoSecondFragment fragment;
    
    PlayerEventListener(VideoSecondFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onNegativeClick(Controller guide) {
        int eventCategory = EventTracker.EVENT_CATEGORY;
        // A JSONException skips only the SensorsData event; the later tracker call and the pause
        // still run.
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsEventTracker.trackValueWithTwoConstants(StringDecoder.decode(""));
        VideoPlayerEngine.INSTANCE.pauseIfPlaying();
    }
    
    @Override
    public void onPositiveClick(Controller guide) {
        SensorsEventTracker.trackValueWithTwoConstants(StringDecoder.decode(""));
        // Set before the dialog is shown; FragmentDismissListener clears this flag on dismissal.
        fragment.isAnswerPending = true;
        int eventCategory = EventTracker.EVENT_CATEGORY;
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The dialog gets whatever receivedGoldIngot holds on the fragment at click time.
        VideoSecondFragment.showGoldPacketDialog(fragment, fragment.receivedGoldIngot);
    }
}
