/*
 * Handles a click on a settings entry of AnswerFingerMineFrg. It opens the settings screen at once
 * when a config switch matches or a permission is already granted, and otherwise asks for that
 * permission through PermissionX.
 */
package com.solvotor.shortvideo.module.fake

import android.view.View

import com.permissionx.guolindev.PermissionX
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.xm.ark.support.functions.FunctionEntrance
import com.xm.ark.support.functions.setting.SettingBean
import com.yxt.sdk.utils.PermissionUtils

import com.solvotor.shortvideo.StringDecoder

import unnamed.AdSwitchConfig

class SettingClickListener(private val fragment: AnswerFingerMineFrg) : View.OnClickListener {

    override fun onClick(v: View?) {
        with(fragment) {
            // Branches are tried in order, so a matching config value skips the permission check
            // entirely.
            when {
                AdSwitchConfig.getStringValue().equals(StringDecoder.decode("")) -> {
                    // activity is the fragment's activity, reached through with(fragment).
                    FunctionEntrance.launchSettingActivity(activity, SettingBean())
                }
                PermissionUtils.isGranted(StringDecoder.decode("")) -> {
                    //同意
                    FunctionEntrance.launchSettingActivity(activity, SettingBean())
                }
                else -> {
                    //拒绝
                    PermissionX.init(fragment)
                        .permissions(StringDecoder.decode(""))
                        .request { allGranted, _, _ ->
                            if (allGranted) {
                                //获取所有权限成功
                            }
                        }
                }
            }
        }
        // Runs after whichever branch was taken, so every click is recorded.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
