/*
 * Dialog that shows a money string and can be closed only by its close icon.
 */
package com.solvotor.shortvideo.module.video.dialog

import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.obrifen.server.ctsdeceit.R

/**
 * 签到奖励详情弹窗：显示本次到账金额，点关闭收起
 */
class RewardDetailDialog(context: Context, private val money: String) : BaseDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_reward_detail)
        // With the empty onBackPressed below, outside taps and Back do nothing, leaving the close
        // icon as the only way out.
        setCancelable(false)
        // money is shown exactly as passed; no formatting happens here.
        findViewById<TextView>(R.id.reward_money).text = money
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
    }

    /**
     * Empty override swallows the Back key.
     */
    override fun onBackPressed() {
    }
}
