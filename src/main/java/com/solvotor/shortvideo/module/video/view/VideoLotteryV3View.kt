/*
 * Drives a draggable floating lottery badge that shows either a countdown text or a looping Lottie
 * animation and opens reward dialogs. The constructor inflates the layout and wires a drag-click
 * listener. setVideoData must run before handleVideoEvent, and setGoldMsg decides the badge state.
 * handleVideoEvent first records an analytics event with a stored counter. It then picks the cash
 * packet dialog or the shortage tip, based on the last gold message and whether a countdown timer
 * exists. showLotteryDialog chains a gold request into showRewardDialog.
 */
package com.solvotor.shortvideo.module.video.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.obrifen.server.ctsdeceit.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.tools.base.utils.MmkvStore
import com.tools.base.utils.SoundPlayer
import com.xm.ark.adcore.ad.view.DraggableTouchListener
import com.xm.ark.adcore.ad.data.AdPlatformInfoBean
import com.xm.ark.utils.PxUtils
import com.solvotor.shortvideo.StringDecoder
import com.solvotor.shortvideo.module.main.other.CashPacketV3Dialog
import com.solvotor.shortvideo.module.main.other.CashTipDialog
import com.solvotor.shortvideo.module.main.other.LotteryDialog
import com.solvotor.shortvideo.module.main.other.PacketDialog
import com.solvotor.shortvideo.module.video.bean.GoldMsgBean
import com.solvotor.shortvideo.module.video.bean.GoldReceiveBean
import com.solvotor.shortvideo.module.video.bean.VideoSecondHomeDate
import com.solvotor.shortvideo.module.video.model.RewardApiKt.receiveGold
import com.obraren.tool.core.bus.LiveDataBus
import com.obraren.tool.network.response.IResponse
import org.json.JSONException
import org.json.JSONObject
import java.util.Timer
import unnamed.DensityUtils
import unnamed.EventTracker
import unnamed.GlobalState

class VideoLotteryV3View : ConstraintLayout {

    /**
     * Both shorter constructors chain into the three-argument one, so inflation and listener setup
     * happen once whichever is used.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    // 抽奖弹窗
    private var lotteryDialog: LotteryDialog? = null

    //红包弹窗
    internal var cashPacketDialog: CashPacketV3Dialog? = null

    //红包数量不足的提示弹窗
    internal var cashTipDialog: CashTipDialog? = null

    //计时器
    @JvmField
    internal var timer: Timer? = null

    /**
     * Last value passed to setGoldMsg; while null, handleVideoEvent still tracks analytics but
     * opens no dialog.
     */
    private var goldMsg: GoldMsgBean? = null
    internal lateinit var timeText: TextView
    internal var rewardDialog: PacketDialog? = null
    /**
     * Copied from the gold message only when it is positive, then handed to CountdownTask through
     * this view.
     */
    @JvmField
    internal var dormancyTime = 0
    /**
     * Read with !! in handleVideoEvent, so setVideoData must be called before any event is
     * handled.
     */
    private var videoSecondHomeData: VideoSecondHomeDate? = null

    private var currentVideoNum = 0

    /**
     * One-shot guard for tryAutoShow, kept per view instance.
     */
    private var autoShowChecked = false

    private lateinit var backgroundLayout: LinearLayout
    internal lateinit var lottieView: LottieAnimationView

    /**
     * Its click listener starts as LotteryClickListener and is replaced by setGuidePage.
     */
    private var guideController: DraggableTouchListener? = null

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // 使用 inflate 方法加载布局文件
        val view = View.inflate(context, R.layout.qg, this)
        // 获取 view 中的 UI 元素的引用
        val titleText = view.findViewById<TextView>(R.id.au2)
        backgroundLayout = view.findViewById(R.id.a9_)
        lottieView = view.findViewById(R.id.a_3)
        timeText = view.findViewById(R.id.as4)
        val parentLayout = view.findViewById<ConstraintLayout>(R.id.fo)
        guideController = DraggableTouchListener(this)
        // Sets a 2dp margin on each side, converted to pixels by PxUtils.
        guideController?.setMargins(PxUtils.dip2px(2f), PxUtils.dip2px(2f), PxUtils.dip2px(2f), PxUtils.dip2px(2f))
        guideController?.setOnDragClickListener(LotteryClickListener(this))
    }

    fun handleVideoEvent(eventName: String) {
        val goldIngot = videoSecondHomeData!!.goldIngotBalance.toString()
        try {
            // The counter key is a decoded prefix plus the current time in a decoded format, so
            // calls that format to the same value share one count.
            val time = DensityUtils.formatDate(System.currentTimeMillis(), StringDecoder.decode(""))
            val key = StringDecoder.decode("") + time
            var count = MmkvStore.getInt(key, 0)
            // Pre-increment makes the stored and reported count include this call; the first call
            // for a key stores and sends 1.
            MmkvStore.putInteger(key, ++count)

            val properties = JSONObject()
            properties.put(StringDecoder.decode(""), StringDecoder.decode(""))
            properties.put(StringDecoder.decode(""), StringDecoder.decode(""))
            properties.put(StringDecoder.decode(""), StringDecoder.decode(""))
            properties.put(StringDecoder.decode(""), eventName)
            properties.put(StringDecoder.decode(""), count.toString())
            properties.put(StringDecoder.decode(""), goldIngot)
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), properties)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val msg = goldMsg
        // A non-null timer means a countdown is active, so no dialog is opened while it runs.
        if (msg != null && timer == null) {
            if (msg.surplusReceiveNum > 0) {
                // Returns before EventTracker is called, so a blocked state leaves only the
                // Sensors event recorded.
                if (GlobalState.isBlocked) {
                    return
                }
                EventTracker.trackVideoEvent(eventName)
                if (cashPacketDialog == null) { // 只弹一个
                    cashPacketDialog = CashPacketV3Dialog(context).apply {
                        setCallback(CashPacketCallback(this@VideoLotteryV3View))
                        setOnDismissListener(CashPacketDismissListener(this@VideoLotteryV3View))
                        SoundPlayer.play(StringDecoder.decode(""))
                        show()
                    }
                }
            } else if (eventName != StringDecoder.decode("")) {
                if (cashTipDialog == null) {
                    cashTipDialog = CashTipDialog(context, 0).apply {
                        setOnDismissListener(CashTipDismissListener(this@VideoLotteryV3View))
                        show()
                    }
                }
            }
        }
    }

    fun tryAutoShow() {
        if (autoShowChecked) return
        // The flag is set before the stored switch is read, so a disabled switch still uses up the
        // only attempt.
        autoShowChecked = true
        val enabled = MmkvStore.getBoolean(StringDecoder.decode(""), false)
        if (enabled) {
            val eventName = StringDecoder.decode("")
            handleVideoEvent(eventName)
        }
    }

    fun setVideoData(videoSecondHomeDate: VideoSecondHomeDate) {
        this.videoSecondHomeData = videoSecondHomeDate
        // Pushes the view's current count, not anything from the new data, into GlobalState.
        GlobalState.currentVideoNum = currentVideoNum
        backgroundLayout.setBackgroundResource(R.mipmap.cl)
    }

    fun setCurrentVideoNum(num: Int) {
        this.currentVideoNum = num
        GlobalState.currentVideoNum = num
    }

    fun getCurrentVideoNum(): Int = currentVideoNum

    fun showLotteryDialog(canSlideVideoNum: Int, dormancyTime: Int) {
        if (lotteryDialog == null) {
            lotteryDialog = LotteryDialog(context, canSlideVideoNum, dormancyTime).apply {
                setLotteryListener(object : LotteryDialog.LotteryListener {
                    override fun onReward(info: AdPlatformInfoBean) {
                        lotteryDialog = null
                        // The reference is already cleared, so a new lottery dialog can open while
                        // this request is pending. Success shows the received and total ingots.
                        // Failure posts 1 on the same bus key as onClose.
                        receiveGold(1, DensityUtils.toParam(info), object : IResponse<GoldReceiveBean?> {
                            override fun onSuccess(response: GoldReceiveBean?) {
                                val receiveGold = response as GoldReceiveBean
                                showRewardDialog(receiveGold.receiveGoldIngot, receiveGold.goldIngot)
                            }

                            override fun onFailure(code: String?, message: String?) {
                                LiveDataBus.postInt(StringDecoder.decode(""), 1)
                            }
                        })
                    }

                    override fun onClose() {
                        LiveDataBus.postInt(StringDecoder.decode(""), 1)
                        lotteryDialog = null
                    }
                })
                SoundPlayer.play(StringDecoder.decode(""))
                show()
            }
        }
    }

    /**
     * Single-instance guard: a second call while a reward dialog exists is ignored, along with its
     * amounts.
     */
    private fun showRewardDialog(reward: Int, myGold: Int) {
        if (rewardDialog == null) {
            rewardDialog = PacketDialog(context, reward, myGold).apply {
                setOnDismissListener(RewardDismissListener(this@VideoLotteryV3View))
                show()
            }
        }
    }

    /**
     * Three states. With no receives left, the text is shown and any countdown is cancelled. With
     * a positive dormancy, a countdown runs. Otherwise the animation plays and dialogs are
     * allowed.
     */
    fun setGoldMsg(msg: GoldMsgBean) {
        this.goldMsg = msg
        if (msg.surplusReceiveNum <= 0) {
            timeText.visibility = View.VISIBLE
            lottieView.visibility = View.GONE
            timer?.run {
                cancel()
                timer = null
            }
            timeText.text = StringDecoder.decode("")
        } else if (msg.dormancyTime > 0) {
            timeText.visibility = View.VISIBLE
            dormancyTime = msg.dormancyTime
            msg.surplusReceiveNum
            // Cancelling before replacing keeps two countdown tasks from ticking at once.
            timer?.cancel()
            timer = Timer()
            // The first tick is after 1 ms, then one every 1000 ms; for example, dormancyTime 30
            // starts the task with 30 in the field.
            timer?.schedule(CountdownTask(this), 1, 1000)
            lottieView.visibility = View.GONE
        } else {
            // A null timer lets handleVideoEvent open the cash packet dialog again.
            timer = null
            lottieView.visibility = View.VISIBLE
            lottieView.playAnimation()
            timeText.visibility = View.GONE
        }
    }

    /**
     * Forces the animation state and swaps the drag-click listener to the guide one; nothing here
     * restores LotteryClickListener.
     */
    fun setGuidePage(guideListener: DraggableTouchListener.OnTapListener) {
        lottieView.visibility = View.VISIBLE
        lottieView.playAnimation()
        timeText.visibility = View.GONE
        guideController?.setOnDragClickListener(guideListener)
    }
}
