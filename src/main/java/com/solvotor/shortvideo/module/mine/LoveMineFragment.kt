/*
 * Fills a settings page. initView shows the app name and a version label, connects each settings
 * row to its click listener, and keeps the push row's icon matched to the push flag stored in
 * MMKV. initData does nothing, and onBackPressed returns false, so back presses are not consumed
 * here.
 */
package com.solvotor.shortvideo.module.mine

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import com.blankj.utilcode.util.AppUtils
import com.obrifen.server.ctsdeceit.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.tools.base.utils.MmkvStore
import com.tools.base.utils.PushConfig
import com.solvotor.shortvideo.StringDecoder
import com.solvotor.shortvideo.databinding.FragmentLoveMineBinding
import com.obraren.tool.base.fragment.AbstractFragment

class LoveMineFragment : AbstractFragment<FragmentLoveMineBinding>() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun initData() {
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentLoveMineBinding {
        return FragmentLoveMineBinding.inflate(inflater, container, false)
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun initView() {
        binding.tvName.text = AppUtils.getAppName()
        // The label is a decoded prefix with the numeric version code appended, so version code 42
        // shows as that prefix followed by 42.
        var versionCode = StringDecoder.decode("")
        versionCode += AppUtils.getAppVersionCode()
        binding.tvVersion.text = versionCode
        // Every listener needs an Activity. If the context is null or not an Activity, no row gets
        // a handler and the push icon is never set.
        val activity = context as? Activity
        activity?.let {
            binding.settingFeedback.setOnClickListener(LoveMineFeedbackListener(it))
            binding.settingLogout.setOnClickListener(LoveMineLogoutListener(it))
            binding.settingAgreement.setOnClickListener(LoveMineAgreementListener(it))
            binding.settingPrivbacy.setOnClickListener(PolicyClickListener(it))
            binding.settingAbout.setOnClickListener(LoveMineAboutListener(this, it))
            binding.settingPush.setOnClickListener(LoveMineClickListener.INSTANCE)

            updatePushSwitchIcon()
            // This is set after the listener above, so it is the one settingPush keeps. Each tap
            // writes the inverted flag first, so the redraw reads the new value.
            binding.settingPush.setOnClickListener {
                val newPush = !PushConfig.isPushEnabled()
                MmkvStore.putBoolean(PushConfig.KEY_PUSH_ENABLED, newPush)
                updatePushSwitchIcon()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }

    /**
     * Shows one of two drawables in pushNotifySwitchIv, chosen by PushConfig.isPushEnabled().
     */
    private fun updatePushSwitchIcon() {
        val (imageRes, isOpen) = if (PushConfig.isPushEnabled()) {
            Pair(R.drawable.we, false)
        } else {
            Pair(R.drawable.wd, true)
        }
        binding.pushNotifySwitchIv.setImageResource(imageRes)
    }
}
