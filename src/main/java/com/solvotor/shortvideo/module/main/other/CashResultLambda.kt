/*
 * Handles a success flag from an earlier step by either submitting a gold withdrawal or notifying
 * the close listener and showing a failure toast, after logging cash events in both cases. On
 * success the request goes out with a CashWithdrawCallback that shares this host and DecimalFormat
 * reference, and that callback shows the result and dismisses the dialog.
 */
package com.solvotor.shortvideo.module.main.other

import com.blankj.utilcode.util.ToastUtils
import com.tools.base.utils.MmkvStore
import com.tools.base.utils.UserStateUtil
import com.xm.ark.adcore.core.AdCoreConfig
import com.solvotor.shortvideo.StringDecoder
import com.solvotor.shortvideo.module.video.model.WithdrawModel
import java.text.DecimalFormat
import kotlin.jvm.internal.Ref
import unnamed.ConfigStrings
import unnamed.EventTracker
import unnamed.SensorsEventTracker

internal class CashResultLambda constructor(private val circleDialogHost: CircleDialogHost, private val df: Ref.ObjectRef<DecimalFormat>?) : Function2<kotlin.Boolean, kotlin.Int, Unit> {
    override fun invoke(isSuccess: Boolean, totalGold: Int) {
        EventTracker.trackCashShown()
        SensorsEventTracker.trackEmptyEvent()
        if (isSuccess) {
            if (!UserStateUtil.isAgreed()) {
                // The flag is written only for users who have not agreed, and is always set to
                // true.
                MmkvStore.putBoolean(ConfigStrings.secondaryValue, true)
            }
            // The amount sent comes from the host's goldAmount.
            WithdrawModel.withdrawGold(circleDialogHost.goldAmount, CashWithdrawCallback(df, circleDialogHost))
            AdCoreConfig.postEvent(StringDecoder.decode(""), StringDecoder.decode(""))

        } else {
            // On failure the close listener is notified if set, but the dialog itself is not
            // dismissed here.
            circleDialogHost.closeListener?.onDismiss()
            EventTracker.trackCashRetry(StringDecoder.decode(""))
            EventTracker.trackCashToast(StringDecoder.decode(""))
            ToastUtils.showShort(StringDecoder.decode(""))
        }
    }
}
