/*
 * Runnable that shows the circle hint image in a Dialog when offset is exactly -20 and hides it
 * for any other value; for example, 20f gives GONE.
 */
package com.solvotor.shortvideo.module.main.other

import android.app.Dialog
import android.view.View
import android.widget.ImageView
import com.solvotor.shortvideo.R.id

class CircleHintDialogTask(@JvmField val offset: Float, @JvmField val dialog: Dialog) : Runnable {
    override fun run() {
        if (offset.toDouble() == -20.0) {
            dialog.findViewById<ImageView>(id.iv_circle_click_show).visibility = View.VISIBLE
        } else {
            dialog.findViewById<ImageView>(id.iv_circle_click_show).visibility = View.GONE
        }
    }
}
