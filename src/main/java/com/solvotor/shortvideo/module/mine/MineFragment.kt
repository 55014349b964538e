/*
 * Builds the main settings page and keeps two rows matched to stored state: a login row whose text
 * follows LoginManager, and a push row whose icon follows the push flag. AdSwitchConfig decides
 * which of those two rows is visible and whether a divider is sized through reflection. initView
 * connects each settings row to its listener. onResume redraws the login text so it is current
 * after returning from LoginActivity.
 */
package com.solvotor.shortvideo.module.mine

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.obrifen.server.ctsdeceit.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.tools.base.utils.MmkvStore
import com.tools.base.utils.PushConfig
import com.solvotor.shortvideo.R.id
import com.solvotor.shortvideo.StringDecoder
import com.solvotor.shortvideo.databinding.FragmentMineBinding
import com.solvotor.shortvideo.module.login.LoginActivity
import com.obraren.tool.base.fragment.AbstractFragment

import unnamed.AdSwitchConfig
import unnamed.LoginManager

class MineFragment : AbstractFragment<FragmentMineBinding>() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun initData() {
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMineBinding {
        return FragmentMineBinding.inflate(inflater, container, false)
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun onResume() {
        super.onResume()
        updateWechatLoginText()
    }

    override fun initView() {
        context?.let { ctx ->
            if (!AdSwitchConfig.isEnabled()) {
                // A class and a field named by decoded strings are loaded reflectively. The
                // field's value is parsed as a resource id and converted to pixels. Any failure,
                // such as a missing class, a missing field or a non-numeric value, prints the
                // trace and gives a height of 0.
                val height = try {
                    val clazz = Class.forName(StringDecoder.decode(""))
                    val instance = clazz.newInstance()
                    val statusBarHeight = clazz.getField(StringDecoder.decode("")).get(instance).toString().toInt()
                    ctx.resources.getDimensionPixelSize(statusBarHeight)
                } catch (e: Exception) {
                    e.printStackTrace()
                    0
                }
                // If the divider has no layout params, its height is left as it is. Reassigning
                // the params is what makes the view apply the new height.
                binding.dividerView.layoutParams?.let { p ->
                    p.height = height
                    binding.dividerView.layoutParams = p
                }
            }
        }
        // Sets the decoded title on the title bar's text view and hides the bar's pe view.
        requireView().findViewById<View>(R.id.title_bar).findViewById<TextView>(iwangzha.com.novel.R.id.tv_title).text = StringDecoder.decode("")
        requireView().findViewById<View>(R.id.title_bar).findViewById<LinearLayout>(R.id.pe).visibility = View.GONE
        // A tap logs out when signed in and otherwise opens LoginActivity. After a launch, the
        // immediate refresh still shows the signed-out text, and onResume updates it when the user
        // returns.
        requireView().findViewById<LinearLayout>(R.id.activity_wechat_login).setOnClickListener {
            if (LoginManager.isLoggedIn()) {
                LoginManager.logout()
            } else {
                startActivity(Intent(context, LoginActivity::class.java))
            }
            updateWechatLoginText()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        updateWechatLoginText()

        // Exactly one of the login row and the push row is visible, depending on the ad switch.
        if (AdSwitchConfig.isEnabled()) {
            requireView().findViewById<LinearLayout>(R.id.activity_wechat_login).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.setting_push).visibility = View.VISIBLE
        } else {
            requireView().findViewById<LinearLayout>(R.id.activity_wechat_login).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.setting_push).visibility = View.GONE
        }

        // Without an Activity context, no row gets a listener and the push icon is never set.
        val activity = context as? Activity
        activity?.let {
            binding.settingFeedback.setOnClickListener(FeedbackClickListener(it))
            binding.settingLogout.setOnClickListener(LogoutClickListener(it))
            binding.settingAgreement.setOnClickListener(AgreementClickListener(it))
            binding.settingPrivbacy.setOnClickListener(MinePolicyClickListener(it))
            binding.settingAbout.setOnClickListener(AboutClickListener(this, it))
            binding.settingPush.setOnClickListener(MineTabClickListener.INSTANCE)

            updatePushSwitchIcon()
            // This is installed last, so it is the listener settingPush keeps. It stores the
            // inverted flag before redrawing, so the icon shows the saved value.
            binding.settingPush.setOnClickListener {
                val newPush = !PushConfig.isPushEnabled()
                MmkvStore.putBoolean(PushConfig.KEY_PUSH_ENABLED, newPush)
                updatePushSwitchIcon()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }

    /**
     * Picks one of two decoded labels by login state. requireView throws when the fragment has no
     * view, so this must run only while the view exists.
     */
    private fun updateWechatLoginText() {
        val wechatLoginText = if (LoginManager.isLoggedIn()) StringDecoder.decode("") else StringDecoder.decode("")
        requireView().findViewById<TextView>(R.id.tv_wechat_login).text = wechatLoginText
    }

    /**
     * Shows one of two drawables in pushNotifySwitchIv, chosen by whether push is enabled.
     */
    private fun updatePushSwitchIcon() {
        val (imageRes, isOpen) = if (PushConfig.isPushEnabled()) {
            Pair(R.drawable.vv, false)
        } else {
            Pair(R.drawable.vu, true)
        }
        binding.pushNotifySwitchIv.setImageResource(imageRes)
    }
}
