/*
 * Shows a tip dialog that cannot be cancelled, with its title and tip line chosen by the type
 * passed in, and logs a SensorsData event when it is created. Its bottom button is wired to
 * DialogDismissClickListener, which logs its own event and then dismisses the dialog. Since the
 * back key is also swallowed, that button is the only way to close it.
 */
package com.solvotor.shortvideo.module.main.other

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.solvotor.shortvideo.R
import com.solvotor.shortvideo.StringDecoder
import com.solvotor.shortvideo.module.video.dialog.BaseDialog
import org.json.JSONException
import org.json.JSONObject
import unnamed.DensityUtils
import unnamed.EventTracker

/**
 * type picks the variant in onCreate: 0 shows the normal tip line and 1 shows the failure line.
 * Any other value leaves the title and both tip views as the layout defines them.
 */
class CashTipDialog(context: Context, private var type: Int) : BaseDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.obrifen.server.ctsdeceit.R.layout.ct)

        val INSTANCE = EventTracker.mode
        // A JSONException is only printed, so the window setup and the views below are still
        // configured when the event cannot be built.
        try {
            val jSONObject = JSONObject()
            jSONObject.put(StringDecoder.decode(""), StringDecoder.decode(""))
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), jSONObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        DensityUtils.adjustForWindow(context, window)
        // This blocks both outside touches and the back key through the dialog framework. The
        // empty onBackPressed below covers the back key as well.
        this.setCancelable(false)

        // Each branch sets the title and shows exactly one of the two tip lines, so the visible
        // views never contradict each other.
        when (type) {
            0 -> {
                findViewById<TextView>(R.id.tv_title).text = StringDecoder.decode("")
                findViewById<TextView>(R.id.tv_title_tips).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_title_tips_fail).visibility = View.GONE
            }
            1 -> {
                findViewById<TextView>(R.id.tv_title).text = StringDecoder.decode("")
                findViewById<TextView>(R.id.tv_title_tips).visibility = View.GONE
                findViewById<TextView>(R.id.tv_title_tips_fail).visibility = View.VISIBLE
            }
        }

        findViewById<TextView>(R.id.tv_bottom_btn).setOnClickListener(DialogDismissClickListener(this))
    }

    // Back key is ignored so the dialog can only be closed via its button
    override fun onBackPressed() {
    }
}
