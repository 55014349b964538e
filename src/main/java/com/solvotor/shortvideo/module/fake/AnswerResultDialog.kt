/*
 * Shows a dialog with the correct answer passed in at construction. Its close icon, wired to a
 * DialogDismissListener, is the way to close it.
 */
package com.solvotor.shortvideo.module.fake

import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.solvotor.shortvideo.R
import com.solvotor.shortvideo.module.video.dialog.BaseDialog
import unnamed.DensityUtils

class AnswerResultDialog(context: Context, private val rightAnswer: String) : BaseDialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.obrifen.server.ctsdeceit.R.layout.cb)
        DensityUtils.adjustForWindow(context, window)
        // With cancel disabled, back presses and outside touches cannot close it.
        setCancelable(false)
        // The !! throws if the inflated layout has no view with this id.
        findViewById<TextView>(R.id.tv_answer_right)!!.text = rightAnswer
        val closeIv = findViewById<ImageView>(R.id.iv_close)!!
        closeIv.setOnClickListener(DialogDismissListener(this))
    }
}
