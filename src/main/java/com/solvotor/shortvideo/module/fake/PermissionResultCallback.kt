/*
 * Handles a permission request result for the mine fragment. On success it launches the settings
 * activity with a new SettingBean; otherwise it shows a short toast with a decoded message.
 */
package com.solvotor.shortvideo.module.fake

import com.blankj.utilcode.util.ToastUtils
import com.xm.ark.support.functions.FunctionEntrance
import com.xm.ark.support.functions.setting.SettingBean
import com.solvotor.shortvideo.StringDecoder
import unnamed.RequestResultCallback

class PermissionResultCallback(val fragment: AnswerFingerMineFrg) : RequestResultCallback {
    override fun onRequestResult(
        isSucceed: Boolean,
        successList: MutableList<String>?,
        failList: MutableList<String>?
    ) {
        // Only the overall flag decides the branch, and the success and fail lists are not read.
        if (isSucceed) {
            FunctionEntrance.launchSettingActivity(fragment.activity, SettingBean())
        } else {
            ToastUtils.showShort(StringDecoder.decode(""))
        }
    }
}
