package com.solvotor.shortvideo.module.main.other

import android.view.View
import android.widget.ImageView
import com.solvotor.shortvideo.R

class CircleVisibilityRunnable(val clickOffset: Float, val dialog: ClickDialogHost) : Runnable {
    override fun run() {
        // The click hint is shown only while the offset sits at -20.
        if (clickOffset == -20.0f) {
            this.dialog.findViewById<ImageView>(R.id.iv_circle_click_show).visibility = View.VISIBLE
        } else {
            this.dialog.findViewById<ImageView>(R.id.iv_circle_click_show).visibility = View.GONE
        }
    }
}
