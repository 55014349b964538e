/*
 * Shows a coin reward box. The routed coin count is displayed, and when it is positive it is also
 * converted to a yuan estimate at 10000 coins per yuan. Two text views get colored clickable spans
 * over fixed character ranges. The close icon and the cash button get listeners that hold this
 * activity. Back presses are swallowed, so the system back key does not close the screen.
 */
package com.solvotor.shortvideo.module.main.other

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.solvotor.shortvideo.R
import com.solvotor.shortvideo.StringDecoder
import com.solvotor.shortvideo.databinding.ActivityCoinBoxBinding
import com.solvotor.shortvideo.module.main.BaseAbstractAct
import kotlin.jvm.JvmField
import unnamed.DensityUtils
import unnamed.EventTracker
import unnamed.newBuilderWithChar

@Route(path = "/login/CoinBoxActivity")
class CoinBoxActivity : BaseAbstractAct<ViewBinding>() {

    companion object {
        /**
         * Zero means no extra was passed or there is nothing to convert; the yuan tip appears only
         * above it.
         */
        const val DEFAULT_COIN = 0
    }

    /**
     * Written by CoinBoxActivity$$ARouter$$Autowired from the intent, and initView reads it, so
     * injection must happen before initView.
     */
    @Autowired(name = "mCoin")
    @JvmField
    var coin: Int = DEFAULT_COIN

    override fun createViewBinding(inflater: LayoutInflater): ViewBinding {
        return ActivityCoinBoxBinding.inflate(inflater)
    }

    override fun initData() {

    }

    override fun initView() {
        DensityUtils.setImmersive(this, false)
        EventTracker.trackEvent(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            null
        )
        StringDecoder.decode("")

        // Example: 25000 coins gives 2.5, formatted by the decoded pattern and wrapped as 约…元.
        // tv_tip is left untouched when coin is zero or negative.
        if (coin > DEFAULT_COIN) {
            val yuan = coin / 10000f
            val tenThousandCoin = yuan.toString()

            findViewById<TextView>(R.id.tv_tip).text =
                newBuilderWithChar('约').append(
                    String.format(
                        StringDecoder.decode(""),
                        coin / 10000f
                    )).append('元').toString()
        }
        "${StringDecoder.decode("")}$coin".also { findViewById<TextView>(R.id.tv_coin).text = it }

        val text = StringDecoder.decode("");
        val spannableString = SpannableStringBuilder(text)
        val span1 = FirstClickableSpan();
        // The span covers characters 7 to 10, and setSpan throws if the decoded text is shorter
        // than 11 characters.
        spannableString.setSpan(span1, 7, 11, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        (binding as ActivityCoinBoxBinding).tvRule.text = spannableString

        val text1 = StringDecoder.decode("")
        val spannableString1 = SpannableStringBuilder(text1)
        val span2 = SecondClickableSpan()
        val span3 = ThirdClickableSpan()
        // The two spans cover separate ranges, 1–3 and 6–10, so this text also needs at least 11
        // characters.
        spannableString1.setSpan(span2, 1, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString1.setSpan(span3, 6, 11, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        (binding as ActivityCoinBoxBinding).tvDesc.text = spannableString1

        findViewById<ImageView>(R.id.iv_circle_close)
            .setOnClickListener(CoinBoxClickListener(this))
        findViewById<TextView>(R.id.tv_cash)
            .setOnClickListener(CashClickListener(this))
    }

    /**
     * super is not called, so back never finishes this screen.
     */
    override fun onBackPressed() {
        return
    }

     /**
      * Colors its range, removes underline and shadow, and does nothing on click.
      */
     class FirstClickableSpan : ClickableSpan() {
        override fun onClick(widget: View) {
        }
        override fun updateDrawState(ds: TextPaint) {
            // Color.parseColor throws IllegalArgumentException if the decoded string is not a
            // valid color.
            ds.color = Color.parseColor(StringDecoder.decode(""))
            ds.isUnderlineText = false
            ds.clearShadowLayer()
        }
    }


     /**
      * Same styling as FirstClickableSpan, with its own decoded color.
      */
     class SecondClickableSpan : ClickableSpan() {
        override fun onClick(widget: View) {

        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = Color.parseColor(StringDecoder.decode(""))
            ds.isUnderlineText = false
            ds.clearShadowLayer()
        }
    }

     /**
      * Same styling again, with a third decoded color.
      */
     class ThirdClickableSpan : ClickableSpan() {
        override fun onClick(widget: View) {

        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = Color.parseColor(StringDecoder.decode(""))
            ds.isUnderlineText = false
            ds.clearShadowLayer()
        }
    }


}
