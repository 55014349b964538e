/*
 * Tap listener that records an analytics event and then removes the guide controller it was built
 * with.
 */
package com.solvotor.shortvideo.module.video;

import android.view.View;

import com.app.hubert.guide.core.Controller;
import com.solvotor.shortvideo.StringDecoder;
import com.xm.ark.adcore.ad.view.DraggableTouchListener;

import unnamed.EventTracker;

/**
 * 引导页点击监听器
 */
class GuideClickListener implements DraggableTouchListener.OnTapListener {
    
    final Controller guide;
    
    GuideClickListener(VideoSecondFragment fragment, Controller guide) {
        this.guide = guide;
    }
    
    @Override
    public void onTap(View view) {
        EventTracker.trackEvent(StringDecoder.decode(""));
        // Tracking comes first, so the event is recorded before the guide goes away.
        guide.remove();
    }
}
