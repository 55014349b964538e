/*
 * Receives the result of the withdrawal request started by CashResultLambda. A failure notifies
 * the host's close listener and logs failure and retry events. A success shows a top toast with
 * the formatted amount and dismisses the host dialog.
 */
package com.solvotor.shortvideo.module.main.other

import com.solvotor.shortvideo.StringDecoder
import com.solvotor.shortvideo.module.video.bean.WithDrawGoldBean
import com.solvotor.shortvideo.module.video.dialog.ToastHelper
import com.obraren.tool.network.response.IResponse
import java.text.DecimalFormat
import kotlin.jvm.internal.Ref
import unnamed.EventTracker

/**
 * 提现请求回调
 */
class CashWithdrawCallback internal constructor(private val df: Ref.ObjectRef<DecimalFormat>?, private val circleDialogHost: CircleDialogHost) : IResponse<WithDrawGoldBean?> {
    override fun onFailure(code: String?, msg: String?) {
        circleDialogHost.closeListener?.onDismiss()
        EventTracker.trackCashFailure(StringDecoder.decode(""))
        EventTracker.trackCashRetry(StringDecoder.decode(""))
    }

    override fun onSuccess(data: WithDrawGoldBean?) {
        // goldAmount is divided by 10000, so 25000 gold becomes 2.5 before df's pattern formats
        // it. df must be non-null here.
        ToastHelper.showTopToast(df!!.element.format(circleDialogHost.goldAmount / 10000.0f).toString() + StringDecoder.decode(""))
        if (data != null) {
            circleDialogHost.closeListener
        }
        circleDialogHost.dismiss()
    }

}
