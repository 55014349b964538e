/*
 * Sets VideoLotteryV3View.rewardDialog to null when that dialog is dismissed, so the view holds no
 * closed dialog.
 */
package com.solvotor.shortvideo.module.video.view

import android.content.DialogInterface

/** 领奖结果弹窗关闭后清掉引用，下次可再弹 */
class RewardDismissListener(private val view: VideoLotteryV3View) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        view.rewardDialog = null
    }
}
