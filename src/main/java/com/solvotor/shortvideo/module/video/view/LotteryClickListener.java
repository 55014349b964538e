/*
 * Tap callback for the draggable view from the com.xm.ark.adcore.ad.view package. On a tap, it
 * records a tracking event and then passes a decoded event name to the lottery view's
 * handleVideoEvent. The tapped view is not used.
 */
package com.solvotor.shortvideo.module.video.view;

import android.view.View;

import com.xm.ark.adcore.ad.view.DraggableTouchListener;
import com.solvotor.shortvideo.StringDecoder;

import unnamed.SensorsEventTracker;

class LotteryClickListener implements DraggableTouchListener.OnTapListener {
    final VideoLotteryV3View lotteryView;

    LotteryClickListener(VideoLotteryV3View view) {
        this.lotteryView = view;
    }

    @Override
    public void onTap(View view) {
        SensorsEventTracker.trackValueWithConstant(StringDecoder.decode(""));
        // Tracking runs first, so the event is recorded even if handling the video event fails.
        this.lotteryView.handleVideoEvent(StringDecoder.decode(""));
    }

}
