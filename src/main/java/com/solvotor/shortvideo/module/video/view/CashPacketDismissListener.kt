/*
 * Clears VideoLotteryV3View.cashPacketDialog on dismiss, so a null check on that field shows no
 * dialog is held.
 */
package com.solvotor.shortvideo.module.video.view

import android.content.DialogInterface

/** 金元宝红包弹窗关闭后清掉引用，下次可再弹 */
class CashPacketDismissListener(private val view: VideoLotteryV3View) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        view.cashPacketDialog = null
    }
}
