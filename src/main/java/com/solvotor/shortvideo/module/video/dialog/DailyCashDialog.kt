/*
 * Shows a non-cancelable dialog that lists red-pack items and rotates a banner of random nicknames
 * with avatars. onCreate wires the list and its click handling, then starts two independent
 * requests: one fills the adapter and the title text, the other stores the banner entries,
 * installs the TextSwitcher factory, shows one entry and starts a repeating timer. showRandomDanmu
 * reads the stored danmuList, so it runs only after that second request succeeds. When the dialog
 * detaches, the adapter is released and the timer is cancelled.
 */
package com.solvotor.shortvideo.module.video.dialog

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.obraren.tool.utils.ThreadUtils2
import com.xm.ark.base.utils.toast.ToastUtils
import com.solvotor.shortvideo.R
import com.solvotor.shortvideo.StringDecoder
import com.solvotor.shortvideo.module.video.adapter.DialogDailyCashAdapter
import com.solvotor.shortvideo.module.video.bean.DanmuBean
import com.solvotor.shortvideo.module.video.bean.TabRedPackListBean
import com.obraren.tool.network.NetworkClient
import com.obraren.tool.network.response.IResponse
import java.util.ArrayList
import java.util.Random
import java.util.Timer
import java.util.TimerTask
import unnamed.applyTextStyle
import unnamed.WebEventSender
import unnamed.DensityUtils

class DailyCashDialog(context: Context) : BaseDialog(context) {

    /**
     * Set only by a successful list response that has a non-null packageList.
     */
    private var tabRedPackList: TabRedPackListBean? = null
    /**
     * Created in onCreate and released in onDetachedFromWindow.
     */
    private var adapter: DialogDailyCashAdapter? = null
    /**
     * Stays null until the banner request returns a non-empty list, and showRandomDanmu must not
     * run before that.
     */
    private var danmuList: List<DanmuBean>? = null

    /**
     * Picks a uniform index in [0, size) and puts that entry's nickname between two decoded pieces
     * of text, then styles it and loads its avatar.
     */
    fun showRandomDanmu() {
        val random = Random()
        val randomIndex = random.nextInt(danmuList?.size!!)

        val ssb =
            SpannableStringBuilder(
                StringDecoder.decode("") + danmuList?.get(randomIndex)?.nickName + StringDecoder.decode("")
            )
        // The first span starts at index 2 and runs for the nickname's length, so a four-character
        // nickname is covered from 2 to 6.
        ssb.setSpan(
            com.solvotor.shortvideo.module.video.dialog.DailyCashDialog.NickNameSpan(),
            2,
            2 + danmuList?.get(randomIndex)?.nickName?.length!!,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // The second span is offset by the nickname length, so a four-character nickname gives
        // indices 9 to 11.
        ssb.setSpan(
            com.solvotor.shortvideo.module.video.dialog.DailyCashDialog.SecondNickNameSpan(),
            5 + danmuList?.get(randomIndex)?.nickName?.length!!,
            7 + danmuList?.get(randomIndex)?.nickName?.length!!,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // TextSwitcher needs the factory installed in the banner callback before this call, which
        // is why that callback sets it first.
        findViewById<TextSwitcher>(R.id.tv_danmaku_text).setText(ssb)
        Glide.with(context).load(danmuList?.get(randomIndex)?.headImg).circleCrop()
            .into(findViewById<ImageView>(R.id.iv_danmu_head))

    }

    private var timer: Timer? = null

    /**
     * The first tick comes after 100 ms and the rest every 4000 ms. TimerTask runs on a background
     * thread, so the view update is posted to the main thread.
     */
    fun startDanmuTimer() {
        timer = Timer()
        timer?.schedule(object : TimerTask() {
            override fun run() {
                ThreadUtils2.runOnMainThread { showRandomDanmu() }
            }
        }, 100, 4000)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(com.obrifen.server.ctsdeceit.R.layout.c8)

        DensityUtils.setStatusBarTransparent(context, window)
        // Touches outside the dialog do not dismiss it either.
        setCancelable(false)
        adapter = DialogDailyCashAdapter()
        findViewById<RecyclerView>(R.id.rv_list).layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rv_list).adapter = adapter
        adapter?.setOnItemClickListener(object : DialogDailyCashAdapter.OnItemClickListener {
            override fun onItemClick(bean: TabRedPackListBean.PackageListBean) {
                if (bean.isHasOpen) {//红包已开启
                    // An expiry of exactly zero also counts as expired, so only a positive
                    // remaining time navigates.
                    if (bean.expireSecond <= 0) {//超时
                        ToastUtils.showSingleToast(this@DailyCashDialog.context, StringDecoder.decode(""))
                    } else {
                        ARouter.getInstance()
                            .build(StringDecoder.decode(""))
                            .withString(StringDecoder.decode(""), StringDecoder.decode(""))
                            .navigation()
                        // Dismissed only after navigation has been requested. The expired branch
                        // leaves the dialog open.
                        dismiss()
                    }
                } else {//红包未开启
                    val key = StringDecoder.decode("")
                    StringDecoder.decode("")
                    NetworkClient.buildUrl(StringDecoder.decode(""))
                    bean.packageConfigId
                    // Only openable items send the web event, but the dialog is dismissed in both
                    // cases.
                    if (bean.isEnableOpen) {//可以开启
                        WebEventSender.sendWebInterfaceEvent(
                            this@DailyCashDialog.context,
                            NetworkClient.buildUrl(StringDecoder.decode("")) + bean.packageConfigId,
                            true,
                            false,
                            "",
                            true
                        )
                    }
                    dismiss()
                }
            }
        })

        NetworkClient.getRequest(NetworkClient.buildUrl(StringDecoder.decode("")))
            .execute(object : IResponse<TabRedPackListBean> {
                override fun onSuccess(data: TabRedPackListBean?) {
                    // A null body or a missing list leaves the adapter empty and the title
                    // unchanged.
                    if (data?.packageList == null) return
                    tabRedPackList = data
                    adapter?.setData(tabRedPackList?.packageList!!)
                    // Finds the first item that cannot be opened yet and writes its answer
                    // progress into the title, then stops. If every item is openable, the title
                    // keeps its layout text.
                    for (i in 0 until tabRedPackList?.packageList?.size!!) {
                        if (!tabRedPackList?.packageList!!.get(i).isEnableOpen) {
                            val ssb =
                                SpannableStringBuilder(StringDecoder.decode("") + tabRedPackList?.packageList!!.get(i).todayTrueAnswerCount + "/" + tabRedPackList?.packageList!!.get(
                                    i
                                ).todayNeedTrueAnswerCount + StringDecoder.decode(""))
                            // Both span ends shift with the digit counts of the two numbers. For 3
                            // of 10 answers the lengths are 1 and 2, giving a span from 10 to 20,
                            // ten characters long.
                            ssb.setSpan(
                                TitleHighlightSpan(),
                                tabRedPackList?.packageList!!.get(i).todayTrueAnswerCount.toString().length + 7 + tabRedPackList?.packageList!!.get(
                                    i
                                ).todayNeedTrueAnswerCount.toString().length,
                                tabRedPackList?.packageList!!.get(i).todayTrueAnswerCount.toString().length + 17 + tabRedPackList?.packageList!!.get(
                                    i
                                ).todayNeedTrueAnswerCount.toString().length,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            findViewById<TextView>(R.id.tv_title_text).setText(ssb)
                            break
                        }
                    }
                }

                // Failures are ignored, so the list stays empty.
                override fun onFailure(errCode: String?, errMsg: String?) {
                }
            })

        NetworkClient.getRequest(NetworkClient.buildUrl(StringDecoder.decode("")))
            .execute(object : IResponse<ArrayList<DanmuBean>> {
                override fun onSuccess(data: ArrayList<DanmuBean>?) {
                    // The isShowing check stops the banner and its timer from starting when the
                    // dialog was closed before the response arrived.
                    if (data.isNullOrEmpty() || !isShowing) return
                    danmuList = data
                    findViewById<TextSwitcher>(R.id.tv_danmaku_text).setFactory(
                        DanmuTextFactory(
                            this@DailyCashDialog
                        )
                    )

                    // One entry is shown at once, so the banner is not blank until the first timer
                    // tick.
                    showRandomDanmu()
                    startDanmuTimer()
                    StringDecoder.decode("")
                    data?.get(0)?.barrageMes + ""
                }

                override fun onFailure(errCode: String?, errMsg: String?) {
                }
            })

        findViewById<TextView>(R.id.tv_close).setOnClickListener {
            dismiss()
        }
    }


    /**
     * A click only reports the view to the analytics helper. The visible style comes from
     * applyTextStyle after the default ClickableSpan paint setup.
     */
    class NickNameSpan : ClickableSpan() {
        @SensorsDataInstrumented
        override fun onClick(widget: View) {
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            applyTextStyle("", ds, false)
        }
    }

    /**
     * Behaves like NickNameSpan but is a separate class, so the two spans in the banner text are
     * distinct objects.
     */
    class SecondNickNameSpan : ClickableSpan() {
        @SensorsDataInstrumented
        override fun onClick(widget: View) {
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            applyTextStyle("", ds, false)
        }
    }

    /**
     * Cancelling the timer stops further main-thread posts that would update views of a detached
     * dialog. Clearing the field leaves no cancelled timer behind.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        adapter?.release()
        if (timer != null) {
            timer?.cancel()
            timer = null
        }
    }

    // The back key is ignored; the dialog closes only through its close button or an item
    override fun onBackPressed() {
    }
}
