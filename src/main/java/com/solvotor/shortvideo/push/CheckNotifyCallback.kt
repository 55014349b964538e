/*
 * Callback that receives whether notifications are enabled; when they are off it reports
 * PushReporter.NOTIFY_OFF, otherwise it only reads two ConfigKeys values.
 */
package com.solvotor.shortvideo.push

import com.solvotor.shortvideo.ConfigKeys
import kotlin.jvm.internal.Lambda
import unnamed.BooleanCallback

/**
 * 检查通知的回调
 */
internal object CheckNotifyCallback : Lambda<Unit>(1), BooleanCallback {
    override fun invoke(isOpenNotify: Boolean) {
        if (isOpenNotify) {


            ConfigKeys.get("")


            ConfigKeys.get("")


        } else {

            PushReporter.report(PushReporter.NOTIFY_OFF)

        }

    }

}
