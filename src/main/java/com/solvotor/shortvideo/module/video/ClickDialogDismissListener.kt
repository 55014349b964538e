/*
 * Dismiss listener that nulls the fragment's goldDialog once that dialog closes.
 */
package com.solvotor.shortvideo.module.video

import android.content.DialogInterface

/** 金元宝宝箱弹窗关闭后清掉引用 */
class ClickDialogDismissListener(private val fragment: VideoSecondFragment) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        fragment.goldDialog = null
    }
}
