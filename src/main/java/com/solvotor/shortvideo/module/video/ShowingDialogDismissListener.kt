/*
 * Dismiss listener that nulls the fragment's redPacketDialog once that dialog closes.
 */
package com.solvotor.shortvideo.module.video

import android.content.DialogInterface

/** 开红包弹窗关闭后清掉引用 */
class ShowingDialogDismissListener(private val fragment: VideoSecondFragment) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        fragment.redPacketDialog = null
    }
}
