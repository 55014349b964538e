/*
 * Handles a withdraw response for a CircleDialogHost. On success it shows a top toast with
 * goldAmount divided by 10000 and formatted through the shared DecimalFormat reference, copies
 * that string into the bean, and dismisses the host. On failure it calls the host's close listener
 * and records two withdraw events, without dismissing.
 */
package com.solvotor.shortvideo.module.main.other

import com.solvotor.shortvideo.StringDecoder
import com.solvotor.shortvideo.module.video.bean.WithDrawGoldBean
import com.solvotor.shortvideo.module.video.dialog.ToastHelper
import com.obraren.tool.network.response.IResponse
import java.text.DecimalFormat
import kotlin.jvm.internal.Ref
import unnamed.EventTracker

class WithdrawResponseCallback2 internal constructor(
    private val decimalFormatRef: Ref.ObjectRef<DecimalFormat>,
    private val parentDialog: CircleDialogHost
) : IResponse<WithDrawGoldBean?> {
    override fun onSuccess(withdrawGoldBean: WithDrawGoldBean?) {
        // The format is read from the Ref at call time, so whichever DecimalFormat the caller
        // stored is used; goldAmount 5000 gives 0.5 before formatting.
        ToastHelper.showTopToast(
            decimalFormatRef.element
                .format((parentDialog.goldAmount / 10000f).toDouble()) + StringDecoder.decode(
                ""
            )
        )
        if (withdrawGoldBean != null) {
            withdrawGoldBean.setMoney(decimalFormatRef.element.format((parentDialog.goldAmount / 10000f).toDouble()))
            parentDialog.closeListener
        }
        parentDialog.dismiss()
    }

    override fun onFailure(code: String?, msg: String?) {
        // The listener is optional; if it is null, only the two events are recorded.
        parentDialog.closeListener?.onDismiss()
        EventTracker.trackWithdrawFail(StringDecoder.decode(""))
        EventTracker.trackWithdrawEvent(StringDecoder.decode(""))
    }
}
