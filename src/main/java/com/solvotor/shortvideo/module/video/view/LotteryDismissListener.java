/*
 * Dismiss callback that sets VideoLotteryView.dialog back to null once the dialog closes.
 */
package com.solvotor.shortvideo.module.video.view;

import android.content.DialogInterface;

/**
 * 抽奖弹窗关闭后清掉引用，下次点击重新弹出
 */
class LotteryDismissListener implements DialogInterface.OnDismissListener {

    final VideoLotteryView view;

    LotteryDismissListener(VideoLotteryView view) {
        this.view = view;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        view.dialog = null;
    }
}
