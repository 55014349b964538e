/*
 * Tracks an event on each call, then starts the withdrawal for the stored id if success is true,
 * and otherwise shows a short toast.
 */
package com.solvotor.shortvideo.module.main.other

import com.blankj.utilcode.util.ToastUtils
import com.solvotor.shortvideo.StringDecryptor

import unnamed.EventTracker

internal class CheckLoginCallback(
    private val dlg: AnswerWithdrawListDialog,
    private val id: Int
) : Function2<Boolean, Int, Unit> {

    override fun invoke(success: Boolean, responseCode: Int) {
        EventTracker.track()
        if(success){
            dlg.startWithdraw(id)
        } else {
            ToastUtils.showShort(StringDecryptor.decrypt(""))
        }
    }
}
