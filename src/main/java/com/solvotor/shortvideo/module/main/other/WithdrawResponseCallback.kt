/*
 * Receives the result of a gold withdrawal request for a ClickDialogHost. Both outcomes post the
 * host's gold count on LiveDataBus and dismiss the dialog. Failure logs two events, while success
 * shows a top toast with the formatted amount.
 */
package com.solvotor.shortvideo.module.main.other

import com.solvotor.shortvideo.StringDecoder
import com.solvotor.shortvideo.module.video.bean.WithDrawGoldBean
import com.solvotor.shortvideo.module.video.dialog.ToastHelper
import com.obraren.tool.core.bus.LiveDataBus
import com.obraren.tool.network.response.IResponse
import java.text.DecimalFormat
import kotlin.jvm.internal.Ref
import unnamed.EventTracker

/**
 * The DecimalFormat is read through an ObjectRef, so the format used is whatever the ref holds
 * when onSuccess runs.
 */
class WithdrawResponseCallback internal constructor(
    private val decimalFormat: Ref.ObjectRef<DecimalFormat>,
    private val dialog: ClickDialogHost
) : IResponse<WithDrawGoldBean?> {

    override fun onFailure(code: String?, msg: String?) {
        EventTracker.logEvent(StringDecoder.decode(""))
        EventTracker.logAction(StringDecoder.decode(""))
        val EVENT_KEY = StringDecoder.decode("")
        LiveDataBus.postInt(EVENT_KEY, dialog.getGoldCount())
        dialog.dismiss()
    }

    override fun onSuccess(data: WithDrawGoldBean?) {
        val withDrawGoldBean = data
        // The gold count is divided by 10000 before formatting, so 25000 becomes 2.5 and is then
        // rendered by the format's pattern.
        val amountInYuan = decimalFormat.element.format(dialog.getGoldCount().toFloat() / 10000)
        val TOAST = StringDecoder.decode("")
        ToastHelper.showTopToast(amountInYuan + TOAST)
        val EVENT_KEY = StringDecoder.decode("")
        LiveDataBus.postInt(EVENT_KEY, dialog.getGoldCount())
        dialog.dismiss()
    }
}
