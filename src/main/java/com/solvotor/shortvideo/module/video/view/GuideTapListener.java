/*
 * Tap handler that asks VideoLotteryView to show a tip.
 */
package com.solvotor.shortvideo.module.video.view;

import android.view.View;

import com.xm.ark.adcore.ad.view.DraggableTouchListener;
import com.solvotor.shortvideo.StringDecoder;

/**
 * 点击抽奖挂件：弹出抽奖提示
 */
class GuideTapListener implements DraggableTouchListener.OnTapListener {

    final VideoLotteryView view;

    GuideTapListener(VideoLotteryView view) {
        this.view = view;
    }

    @Override
    public void onTap(View v) {
        // The tip text is decoded on each tap and passed straight to showTip.
        view.showTip(StringDecoder.decode(""));
    }
}
