/*
 * Tap handler that calls VideoLotteryV4View.showDialog on each tap.
 */
package com.solvotor.shortvideo.module.video.view;

import android.view.View;

import com.xm.ark.adcore.ad.view.DraggableTouchListener;
/**
 * 点击提现挂件：打开答题提现任务列表
 */
class TipsTapListener implements DraggableTouchListener.OnTapListener {

    final VideoLotteryV4View view;

    TipsTapListener(VideoLotteryV4View view) {
        this.view = view;
    }

    @Override
    public void onTap(View v) {
        view.showDialog();
    }
}
