/*
 * Shows the new-user cash screen, where the cash button plays a rewarded ad once one has loaded.
 * initView builds everything in order: it gets the view model, logs an event, creates and loads a
 * single AdWorker, observes cashData and errorMessage, builds the tappable agreement text, and
 * wires the checkbox and cash button. adLoaded is only read here and decides what a button press
 * does. Back presses are swallowed, so the back key cannot close this screen.
 */
package com.solvotor.shortvideo.module.main.other

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.base.common.ad.SceneAdRequest
import com.xm.ark.support.functions.FunctionEntrance
import com.solvotor.shortvideo.StringDecryptor
import com.solvotor.shortvideo.databinding.DialogNewUserCashV2Binding
import com.solvotor.shortvideo.module.main.BaseAbstractAct
import com.solvotor.shortvideo.module.main.bean.NewRewardEcpmBean
import com.solvotor.shortvideo.module.main.model.NewUserCashVM
import unnamed.EventTracker

/**
 * 新用户提现弹窗
 */
@Route(path = "/main/NewUserCashDialogV2")
class NewUserCashDialogV2 : BaseAbstractAct<DialogNewUserCashV2Binding>() {

    companion object {
        @JvmField
        val INITIAL_VALUE: Int = 0
    }

    @JvmField
    var viewModel: NewUserCashVM? = null
    @JvmField
    var adWorker: AdWorker? = null
    @JvmField
    var adLoaded = false
    /**
     * Set to true only when the button is pressed before an ad has loaded. This file never reads
     * it.
     */
    var cashShown = false
    @JvmField
    var rewardEcpm: NewRewardEcpmBean = NewRewardEcpmBean()

    override fun inflateBinding(
        inflater: LayoutInflater
    ): DialogNewUserCashV2Binding = DialogNewUserCashV2Binding.inflate(inflater)

    override fun initView() {

        // The null checks make a repeated initView reuse the existing view model and ad worker
        // instead of creating and loading a second ad.
        if (viewModel == null) {
            viewModel = ViewModelProvider(this).get(NewUserCashVM::class.java)
        }

        EventTracker.track(StringDecryptor.decrypt(""))

        // 初始化广告并加载
        if (adWorker == null) {
            adWorker = AdWorker(
                this,
                SceneAdRequest(StringDecryptor.decrypt("")),
                null,
                null
            )
            // Events from the ad reach this activity through NewUserCashAdListener, which receives
            // the activity itself.
            adWorker?.setAdListener(NewUserCashAdListener(this))
            adWorker?.load()
        }

        // 观察 ViewModel
        viewModel?.cashData?.observe(this, NewUserBeanObserver(this))
        viewModel?.errorMessage?.observe(this, ActivityFinishObserver(this))

        // 设置用户协议文案（可点击）
        setupAgreementSpans()

        // 监听勾选框
        mViewBinding.checkBox.setOnCheckedChangeListener(ToggleCheckListener.INSTANCE)

        mViewBinding.cashButton.setOnClickListener(object : View.OnClickListener {
            @SensorsDataInstrumented
            override fun onClick(v: View?) {
                // 防快速点击：设置按钮不可点击，延时后恢复
                mViewBinding.cashButton.isClickable = false

                // 上报点击事件
                EventTracker.track(StringDecryptor.decrypt(""))

                // If no ad is ready, the press only reveals cashTip. The user must press again
                // once adLoaded is true.
                if (adLoaded) {
                    // 广告已加载时展示广告
                    adWorker?.show(this@NewUserCashDialogV2)
                } else {
                    // 广告未加载时显示提示
                    cashShown = true
                    mViewBinding.cashTip.visibility = View.VISIBLE
                }

                // 设置延时恢复按钮可点击
                mViewBinding.cashButton.postDelayed({
                    // Runs 1500 ms after every press, whichever branch ran, so the button is never
                    // left unclickable.
                    mViewBinding.cashButton.isClickable = true
                }, 1500L)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

        })
    }

    override fun initData() {
        // 数据初始化在 initView 中完成
    }

    /**
     * 设置用户协议文案（可点击）
     */
    private fun setupAgreementSpans() {
        val agreement = StringDecryptor.decrypt("")
        val span = SpannableStringBuilder(agreement)

        // 用户协议
        val s1Span = object : ClickableSpan() {
            // Removes the default link underline and sets a custom color. Color.parseColor throws
            // IllegalArgumentException if the decrypted value is not a valid color.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
                ds.color = Color.parseColor(StringDecryptor.decrypt(""))
                ds.clearShadowLayer()
            }

            @SensorsDataInstrumented
            override fun onClick(widget: View) {
                FunctionEntrance.launchAgreementPage(this@NewUserCashDialogV2)
                SensorsDataAutoTrackHelper.trackViewOnClick(widget)
            }

        }
        // Covers characters 2 to 7, since the end index is exclusive. Because the offsets are
        // fixed, the agreement text must be at least 15 characters long, or setSpan throws
        // IndexOutOfBoundsException.
        span.setSpan(s1Span, 2, 8, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        // 隐私政策
        val s2Span = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
                ds.color = Color.parseColor(StringDecryptor.decrypt(""))
                ds.clearShadowLayer()
            }

            @SensorsDataInstrumented
            override fun onClick(widget: View) {
                FunctionEntrance.launchPolicyPage(this@NewUserCashDialogV2)
                SensorsDataAutoTrackHelper.trackViewOnClick(widget)
            }
        }
        // Covers characters 9 to 14, leaving character 8 between the two links untappable.
        span.setSpan(s2Span, 9, 15, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        mViewBinding.agreementText.text = span
        // Without LinkMovementMethod, taps on the ClickableSpans would not reach their onClick
        // methods.
        mViewBinding.agreementText.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Because super is not called, the back key does nothing.
     */
    override fun onBackPressed() {
        // 禁止返回键关闭页面
    }
}
