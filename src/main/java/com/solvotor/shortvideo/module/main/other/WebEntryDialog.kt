/*
 * Dialog with one button, handled by DialogClickListener, and a close text that dismisses the
 * dialog. Nothing else happens at creation.
 */
package com.solvotor.shortvideo.module.main.other

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.obrifen.server.ctsdeceit.R
import com.solvotor.shortvideo.module.video.dialog.BaseDialog

/**
 * 网页入口弹窗：按钮按网络状态打开对应网页，关闭按钮关闭弹窗
 */
class WebEntryDialog(context: Context) : BaseDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_web_entry)
        // The listener receives this dialog, so it can dismiss or query the dialog itself.
        findViewById<TextView>(R.id.tv_btn).setOnClickListener(DialogClickListener(this))
        findViewById<TextView>(R.id.tv_close).setOnClickListener { dismiss() }
    }
}
