/*
 * Runs as a two-argument function after a login choice. With the flag true, it requests withdrawal
 * of the dialog's gold count and reports the outcome by toast, bus post and dismissal. With the
 * flag false, it posts the same count, dismisses the dialog and shows a short toast. Every branch
 * posts the gold count on LiveDataBus and records tracking points. The DecimalFormat arrives in a
 * Ref holder and is read only when success arrives, so it must be set by then.
 */
package com.solvotor.shortvideo.module.main.other

import com.blankj.utilcode.util.ToastUtils
import com.tools.base.utils.MmkvStore
import com.tools.base.utils.UserStateUtil
import com.xm.ark.adcore.core.AdCoreConfig
import com.solvotor.shortvideo.StringDecoder
import com.solvotor.shortvideo.module.video.bean.WithDrawGoldBean
import com.solvotor.shortvideo.module.video.dialog.ToastHelper
import com.solvotor.shortvideo.module.video.model.RewardApiKt
import com.obraren.tool.core.bus.LiveDataBus
import com.obraren.tool.network.response.IResponse
import java.text.DecimalFormat
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import unnamed.ConfigStrings
import unnamed.EventTracker

internal class LotteryDoubleResultDialogLoginWeChatReward2(private val dialog: ClickDialogHost, private val df: Ref.ObjectRef<DecimalFormat>) :
    Lambda<Unit?>(2), Function2<Boolean?, Int?, Unit?> {
    override fun invoke(isWechat: Boolean?, code: Int?) {
        EventTracker.reportPoint()
        // A null flag throws NullPointerException through !!.
        if (isWechat!!) {
            // Records the flag in MmkvStore only for users who have not agreed yet.
            if (!UserStateUtil.isAgreed()) {
                MmkvStore.putBoolean(ConfigStrings.secondaryValue, true)
            }
            RewardApiKt.withdrawGold(dialog.getGoldCount(), object : IResponse<WithDrawGoldBean?> {
                override fun onSuccess(t: WithDrawGoldBean?) {
                    val response = t
                    // Example: 15000 gold gives 1.5, formatted by df, with the decoded suffix
                    // appended.
                    ToastHelper.showTopToast(df.element!!.format((dialog.getGoldCount().toFloat() / 10000)) + StringDecoder.decode(""))
                    LiveDataBus.postInt(StringDecoder.decode(""), dialog.getGoldCount())
                    dialog.dismiss()
                }

                override fun onFailure(code: String?, msg: String?) {
                    LiveDataBus.postInt(StringDecoder.decode(""), dialog.getGoldCount())
                    dialog.dismiss()
                    EventTracker.reportPointWithParams(StringDecoder.decode(""))
                    EventTracker.reportPointWithName(StringDecoder.decode(""))
                }
            })
            // Runs right after the request starts, before any response, whatever the outcome.
            AdCoreConfig.putString(StringDecoder.decode(""), StringDecoder.decode(""))
        } else {
            LiveDataBus.postInt(StringDecoder.decode(""), dialog.getGoldCount())
            dialog.dismiss()
            EventTracker.reportPointWithName(StringDecoder.decode(""))
            EventTracker.reportPointWithPosition(StringDecoder.decode(""))
            ToastUtils.showShort(StringDecoder.decode(""))
        }
    }
}
