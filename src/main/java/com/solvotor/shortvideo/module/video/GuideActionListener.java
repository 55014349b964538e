/*
 * Handles a guide's two buttons. The negative button only records an analytics event. The positive
 * button clears the gold-ad pending flag, navigates through ARouter to a decoded route with one
 * string extra, and refreshes the engine's playlist. It then records an event and refreshes the
 * view model.
 */
package com.solvotor.shortvideo.module.video;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.hubert.guide.core.Controller;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.solvotor.shortvideo.StringDecoder;
import com.obraren.videostream.VideoPlayerEngine;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ButtonClickListener;
import unnamed.EventTracker;

/**
 * 引导按钮点击监听器
 */
class GuideActionListener implements ButtonClickListener {
    
    final VideoSecondFragment fragment;
    
    GuideActionListener(VideoSecondFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onNegativeClick(Controller guide) {
        int eventCategory = EventTracker.EVENT_CATEGORY;
        // A JSONException while building the properties is printed and the event is not sent, but
        // the click still completes.
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""),
                    properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    
    @Override
    public void onPositiveClick(Controller guide) {
        // FragmentDismissListener shows the guide when this flag is set, so clearing it here keeps
        // that dismissal from showing the guide as well.
        fragment.isGoldAdPending = false;
        ARouter.getInstance()
                .build(StringDecoder.decode(""))
                .withString(StringDecoder.decode(""),
                        StringDecoder.decode(""))
                .navigation();
        VideoPlayerEngine.refreshList();
        
        int eventCategory = EventTracker.EVENT_CATEGORY;
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""),
                    properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This still runs when tracking failed, because the catch block only prints the exception.
        fragment.viewModel.refreshData();
    }
}
