/*
 * Handles a system broadcast that another component registers this receiver for. When the action
 * matches one decoded string and the int extra under a decoded key equals 3, it checks the shared
 * one-shot flag ignoreNext. If the flag is clear and AdSwitchConfig reports disabled, it records
 * an event and asks NotificationHelper to show the Wi-Fi notification. If the flag is set, it
 * clears the flag instead.
 */
package com.solvotor.shortvideo.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.solvotor.shortvideo.StringDecoder

import unnamed.AdSwitchConfig
import unnamed.EventTracker

//本地监听广播
class LocalReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)

        intent?.action?.let {
            if (it == StringDecoder.decode("2ZWquQg0JUyBEhEeNKMvQiLqwNTPTlS6GWyhB83L4FxKpr5D40xR+jrbadOg8sew")) {
                // A missing extra defaults to 1, so a broadcast without it never reaches the
                // notification path.
                val stats = intent.getIntExtra(
                    StringDecoder.decode("kC/uFz757sTOD2IDU5dpZ5yHajKDWrfeXCfiD30af7g="),
                    1
                )
                if (stats == 3) {
                    context?.let { context ->
                        if (!ignoreNext) {
                            if (!AdSwitchConfig.isEnabled()) {
                                StringDecoder.decode("YeGMGh9hidV9Vf6OkiQPQA==")
                                StringDecoder.decode("b00NaFdxY+SXkIhC0XjOPCp2qOiuvWc8')")
                                EventTracker.trackEvent(StringDecoder.decode("86Zy5yKQpuLi4cjqo8jzkQ==")
                                )
                                NotificationHelper.showWifiNotification(context)
                            }
                        } else {
                            // Resetting here means setting ignoreNext suppresses exactly one
                            // qualifying broadcast, not all later ones.
                            ignoreNext = false
                        }
                    }
                }
            }

        }
    }

    companion object {
        var instance: LocalReceiver? = null
        /**
         * Shared across all instances through the companion, so other code can set it before the
         * next broadcast arrives.
         */
        var ignoreNext = false
    }

}
