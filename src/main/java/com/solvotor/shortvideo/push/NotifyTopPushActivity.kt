/*
 * Acts as a screen delegate: the host FragmentActivity arrives through setActivity, and every
 * window and view call goes through that reference, so setActivity must run before onCreate.
 * onCreate turns the host window into a full-width banner pinned to the top, registers
 * TopPushReceiver and reads its text and image extras. It then shows either the default container
 * or an image or Lottie background, and every tap routes through openTarget to ARouter. On some
 * brands a delayed FinishActivityTask closes the host after 5 seconds. onDestroy unregisters the
 * receiver and must follow onCreate.
 */
package com.solvotor.shortvideo.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.fragment.app.FragmentActivity

import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.RomUtils
import com.bumptech.glide.Glide
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.solvotor.shortvideo.StringDecoder
import com.obraren.tool.utils.ThreadUtils2

import java.util.Objects

import org.json.JSONException
import org.json.JSONObject

import unnamed.SensorsEventTracker

class NotifyTopPushActivity : BaseHuyiActivity() {
    /**
     * Null until setActivity is called; onCreate dereferences its window with !!, so an unset
     * activity crashes there.
     */
    private var activity: FragmentActivity? = null
    private var containerLayout: RelativeLayout? = null
    private var closeLayout: RelativeLayout? = null
    private var bgImage: ImageView? = null
    private var lottieBg: LottieAnimationView? = null
    private var receiver: TopPushReceiver? = null

    /**
     * Returns false unconditionally; what false means is decided by BaseHuyiActivity.
     */
    override fun onBackPressed(): Boolean {
        return false
    }

    override fun setActivity(activity: FragmentActivity?) {
        this.activity = activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        activity?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS,
            WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
        )
        StringDecoder.decode("")
        StringDecoder.decode("")
        val window = activity?.window
        // Throws NullPointerException if activity was never set or has no window.
        val layoutParams: WindowManager.LayoutParams = window!!.attributes
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        activity?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.gravity = Gravity.TOP // 设置显示在顶部
        // The attributes object is edited in place, but the width, height and gravity changes only
        // take effect once it is assigned back here.
        activity?.window?.attributes = layoutParams
        // FLAG_NOT_TOUCH_MODAL lets touches outside this banner reach the windows behind it.
        activity?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        )

        activity?.setContentView(R.layout.layout_notify_top)
        // Kept in a field so onDestroy can unregister the same instance.
        receiver = TopPushReceiver()
        val filter = IntentFilter(StringDecoder.decode(""))
        activity?.registerReceiver(receiver, filter)
        val title = activity?.intent?.getStringExtra(StringDecoder.decode(""))
        val content = activity?.intent?.getStringExtra(StringDecoder.decode(""))
        val img = activity?.intent?.getStringExtra(StringDecoder.decode(""))
        closeLayout = activity?.findViewById(R.id.rl_close)
        containerLayout = activity?.findViewById(R.id.rl_container)
        bgImage = activity?.findViewById(R.id.iv_bg)
        lottieBg = activity?.findViewById(R.id.lottie_bg)
        // With no image, the container stays visible and is the tap target. With an image, the
        // container is hidden and the background view takes the taps instead.
        if (TextUtils.isEmpty(img)) {
            StringDecoder.decode("")
            StringDecoder.decode("")
        } else {
            containerLayout?.visibility = View.GONE
            // An image string containing the decoded marker is loaded as a Lottie animation from
            // the URL. Any other string goes to Glide.
            if (img != null && img.contains(StringDecoder.decode(""))) {
                lottieBg?.setAnimationFromUrl(img)
                lottieBg?.setOnClickListener {
                    // The content extra doubles as the navigation target; null or empty content
                    // falls back to the default route in openTarget.
                    openTarget(content)
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }

            } else {
                // Both !! operators throw if the host is unset or the layout lacks iv_bg.
                Glide.with(activity!!).load(img).into(bgImage!!)
                bgImage?.setOnClickListener {
                    openTarget(content)
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }

        }
        // Close records an event and finishes the host without navigating anywhere.
        closeLayout?.setOnClickListener{
            SensorsEventTracker.trackSimpleValue(StringDecoder.decode(""))
            activity?.finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        containerLayout?.setOnClickListener{
            SensorsEventTracker.trackSimpleValue(StringDecoder.decode(""))
            openTarget(content)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        StringDecoder.decode("")
        val romName = StringDecoder.decode("")
        val currentRom = Build.BRAND
        romName + currentRom
        // Matches OPPO or Vivo devices through RomUtils, or Build.BRAND equal to any of three
        // decoded names.
        if (RomUtils.isOppo() || RomUtils.isVivo() || currentRom == StringDecoder.decode("") || currentRom == StringDecoder.decode(
                ""
            ) || currentRom == StringDecoder.decode(
                ""
            )
        ) {
            StringDecoder.decode("")
            StringDecoder.decode("")
            // The task holds this delegate and reads the host only when it runs, 5000 ms later.
            ThreadUtils2.runOnMainDelayed(FinishActivityTask(this), 5000)
        }


        // A JSONException from put is printed and swallowed, so onCreate still completes.
        try {
            val oppo = JSONObject()
            oppo.put(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), oppo)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        // Unregistering only when a receiver exists and then nulling the field prevents a second
        // unregister, which Android rejects with IllegalArgumentException.
        receiver?.let { activity?.unregisterReceiver(it) }
        receiver = null
    }

    /**
     * A nested rather than inner class, so it gets the delegate through its constructor.
     */
    class FinishActivityTask(activity: NotifyTopPushActivity) : Runnable {
        private val mActivity: NotifyTopPushActivity = activity
        override fun run() {
            StringDecoder.decode("")
            StringDecoder.decode("")
            val activity = mActivity.activity
            activity?.finish()
        }

    }

    /**
     * Inner, so it can refer to the enclosing delegate as this@NotifyTopPushActivity.
     */
    private inner class TopPushReceiver : BroadcastReceiver() {
        private val extraKey =
            StringDecoder.decode("")
        private val actionStart =
            StringDecoder.decode("")
        private val actionClose =
            StringDecoder.decode("")

        override fun onReceive(context: Context, intent: Intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
            // Only the decoded action is handled. Its string extra is then compared with
            // actionClose, then actionStart, and a null extra takes the else branch.
            if (StringDecoder.decode("") == intent.action) {
                val action = intent.getStringExtra(extraKey)
                if (action != null) {
                    when (action) {
                        actionClose -> {
                            StringDecoder.decode("")
                            StringDecoder.decode("")
                        }
                        actionStart -> {
                            Objects.requireNonNull(this@NotifyTopPushActivity)
                            StringDecoder.decode("")
                            StringDecoder.decode("")
                        }
                        else -> {
                            StringDecoder.decode("")
                            StringDecoder.decode("")
                        }
                    }
                } else {
                    StringDecoder.decode("")
                    StringDecoder.decode("")
                }
            }
        }
    }

    /**
     * For example, a null target makes TextUtils.isEmpty true, so a fixed decoded route is built
     * instead. Otherwise target is used as the ARouter path. Both branches attach one string extra
     * before navigating.
     */
    private fun openTarget(target: String?) {
        if (TextUtils.isEmpty(target)) {
            StringDecoder.decode("")
            StringDecoder.decode("")
            ARouter.getInstance().build(StringDecoder.decode(""))
                .withString(StringDecoder.decode(""), StringDecoder.decode("")).navigation()
        } else {
            StringDecoder.decode("")
            StringDecoder.decode("")
            ARouter.getInstance().build(target).withString(StringDecoder.decode(""), StringDecoder.decode(""))
                .navigation()
        }
    }

}
