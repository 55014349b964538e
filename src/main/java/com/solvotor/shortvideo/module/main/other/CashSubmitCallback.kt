/*
 * Handles the response to a withdrawal request made from a CashWithdrawView. Failure shows a toast
 * and closes the dialog only while the network is connected. Success updates RewardState, stores a
 * flag in MMKV and closes the dialog.
 */
package com.solvotor.shortvideo.module.main.other

import com.blankj.utilcode.util.ToastUtils
import com.tools.base.utils.MmkvStore
import com.solvotor.shortvideo.StringDecoder
import com.solvotor.shortvideo.module.bean.NewReward
import com.obraren.tool.network.response.IResponse
import com.obraren.tool.utils.NetworkStatus
import unnamed.RewardState

class CashSubmitCallback internal constructor(private val dialog: CashWithdrawView) : IResponse<NewReward> {
    override fun onFailure(code: String?, msg: String?) {
        ToastUtils.showShort(StringDecoder.decode(""), *emptyArray<Any>())
        // When offline, the dialog stays open after the toast.
        if (NetworkStatus.isConnected()) {
            dialog.dismiss()
        }
    }

    override fun onSuccess(newReward: NewReward?) {
        RewardState.rewardPending = false
        // The !! operator requires both newReward and its receivedGoldIngot to be non-null.
        RewardState.goldIngot = newReward?.receivedGoldIngot!!
        MmkvStore.putBoolean(StringDecoder.decode(""), true)
        dialog.dismiss()
    }
}
