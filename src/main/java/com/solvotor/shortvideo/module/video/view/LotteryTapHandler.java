/*
 * Tap handler for VideoLotteryV2View that forwards each tap to onClickLottery with a decoded
 * string.
 */
package com.solvotor.shortvideo.module.video.view;

import android.view.View;

import com.xm.ark.adcore.ad.view.DraggableTouchListener;
import com.solvotor.shortvideo.StringDecoder;

/**
 * 点击金元宝挂件：攒够答题数后去抽奖
 */
class LotteryTapHandler implements DraggableTouchListener.OnTapListener {

    final VideoLotteryV2View view;

    LotteryTapHandler(VideoLotteryV2View view) {
        this.view = view;
    }

    @Override
    public void onTap(View v) {
        // The decoded string is passed on as is; this class does not check any answer count
        // itself.
        view.onClickLottery(StringDecoder.decode(""));
    }
}
