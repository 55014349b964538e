/*
 * Fragment for the video-and-answer screen. It observes VideoSecondViewModel LiveData for home
 * data, new-user and gold rewards, coin gains, gold messages and answer counts, and uses them to
 * update views, store balances in MmkvStore and publish launcher shortcuts. It drives three
 * AdWorker instances (reward, scene and interstitial) whose listeners grant coins or persist
 * rewards on close and then load again. Answer results arrive through LiveDataBus and reach
 * handleAnswerResult, which keeps a persisted streak, starts a three-second Timer countdown and
 * updates the streak badge. The companion's dialog helpers create a dialog only while its field is
 * null, so a non-null field blocks a second instance.
 */
package com.solvotor.shortvideo.module.video

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.Color
import android.graphics.drawable.Icon
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.launcher.ARouter
import com.app.hubert.guide.core.Builder
import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.model.GuidePage
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.obrifen.server.ctsdeceit.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.tools.base.utils.ActionLogger
import com.tools.base.utils.MmkvStore
import com.xm.ark.adcore.ad.listener.SimpleAdListener
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.bean.ErrorInfo
import com.xm.ark.base.common.ad.SceneAdRequest
import com.xm.ark.base.utils.thread.ThreadUtils
import com.obraren.tool.utils.ThreadUtils2
import com.solvotor.shortvideo.StringDecoder
import com.solvotor.shortvideo.application.YourApplication
import com.solvotor.shortvideo.databinding.FragmentVideoSecondBinding
import com.solvotor.shortvideo.module.ab.CommonABTestManager
import com.solvotor.shortvideo.module.bean.NewReward
import com.solvotor.shortvideo.module.launch.LaunchActivity
import com.solvotor.shortvideo.module.main.other.CashWithdrawView
import com.solvotor.shortvideo.module.main.other.CircleDialogHost
import com.solvotor.shortvideo.module.main.other.ClickDialogHost
import com.solvotor.shortvideo.module.main.other.DialogShowingHost
import com.solvotor.shortvideo.module.main.other.ProgressDialogHost
import com.solvotor.shortvideo.module.video.bean.AnswerPacketInfo
import com.solvotor.shortvideo.module.video.bean.GainCoinBean
import com.solvotor.shortvideo.module.video.bean.GoldMsgBean
import com.solvotor.shortvideo.module.video.bean.VideoSecondHomeDate
import com.solvotor.shortvideo.module.video.dialog.ToastHelper
import com.solvotor.shortvideo.module.video.dialog.RewardDetailDialog
import com.solvotor.shortvideo.module.video.model.VideoSecondViewModel
import com.solvotor.shortvideo.module.video.view.VideoTopCoinV2View
import com.solvotor.shortvideo.module.video.view.VideoTopGoldV2View
import com.obraren.tool.base.fragment.AbstractFragment
import com.obraren.tool.core.bus.LiveDataBus
import com.obraren.tool.utils.ClickGuard
import com.blankj.utilcode.util.SizeUtils
import com.obraren.videostream.VideoPlayerEngine
import com.obraren.videostream.bean.VideoBean
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.Random
import java.util.Timer
import org.json.JSONException
import org.json.JSONObject
import unnamed.AdSwitchConfig as AppConfig
import unnamed.DigitResources
import unnamed.GuideState
import unnamed.applyTextStyle
import unnamed.StatUtils

/**
 * The base class is typed on ViewBinding, but createBinding always inflates
 * FragmentVideoSecondBinding, which is why every access casts binding.
 */
class VideoSecondFragment : AbstractFragment<ViewBinding>() {
    /**
     * Assigned only by showGoldDialog, and only while it is null.
     */
    var progressDialog: ProgressDialogHost? = null
    /**
     * Posted to the main thread by scheduleHide with a 10 s delay. It is cancelled in onPause and
     * whenever any of the three ads shows.
     */
    @JvmField
    var hideRunnable: Runnable? = null
    /**
     * Destroyed and nulled after each close, so the next loadInterstitialAd call builds a fresh
     * worker and picks its position again.
     */
    private var interstitialAdWorker: AdWorker? = null
    /**
     * Holds at most one pending retry of the interstitial load; each failure removes the previous
     * retry before posting a new one.
     */
    private var retryAdRunnable: Runnable? = null
    private var sceneAdWorker: AdWorker? = null
    @JvmField
    var goldDialog: ClickDialogHost? = null
    var gainCoinDialog: CashWithdrawView? = null
    var signDialog: RewardDetailDialog? = null
    /**
     * Set to 3 by startCountdown and decremented once per tick by
     * VideoSecondFragmentCountdownTickRunnable.
     */
    var countdownSeconds = 0
    var redPacketDialog: DialogShowingHost? = null
    @JvmField
    var coinRunnable: Runnable? = null
    private var rewardAdWorker: AdWorker? = null
    /**
     * Coin amount captured by a coin countdown and paid, randomly scaled, when the reward ad
     * closes.
     */
    private var pendingCoinCount = 0
    @JvmField
    var countdownTimer: Timer? = null
    var circleDialog: CircleDialogHost? = null
    lateinit var viewModel: VideoSecondViewModel
    var isTipVisible = false
    /**
     * Despite its name, this tracks the interstitial worker. It turns true in that worker's
     * onAdLoaded and false on close or on a discarded failure. onBackPressedResult shows the
     * interstitial only while it is true.
     */
    private var rewardAdLoaded = false
    /**
     * Set in initView. It keeps onResume and setUserVisibleHint from reloading before the view has
     * been set up.
     */
    private var dataReady = false
    var isAnswering = false
    /**
     * Set when the interstitial load fails and cleared when it loads. A true value makes becoming
     * visible retry the load and makes a back press discard the worker.
     */
    private var adFailed = false
    var goldDialogEnabled = false
    @JvmField
    var receivedGoldIngot = 0
    private var rewardAdReady = false
    private var sceneAdLoaded = false
    /**
     * Streak length saved by a wrong answer. The scene ad's close handler writes it to MmkvStore
     * and resets it to 0.
     */
    private var pendingCoinReward = 0
    /**
     * Set when the new-user reward has not been received yet. playRewardAnimation consumes it once
     * to show the gold box dialog.
     */
    @JvmField
    var hasPendingReward = false
    /**
     * Delay in seconds before VideoAnswerCheckTask runs for a non-answer video; 1 gives 1000 ms.
     */
    @JvmField
    var coinDelaySeconds = 1
    /**
     * Makes showCoinGuide build and show the coin guide at most once per fragment instance.
     */
    private var guideShown = false
    var currentNum = 0
    @JvmField
    var isCoinAdVisible = false
    @JvmField
    var isGoldAdPending = false
    @JvmField
    var answerIndex = 0

    /**
     * Typed view of binding, used mainly by the companion helpers.
     */
    val videoBinding: FragmentVideoSecondBinding
        get() = binding as FragmentVideoSecondBinding

    /**
     * Every observer is registered before the closing loadHomeData call, so the first home-data
     * result already has a listener. Most observers chain further loads, giving this order: home
     * data, then new reward or answer packet, then gold messages.
     */
    override fun initData() {
        viewModel = obtainViewModel(this, VideoSecondViewModel::class.java)
        // A null result changes nothing. A non-null result persists both balances, rebuilds the
        // launcher shortcuts on API 25+, refreshes the cash and partner views, and starts the
        // follow-up loads.
        viewModel.getHomeData().observe(this, Observer<Any?> { o ->
            val date = o as VideoSecondHomeDate?
            if (date == null) {
                StringDecoder.decode("")
                StringDecoder.decode("")
            } else {
                // Both balances go to MmkvStore first, because the shortcut labels below read them
                // back from there.
                MmkvStore.putInteger(StringDecoder.decode(""), date.coinBalance)
                MmkvStore.putInteger(StringDecoder.decode(""), date.goldIngotBalance)
                val sdkInt = Build.VERSION.SDK_INT
                // ShortcutManager and ShortcutInfo exist only from API 25 (N_MR1). On older
                // devices shortcut building is skipped, but the views are still updated.
                if (sdkInt >= Build.VERSION_CODES.N_MR1) {
                    val appContext: Context = YourApplication.requireInstance()
                    val intent = Intent(Utils.getApp(), LaunchActivity::class.java)
                    intent.setAction(StringDecoder.decode(""))
                    val shortcuts = ArrayList<ShortcutInfo>()
                    val coinBuilder = ShortcutInfo.Builder(Utils.getApp(), StringDecoder.decode(""))
                    coinBuilder.setIntent(intent)
                    coinBuilder.setIcon(Icon.createWithResource(Utils.getApp(), R.mipmap.em))
                    // The stored coin value is scaled down by 10000 before formatting; for
                    // example, 25000 becomes 2.5.
                    val coinText = DecimalFormat(StringDecoder.decode(""))
                        .format((MmkvStore.getInt(StringDecoder.decode(""), 0) / 10000.0f).toDouble())
                    // The label includes the amount only when the raw balance is at least 3000
                    // (0.3 after scaling). Lower balances get a fixed label.
                    if (MmkvStore.getInt(StringDecoder.decode(""), 0) >= 3000) {
                        coinBuilder.setShortLabel(StringDecoder.decode("") + coinText + StringDecoder.decode(""))
                    } else {
                        coinBuilder.setShortLabel(StringDecoder.decode(""))
                    }
                    shortcuts.add(coinBuilder.build())
                    val secondBuilder = ShortcutInfo.Builder(Utils.getApp(), StringDecoder.decode(""))
                    secondBuilder.setIntent(intent)
                    secondBuilder.setIcon(Icon.createWithResource(Utils.getApp(), R.mipmap.ek))
                    secondBuilder.setShortLabel(StringDecoder.decode(""))
                    shortcuts.add(secondBuilder.build())
                    val goldBuilder = ShortcutInfo.Builder(Utils.getApp(), StringDecoder.decode(""))
                    goldBuilder.setIntent(intent)
                    goldBuilder.setIcon(Icon.createWithResource(Utils.getApp(), R.mipmap.ej))
                    // Integer division with a default of 1000. A missing value therefore gives 0
                    // and takes the fixed label, while 25000 gives 2.
                    val goldUnits = MmkvStore.getInt(StringDecoder.decode(""), 1000) / 10000
                    if (goldUnits < 1) {
                        goldBuilder.setShortLabel(StringDecoder.decode(""))
                    } else {
                        goldBuilder.setShortLabel(StringDecoder.decode("")
                                + MmkvStore.getInt(StringDecoder.decode(""), 1000) / 10000 + StringDecoder.decode(""))
                    }
                    shortcuts.add(goldBuilder.build())
                    val randomBuilder = ShortcutInfo.Builder(Utils.getApp(), StringDecoder.decode(""))
                    randomBuilder.setIntent(intent)
                    randomBuilder.setIcon(Icon.createWithResource(Utils.getApp(), R.mipmap.el))
                    // nextInt(200) yields 0..199, so the label number ranges from 200 to 399.
                    val nextInt = Random().nextInt(200)
                    randomBuilder.setShortLabel(StringDecoder.decode("") + (nextInt + 200) + StringDecoder.decode(""))
                    shortcuts.add(randomBuilder.build())
                    // Shortcuts are considered for publishing only when both AppConfig flags are
                    // false; otherwise nothing is published.
                    if (!AppConfig.isEnabled() && !AppConfig.getBoolValue()) {
                        val configValue = AppConfig.getStringValue()
                        val parsed = Integer.parseInt(configValue)
                        // For example, 50 satisfies the range test and skips publishing. For 0 the
                        // test compares 1 with 0, and for 150 it compares 150 with 100, so both
                        // fail the test and publish.
                        val parsedAgain = Integer.parseInt(configValue)
                        // a value within 1..100 other than 94 leaves the shortcuts unpublished
                        if (Math.max(1, parsedAgain) == Math.min(parsedAgain, 100) && parsed != 94) {
                            StringDecoder.decode("")
                            StringDecoder.decode("")
                        } else if (sdkInt >= Build.VERSION_CODES.N_MR1) {
                            try {
                                // Replaces the app's dynamic shortcuts with the four built above.
                                // Any exception is only printed, so the rest of the home-data
                                // update still runs.
                                appContext.getSystemService(ShortcutManager::class.java).setDynamicShortcuts(shortcuts)
                                StringDecoder.decode("")
                                StringDecoder.decode("")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            StringDecoder.decode("")
                            StringDecoder.decode("")
                        }
                    } else {
                        StringDecoder.decode("")
                        StringDecoder.decode("")
                    }
                }
                (binding as FragmentVideoSecondBinding).cashView.setCashSecondData(date.coinBalance / 10000.0f)
                (binding as FragmentVideoSecondBinding).partnerMenu.setGuideShow(date.goldIngotBalance)
                // Both branches end up loading the answer packet, because the NewReward observer
                // calls loadAnswerPacket after handling the reward.
                if (!MmkvStore.getBoolean(StringDecoder.decode(""), false)) {
                    viewModel.loadNewReward()
                } else {
                    viewModel.loadAnswerPacket()
                }
                // The coin progress view is fed only when the response carries watch-coin info.
                if (date.watchGainCoinInfoResponse != null) {
                    (binding as FragmentVideoSecondBinding).coinProgressView.setVideoData(date)
                }
                viewModel.loadGoldMsg()
            }
        })
        // Only a true result counts. It re-checks whether a coin can be earned from the remaining
        // usable videos.
        viewModel.getOperationResult().observe(this, Observer<Any?> { o ->
            if (o as Boolean) {
                checkUsableVideo(this)
            }
        })

        // A null reward is ignored. Otherwise the stored flag records whether the reward was
        // received, which decides the next home-data branch at the "new reward" check above.
        viewModel.getNewReward().observe(this, Observer<Any?> { o ->
            val reward = o as NewReward?
            if (reward != null) {
                if (!reward.isReceive) {
                    hasPendingReward = true
                    MmkvStore.putBoolean(StringDecoder.decode(""), false)
                    // GuideState persists beyond this fragment, and it is set to true even when
                    // the guide was already shown. The gold guide is therefore built at most once
                    // while that state stays set.
                    if (!GuideState.newUserGuideShown) {
                        val fragment = this
                        val guideBuilder = Builder(fragment)
                        guideBuilder.setLabel(StringDecoder.decode(""))
                        guideBuilder.alwaysShow(true)
                        val page = GuidePage()
                        page.setLayoutRes(R.layout.jt)
                        page.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
                        page.setEverywhereCancelable(true)
                        page.setOnLayoutInflatedListener(GoldGuideLayoutListener(fragment))
                        guideBuilder.addGuidePage(page)
                        guideBuilder.setOnGuideChangedListener(GoldGuideListener(fragment))
                        guideBuilder.build().show()
                    }
                    GuideState.newUserGuideShown = true
                } else {
                    MmkvStore.putBoolean(StringDecoder.decode(""), true)
                }
                viewModel.loadAnswerPacket()
            }
        })

        // Stores the received gold ingot for the gold guide and the progress dialog, then opens
        // the red-packet dialog.
        viewModel.getGoldReward().observe(this, Observer<Any?> { o ->
            val reward = o as NewReward
            receivedGoldIngot = reward.receivedGoldIngot
            showRedPacketDialog(this)
        })

        // A null bean triggers a full home-data reload. A non-null bean is merged into the cached
        // home data and then animated.
        viewModel.getGainCoin().observe(this, Observer<Any?> { o ->
            val bean = o as GainCoinBean?
            if (bean == null) {
                viewModel.loadHomeData()
            } else {
                // The cached home data is changed in place without posting a new value, so
                // home-data observers are not re-run.
                if (viewModel.getHomeData().value != null && bean.watchGainCoinInfoResponse != null) {
                    (viewModel.getHomeData().value as VideoSecondHomeDate).watchGainCoinInfoResponse.maxCoinCount = bean.watchGainCoinInfoResponse.maxCoinCount
                    (viewModel.getHomeData().value as VideoSecondHomeDate).watchGainCoinInfoResponse.minCoinCount = bean.watchGainCoinInfoResponse.minCoinCount
                    (viewModel.getHomeData().value as VideoSecondHomeDate).watchGainCoinInfoResponse.coinInterval = bean.watchGainCoinInfoResponse.coinInterval
                }
                viewModel.getHomeData().value?.coinBalance = bean.coinBalance
                // The animation shows the new coin balance; isAdType is passed on to the animation
                // listener.
                showGainCoinAnimation(this, bean.coinBalance, bean.isAdType)
            }
        })

        viewModel.getGoldMsg().observe(this, Observer<Any?> { o ->
            val newsMsg = o as GoldMsgBean?
            if (newsMsg != null) {
                (binding as FragmentVideoSecondBinding).answerView.setGoldMsg(newsMsg)
                (binding as FragmentVideoSecondBinding).coinProgressView.setGoldMsg(newsMsg)
                (binding as FragmentVideoSecondBinding).coinProgressView.tryAutoShow()
            }
        })

        // Builds the "answered / total" text and highlights the answered count.
        viewModel.getAnswerPacketInfo().observe(this, object : Observer<Any?> {
            override fun onChanged(o: Any?) {
                val answer = o as AnswerPacketInfo
                answer.allAnswerCount
                val stringBuilder = SpannableStringBuilder(StringDecoder.decode("") + answer.totalAnswerCount
                        + StringDecoder.decode("") + answer.allAnswerCount)
                // The span starts at index 5 and covers as many characters as totalAnswerCount has
                // digits; for example, a count of 12 spans 5..7.
                stringBuilder.setSpan(AnswerCountSpan(this), 5, answer.totalAnswerCount.toString().length + 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                (binding as FragmentVideoSecondBinding).answerCountText.setText(stringBuilder)
                (binding as FragmentVideoSecondBinding).answerView.updateProgress(answer, hasPendingReward, answer.totalAnswerCount)
            }
        })
        // Kicks off the whole chain. onResume and setUserVisibleHint repeat it later, once
        // dataReady is set.
        viewModel.loadHomeData()
    }

    /**
     * Records page-view events, then wires clicks, bus observers and the video player, and finally
     * preloads the three ads.
     */
    override fun initView() {
        val pageName = StringDecoder.decode("")
        try {
            val properties = JSONObject()
            properties.put(StringDecoder.decode(""), pageName)
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), properties)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        try {
            val properties = JSONObject()
            properties.put(StringDecoder.decode(""), StringDecoder.decode(""))
            properties.put(StringDecoder.decode(""), StringDecoder.decode(""))
            properties.put(StringDecoder.decode(""), StringDecoder.decode(""))
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), properties)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // Set before the reload paths in onResume and setUserVisibleHint can run again.
        dataReady = true
        initClickListeners()
        // Each bus key is handled by its own observer bound to this lifecycle. Answer results
        // reach handleAnswerResult from here.
        LiveDataBus.observe(StringDecoder.decode(""), this, AnswerResultObserver(this))
        LiveDataBus.observe(StringDecoder.decode(""), this, GoldDialogObserver(this))
        LiveDataBus.observe(StringDecoder.decode(""), this, CoinDialogObserver(this))
        LiveDataBus.observe(StringDecoder.decode(""), this, RedPacketObserver(this))
        LiveDataBus.observe(StringDecoder.decode(""), this, GuideObserver(this))
        LiveDataBus.observeSticky(StringDecoder.decode(""), this, BackPressObserver(this))
        // The list listener is attached before VideoPlayerEngine.init and attachFragment, so
        // callbacks from the first video are not missed.
        VideoPlayerEngine.setVideoListListener(VideoSecondPlayerCallback(this))
        // Passing false loads the interstitial without showing it; a back press or a failure retry
        // shows or reloads it later.
        loadInterstitialAd(false)
        VideoPlayerEngine.init()
        // The player fragment goes into the R.id.lw container, configured with A/B test value 204.
        VideoPlayerEngine.attachFragment(childFragmentManager, R.id.lw, CommonABTestManager.getAbTestValue(204))
        loadRewardAd()
        loadSceneAd()
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewBinding {
        return FragmentVideoSecondBinding.inflate(inflater, group, false)
    }

    /**
     * Fills the coin guide layout. The non-null cast on the home data means the guide must only be
     * shown after home data has loaded.
     */
    fun onCoinGuideInflated(view: View, controller: Controller) {
        (view.findViewById<View>(R.id.awu) as VideoTopCoinV2View)
            .setGuideShow((viewModel.getHomeData().value as VideoSecondHomeDate).coinBalance)
        val tipView = view.findViewById<View>(R.id.qw) as TextView
        (view.findViewById<View>(R.id.atr) as TextView).getLocationOnScreen(IntArray(2))
        // Moves the tip view's float property to -400 dp over one second, repeating without end
        // while the guide is up.
        val animator = ObjectAnimator.ofFloat(tipView, StringDecoder.decode(""), -SizeUtils.dp2px(400.0f).toFloat())
        animator.repeatCount = ValueAnimator.INFINITE
        animator.duration = 1000L
        animator.start()
    }

    override fun onPause() {
        super.onPause()
        // Stops the pending tip hide while the fragment is not resumed.
        ThreadUtils2.cancelMainCallback(hideRunnable)
    }

    override fun onResume() {
        super.onResume()
        // Refreshes balances each time the fragment resumes, but only after initView has run.
        if (dataReady) {
            viewModel.loadHomeData()
        }
    }

    /**
     * Fills the gold guide layout with receivedGoldIngot and starts its Lottie animation.
     */
    fun onGoldGuideInflated(view: View, controller: Controller) {
        (view.findViewById<View>(R.id.ny) as VideoTopGoldV2View).setGuideShow(receivedGoldIngot)
        val lottieView = view.findViewById<View>(R.id.a_7) as LottieAnimationView
        lottieView.setAnimation(StringDecoder.decode(""))
        lottieView.playAnimation()
    }

    /**
     * The player is always told the new visibility. Data reloads and an interstitial retry happen
     * only when the fragment becomes visible after setup.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && dataReady) {
            viewModel.loadHomeData()
            // Retries the interstitial only when the last load failed; a successful load resets
            // adFailed.
            if (adFailed) {
                loadInterstitialAd(false)
            }
        }
        VideoPlayerEngine.setUserVisible(isVisibleToUser)
    }

    /**
     * Wires the five tappable areas. Each listener reports the click to the Sensors auto-track
     * helper last.
     */
    private fun initClickListeners() {
        (binding as FragmentVideoSecondBinding).answerCountText.setOnClickListener(object : View.OnClickListener {
            @SensorsDataInstrumented
            override fun onClick(view: View) {
                // ClickGuard filters rapid repeat taps, so a double tap opens the answer packet
                // once.
                if (ClickGuard.canClick()) {
                    viewModel.openAnswerPacket(true)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })

        (binding as FragmentVideoSecondBinding).cashView.setOnClickListener(object : View.OnClickListener {
            @SensorsDataInstrumented
            override fun onClick(view: View) {
                // Posts 1 on the bus before tracking and navigating to the routed page.
                LiveDataBus.post(StringDecoder.decode(""), 1)
                try {
                    val properties = JSONObject()
                    properties.put(StringDecoder.decode(""), StringDecoder.decode(""))
                    SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), properties)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                StatUtils.track(StringDecoder.decode(""))
                ARouter.getInstance().build(StringDecoder.decode(""))
                    .withString(StringDecoder.decode(""), StringDecoder.decode("")).navigation()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })

        (binding as FragmentVideoSecondBinding).partnerMenu.setOnClickListener(object : View.OnClickListener {
            @SensorsDataInstrumented
            override fun onClick(view: View) {
                StatUtils.track(StringDecoder.decode(""))
                try {
                    val properties = JSONObject()
                    properties.put(StringDecoder.decode(""), StringDecoder.decode(""))
                    SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), properties)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // The gold box dialog opens only when home data is loaded, since it needs the gold
                // ingot balance.
                if (viewModel.getHomeData().value != null) {
                    showGoldBoxDialog(this@VideoSecondFragment,
                        (viewModel.getHomeData().value as VideoSecondHomeDate).goldIngotBalance)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })

        (binding as FragmentVideoSecondBinding).videoContainer.setOnClickListener(object : View.OnClickListener {
            @SensorsDataInstrumented
            override fun onClick(view: View) {
                StatUtils.trackWithValue(StringDecoder.decode(""),
                    (binding as FragmentVideoSecondBinding).partnerMenu.getCurrentNum().toString())
                // Shows the reward ad when it is loaded. Otherwise it shows a toast and starts a
                // new load, so a later tap can succeed.
                if (rewardAdReady) {
                    rewardAdWorker!!.show(requireActivity())
                } else {
                    ToastUtils.showShort(StringDecoder.decode(""))
                    loadRewardAd()
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })

        (binding as FragmentVideoSecondBinding).rewardContainer.setOnClickListener(object : View.OnClickListener {
            @SensorsDataInstrumented
            override fun onClick(view: View) {
                StatUtils.trackWithValue(StringDecoder.decode(""),
                    (binding as FragmentVideoSecondBinding).partnerMenu.getCurrentNum().toString())
                // Same pattern for the scene ad: show it if loaded, else show a toast and load it
                // again.
                if (sceneAdLoaded) {
                    sceneAdWorker!!.show(requireActivity())
                } else {
                    ToastUtils.showShort(StringDecoder.decode(""))
                    loadSceneAd()
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })
    }

    /**
     * Creates the reward worker only when none exists, but replaces its listener on every call.
     * The worker is destroyed on close, and a new one is loaded straight away.
     */
    private fun loadRewardAd() {
        if (rewardAdWorker == null) {
            rewardAdWorker = AdWorker(requireContext(), SceneAdRequest(StringDecoder.decode("")), null, null)
        }
        rewardAdWorker!!.setAdListener(object : SimpleAdListener() {
            override fun onAdClosed() {
                super.onAdClosed()
                rewardAdReady = false
                rewardAdWorker!!.destroy()
                rewardAdWorker = null
                // (nextInt(5) + 8) * 0.1 gives a multiplier from 0.8 to 1.2. For example,
                // pendingCoinCount 1000 with nextInt 3 gives 1.1 and an animated payout of 1100.
                val multiplier = ((Random().nextInt(5) + 8).toFloat() * 0.1).toFloat()
                showGainCoinAnimation(this@VideoSecondFragment, (pendingCoinCount * multiplier).toInt(), true)
                // Reloads immediately, so the reward is available again for the next countdown.
                loadRewardAd()
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                rewardAdReady = true
            }

            override fun onAdShowed() {
                super.onAdShowed()
                // The tip hide is cancelled while the ad covers the screen.
                ThreadUtils2.cancelMainCallback(hideRunnable)
                ToastHelper.showCenterToast(StringDecoder.decode(""))
                ActionLogger.log(StringDecoder.decode(""))
            }
        })
        rewardAdWorker!!.load()
    }

    /**
     * Unlike the other loaders, this attaches the listener only when it creates the worker. A call
     * on an existing worker just reloads it under the same listener.
     */
    private fun loadSceneAd() {
        if (sceneAdWorker == null) {
            sceneAdWorker = AdWorker(requireContext(), SceneAdRequest(StringDecoder.decode("")), null, null)
            sceneAdWorker!!.setAdListener(object : SimpleAdListener() {
                override fun onAdClosed() {
                    super.onAdClosed()
                    sceneAdLoaded = false
                    sceneAdWorker!!.destroy()
                    sceneAdWorker = null
                    // The player is resumed after the ad closes.
                    VideoPlayerEngine.resumeIfPaused()
                    // A non-zero pendingCoinReward means a broken streak is waiting. It is
                    // persisted once, then cleared, and both countdown containers are hidden.
                    if (pendingCoinReward != 0) {
                        MmkvStore.putInteger(StringDecoder.decode(""), pendingCoinReward)
                        pendingCoinReward = 0
                        (binding as FragmentVideoSecondBinding).rewardContainer.visibility = View.GONE
                        (binding as FragmentVideoSecondBinding).videoContainer.visibility = View.INVISIBLE
                    }
                    loadSceneAd()
                }

                override fun onAdFailed(msg: String?) {
                    super.onAdFailed(msg)
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    sceneAdLoaded = true
                }

                override fun onAdShowed() {
                    super.onAdShowed()
                    ThreadUtils2.cancelMainCallback(hideRunnable)
                    ActionLogger.log(StringDecoder.decode(""))
                    ToastHelper.showCenterToast(StringDecoder.decode(""))
                }
            })
        }
        sceneAdWorker!!.load()
    }

    /**
     * Picks the ad position from a stored flag and a show counter: first the flag, then at least
     * three shows. The position is used only when a new worker is created; an existing worker
     * keeps the position it was built with.
     */
    private fun loadInterstitialAd(isPreload: Boolean) {
        StringDecoder.decode("")
        val position: String
        if (!MmkvStore.getBoolean(StringDecoder.decode(""), false)) {
            position = StringDecoder.decode("")
        } else if (MmkvStore.getInt(StringDecoder.decode(""), 0) >= 3) {
            position = StringDecoder.decode("")
        } else {
            position = StringDecoder.decode("")
        }
        if (interstitialAdWorker == null) {
            interstitialAdWorker = AdWorker(requireContext(), SceneAdRequest(position), null, null)
        }
        // Replaces the listener on every call, including the reload after close and the delayed
        // retry.
        interstitialAdWorker!!.setAdListener(object : SimpleAdListener() {
            override fun onAdClosed() {
                super.onAdClosed()
                ToastHelper.cancelToast()
                // Setting this flag on close moves later positions to the counter-based branch of
                // the flag check above.
                MmkvStore.putBoolean(StringDecoder.decode(""), true)
                VideoPlayerEngine.setAnswerNext(false)
                rewardAdLoaded = false
                // This guard covers the case where the worker was already nulled, for example by
                // onBackPressedResult, before the close callback arrived.
                if (interstitialAdWorker == null) {
                    return
                }
                interstitialAdWorker!!.destroy()
                interstitialAdWorker = null
                loadInterstitialAd(false)
                // Closing the interstitial earns a coin through gainCoin(true); the result comes
                // back through the GainCoinBean observer.
                viewModel.gainCoin(true)
            }

            override fun onAdFailed(msg: String?) {
                super.onAdFailed(msg)
                adFailed = true
                // Removes any pending retry, so at most one retry is ever scheduled.
                if (retryAdRunnable != null) {
                    ThreadUtils.removeFromGlobalWorkThread(retryAdRunnable)
                    retryAdRunnable = null
                }
                retryAdRunnable = Runnable { loadInterstitialAd(false) }
                // Retries the load on the global worker thread after 10 seconds.
                ThreadUtils.runInGlobalWorkThreadDelay(retryAdRunnable, 10000L)
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                // When isPreload is true, the ad is shown as soon as it loads instead of waiting
                // for a back press.
                if (isPreload) {
                    interstitialAdWorker!!.show(requireActivity())
                }
                adFailed = false
                rewardAdLoaded = true
            }

            override fun onAdShowFailed(aderror: ErrorInfo?) {
                super.onAdShowFailed(aderror)
            }

            override fun onAdShowed() {
                super.onAdShowed()
                ThreadUtils2.cancelMainCallback(hideRunnable)
                ToastHelper.showCenterToast(StringDecoder.decode(""))
                ActionLogger.log(StringDecoder.decode(""))
                // Counts shows in MmkvStore; from three shows on, the next new worker uses the
                // other position.
                MmkvStore.putInteger(StringDecoder.decode(""),
                    MmkvStore.getInt(StringDecoder.decode(""), 0) + 1)
            }
        })
        interstitialAdWorker!!.load()
    }

    /**
     * Does nothing while the reward Lottie is already playing, so overlapping calls never stack
     * listeners or animations.
     */
    fun playRewardAnimation(goldAmount: Int) {
        if ((binding as FragmentVideoSecondBinding).rewardLottie.isAnimating()) {
            return
        }

        (binding as FragmentVideoSecondBinding).rewardLottie.visibility = View.VISIBLE
        (binding as FragmentVideoSecondBinding).rewardLottie.setAnimation(StringDecoder.decode(""))
        (binding as FragmentVideoSecondBinding).rewardLottie.addAnimatorListener(object : Animator.AnimatorListener {
            // On end, the reward views are hidden and the gold box dialog is shown at most once,
            // by clearing hasPendingReward. All listeners are then removed so the next call starts
            // clean.
            override fun onAnimationEnd(animator: Animator) {
                (binding as FragmentVideoSecondBinding).rewardLottie.visibility = View.GONE
                (binding as FragmentVideoSecondBinding).rewardGlow.visibility = View.INVISIBLE
                (binding as FragmentVideoSecondBinding).rewardBackground.visibility = View.INVISIBLE
                (binding as FragmentVideoSecondBinding).rewardText.visibility = View.INVISIBLE
                if (hasPendingReward) {
                    hasPendingReward = false
                    showGoldBoxDialog(this@VideoSecondFragment, goldAmount)
                }
                (binding as FragmentVideoSecondBinding).rewardLottie.removeAllAnimatorListeners()
                (binding as FragmentVideoSecondBinding).rewardLottie.cancelAnimation()
            }

            override fun onAnimationCancel(animator: Animator) {}

            override fun onAnimationRepeat(animator: Animator) {}

            override fun onAnimationStart(animator: Animator) {}
        })
        (binding as FragmentVideoSecondBinding).rewardLottie.playAnimation()
    }

    /**
     * Rebuilds the answer-count text from the cached answer packet. It does nothing until that
     * packet has loaded.
     */
    private fun showLocalCoinTip() {
        if (viewModel.getAnswerPacketInfo().value != null) {
            val stringBuilder = SpannableStringBuilder(StringDecoder.decode("")
                    + (viewModel.getAnswerPacketInfo().value as AnswerPacketInfo).totalAnswerCount
                    + StringDecoder.decode("")
                    + (viewModel.getAnswerPacketInfo().value as AnswerPacketInfo).allAnswerCount)
            // The span's tap only reports to auto-track; its purpose is the styling applied in
            // updateDrawState.
            stringBuilder.setSpan(object : ClickableSpan() {
                @SensorsDataInstrumented
                override fun onClick(widget: View) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    applyTextStyle("", ds, false)
                }
            }, 5, (viewModel.getAnswerPacketInfo().value as AnswerPacketInfo).totalAnswerCount.toString().length + 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            (binding as FragmentVideoSecondBinding).answerCountText.setText(stringBuilder)
        }
    }

    /**
     * Runs one three-second countdown, either for the coin reward container (forCoin) or for the
     * scene-ad reward container. Any earlier countdown is cancelled first, so only one timer is
     * ever active.
     */
    @SuppressLint("")
    private fun startCountdown(forCoin: Boolean, coin: Int) {
        val timer = countdownTimer
        if (timer != null) {
            timer.cancel()
            countdownTimer = null
        }
        if (forCoin) {
            // Only a coin countdown records the coin, which the reward ad's close handler pays
            // later.
            pendingCoinCount = coin
        }
        val raw = coin.toDouble()
        // 1.2 × coin + coin = 2.2 × coin. For example, 5000 gives 11000, shown as 1.1 after
        // scaling down by 10000.
        val scaled = (1.2 * raw + raw).toFloat()
        countdownSeconds = 3
        countdownTimer = Timer()
        if (forCoin) {
            val fmt = DecimalFormat(StringDecoder.decode(""))
            (binding as FragmentVideoSecondBinding).vipGoldIcon
                .setText(StringDecoder.decode("") + fmt.format((scaled / 10000.0f).toDouble()) + StringDecoder.decode(""))
            (binding as FragmentVideoSecondBinding).videoContainer.visibility = View.VISIBLE
            startScaleAnimation((binding as FragmentVideoSecondBinding).videoContainer)
            (binding as FragmentVideoSecondBinding).videoTimer.visibility = View.VISIBLE
            (binding as FragmentVideoSecondBinding).videoTimer
                .setText(countdownSeconds.toString() + StringDecoder.decode(""))
        } else {
            (binding as FragmentVideoSecondBinding).searchNum.visibility = View.VISIBLE
            (binding as FragmentVideoSecondBinding).searchNum
                .setText(countdownSeconds.toString() + StringDecoder.decode(""))
            (binding as FragmentVideoSecondBinding).rewardContainer.visibility = View.VISIBLE
            startScaleAnimation((binding as FragmentVideoSecondBinding).rewardContainer)
        }
        // The first tick comes after 200 ms and later ticks every second. Counting 3 → 2, 1, 0,
        // the countdown hides its views at about 2.2 s.
        countdownTimer!!.schedule(VideoSecondFragmentCountdownTimerTask(this, forCoin, scaled), 200L, 1000L)
    }

    /**
     * Pulses the view: two animators run together, each going 1.0 → 1.1 → 1.0 for 400 ms and
     * repeating five times in reverse, about 2.4 s in all.
     */
    private fun startScaleAnimation(view: View) {
        val set = AnimatorSet()
        val a1 = ObjectAnimator.ofFloat(view, StringDecoder.decode(""), 1.0f, 1.1f, 1.0f)
        a1.repeatCount = 5
        a1.repeatMode = ValueAnimator.REVERSE
        a1.duration = 400L
        val a2 = ObjectAnimator.ofFloat(view, StringDecoder.decode(""), 1.0f, 1.1f, 1.0f)
        a2.repeatCount = 5
        a2.duration = 400L
        a2.repeatMode = ValueAnimator.REVERSE
        set.playTogether(a1, a2)
        set.start()
    }

    private fun computeAnswerIndex(): Int {
        // Copies the four counters into a fresh object, so the result depends on the fields copied
        // from the cached packet.
        val info = AnswerPacketInfo()
        if (viewModel.getAnswerPacketInfo().value != null) {
            info.allAnswerCount = (viewModel.getAnswerPacketInfo().value as AnswerPacketInfo).allAnswerCount
            info.totalAnswerCount = (viewModel.getAnswerPacketInfo().value as AnswerPacketInfo).totalAnswerCount
            info.isHasRedPacket = (viewModel.getAnswerPacketInfo().value as AnswerPacketInfo).isHasRedPacket
            info.needAnswerCount = (viewModel.getAnswerPacketInfo().value as AnswerPacketInfo).needAnswerCount
        }
        val index: Int
        // A zero answered count returns -1 and hides the partner feature label.
        if (info.totalAnswerCount == 0) {
            index = -1
            (binding as FragmentVideoSecondBinding).partnerMenu.setTvFeatureVisible(false)
        } else {
            // Position within a group of five; for example, 12 answers give 2. handleAnswerResult
            // treats 4 as the last of the group.
            index = info.totalAnswerCount % 5
        }
        StringDecoder.decode("")
        StringDecoder.decode("")
        info.totalAnswerCount
        return index
    }

    /**
     * Swaps the normal tip for the streak badge and shows the streak as one or two digit images,
     * for example 12 as 1 and 2.
     */
    private fun updateRedPacketStage(index: Int) {
        (binding as FragmentVideoSecondBinding).normalTipLayout.visibility = View.GONE
        (binding as FragmentVideoSecondBinding).streakLayout.visibility = View.VISIBLE
        if (index >= 10) {
            (binding as FragmentVideoSecondBinding).digitSecond.visibility = View.VISIBLE
            (binding as FragmentVideoSecondBinding).digitFirst.setBackgroundResource(DigitResources.getDigitRes(index / 10))
            (binding as FragmentVideoSecondBinding).digitSecond.setBackgroundResource(DigitResources.getDigitRes(index % 10))
        } else {
            (binding as FragmentVideoSecondBinding).digitSecond.visibility = View.GONE
            (binding as FragmentVideoSecondBinding).digitFirst.setBackgroundResource(DigitResources.getDigitRes(index))
        }
        // Next target shown: index + 1 up to 19, then 20, 30, 40, or 50 by tens band. For example,
        // 5 → 6, 25 → 20 and 55 → 50.
        val target = (if (index <= 19) index + 1 else if (index <= 29) 20 else if (index <= 39) 30 else if (index <= 49) 40 else 50).toString()
        val nextTeamBd = SpannableStringBuilder(StringDecoder.decode("") + target + StringDecoder.decode(""))
        // The styled span runs from index 3 to target length + 5; for target "6" that is 3..6.
        nextTeamBd.setSpan(object : ClickableSpan() {
            @SensorsDataInstrumented
            override fun onClick(widget: View) {
                SensorsDataAutoTrackHelper.trackViewOnClick(widget)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                applyTextStyle("", ds, false)
            }
        }, 3, target.length + 3 + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        (binding as FragmentVideoSecondBinding).answerHint.setText(nextTeamBd)
    }

    /**
     * Static helpers take the fragment explicitly, so the separate listener, observer and task
     * classes can call them and reach its fields.
     */
    companion object {
        @JvmField
        val INITIAL_VALUE = 0

        /**
         * Lets other classes store or clear the countdown timer.
         */
        @JvmStatic
        fun setCountdownRef(fragment: VideoSecondFragment, timer: Timer?) {
            fragment.countdownTimer = timer
        }

        @JvmStatic
        fun setHideRef(fragment: VideoSecondFragment, runnable: Runnable?) {
            fragment.hideRunnable = runnable
        }

        @JvmStatic
        fun setAnswerPendingRef(fragment: VideoSecondFragment, runnable: Runnable?) {
            fragment.coinRunnable = runnable
        }

        @JvmStatic
        fun showCircleDialog(fragment: VideoSecondFragment, value: Int, extra: Int) {
            // While circleDialog is non-null no new dialog is created; extra == 1 becomes the
            // dialog's boolean option.
            if (fragment.circleDialog == null) {
                fragment.circleDialog = CircleDialogHost(fragment.requireContext(), value, extra == 1)
                fragment.circleDialog!!.setOnDismissListener(CircleDialogDismissListener(fragment))
                fragment.circleDialog!!.setActionCallback(CircleDialogClickListener(fragment))
                fragment.circleDialog!!.show()
            }
        }

        @JvmStatic
        fun checkUsableVideo(fragment: VideoSecondFragment) {
            // Does nothing unless both home data and answer packet info have loaded.
            if (fragment.viewModel.getHomeData().value != null && fragment.viewModel.getAnswerPacketInfo().value != null) {
                // With usable videos left, a coin is requested (gainCoin(false)). With none, only
                // the local answer view and count text are refreshed.
                if ((fragment.viewModel.getHomeData().value as VideoSecondHomeDate).watchGainCoinInfoResponse
                        .usableVideoCount != 0) {
                    fragment.viewModel.gainCoin(false)
                } else {
                    fragment.videoBinding.answerView.onAnswer(fragment.hasPendingReward, 0)
                    fragment.showLocalCoinTip()
                }
            }
        }

        @JvmStatic
        fun showGainCoinAnimation(fragment: VideoSecondFragment, coin: Int, isAdType: Boolean) {
            // Each call adds a new Lottie view to frameContainer. The answer index is computed
            // before playback and handed to the listener.
            val animView = LottieAnimationView(fragment.requireContext())
            val answerIndex = fragment.computeAnswerIndex()
            animView.setAnimation(StringDecoder.decode(""))
            fragment.videoBinding.frameContainer.addView(animView)
            val money = DecimalFormat(StringDecoder.decode(""))
            fragment.videoBinding.rewardText
                .setText(StringDecoder.decode("") + money.format((coin / 10000.0f).toDouble()) + StringDecoder.decode(""))
            animView.addAnimatorListener(VideoSecondAnimationListener(fragment, animView, isAdType, answerIndex))
            animView.visibility = View.VISIBLE
            try {
                val properties = JSONObject()
                properties.put(StringDecoder.decode(""), StringDecoder.decode(""))
                // The coin amount is sent as raw units, without the 10000 scaling used for the
                // text.
                properties.put(StringDecoder.decode(""), coin.toString())
                properties.put(StringDecoder.decode(""), 1.toString())
                SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), properties)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            ActionLogger.log(StringDecoder.decode(""))
            animView.playAnimation()
        }

        @JvmStatic
        fun showGoldDialog(fragment: VideoSecondFragment) {
            // Opens the progress dialog once, with the received ingot and the current balance (0
            // when home data is missing), and pauses the player while it shows.
            if (fragment.progressDialog == null) {
                fragment.progressDialog = ProgressDialogHost(fragment.requireContext(), fragment.receivedGoldIngot,
                    fragment.viewModel.getHomeData().value?.goldIngotBalance ?: 0)
                fragment.progressDialog!!.setOnDismissListener(ProgressDialogDismissListener(fragment))
                ActionLogger.log(StringDecoder.decode(""))
                fragment.progressDialog!!.show()
                VideoPlayerEngine.pauseIfPlaying()
            }
        }

        @JvmStatic
        fun showRedPacketDialog(fragment: VideoSecondFragment) {
            // The red-packet dialog is created and shown only while no instance is held.
            if (fragment.redPacketDialog == null) {
                fragment.redPacketDialog = DialogShowingHost(fragment.requireContext())
                fragment.redPacketDialog!!.setOnDismissListener(ShowingDialogDismissListener(fragment))
                fragment.redPacketDialog!!.show()
            }
        }

        /**
         * correct == 1 extends the persisted streak. Any other value records a wrong answer, may
         * start a countdown for the scene ad, and resets the streak.
         */
        @JvmStatic
        fun handleAnswerResult(fragment: VideoSecondFragment, correct: Int) {
            // The streak is read before either branch, so the wrong-answer branch sees the length
            // before the reset.
            val streak = MmkvStore.getInt(StringDecoder.decode(""), 0)
            if (correct == 1) {
                StatUtils.trackWithValue(StringDecoder.decode(""),
                    fragment.videoBinding.partnerMenu.getCurrentNum().toString())
                val nextIndex = streak + 1
                MmkvStore.putInteger(StringDecoder.decode(""), nextIndex)
                // From the second consecutive correct answer on, a coin countdown starts and the
                // badge shows the new streak length.
                if (nextIndex >= 2) {
                    fragment.startCountdown(true, fragment.viewModel.getRewardCoin())
                    fragment.updateRedPacketStage(nextIndex)
                }
                fragment.videoBinding.answerView.onAnswer(fragment.hasPendingReward, 0)
                fragment.showLocalCoinTip()
                // An index of 4 marks the last answer of a group of five, which switches the
                // player to answer-next mode. The index is taken before submitAnswer updates the
                // server counts.
                if (fragment.computeAnswerIndex() == 4) {
                    VideoPlayerEngine.setAnswerNext(true)
                } else {
                    VideoPlayerEngine.setAnswerNext(false)
                }
                fragment.viewModel.submitAnswer(true)
            } else {
                StatUtils.trackWithValue(StringDecoder.decode(""),
                    fragment.videoBinding.partnerMenu.getCurrentNum().toString())
                fragment.viewModel.submitAnswer(false)
                // A broken streak of at least two starts the scene-ad countdown. For example, a
                // streak of 3 then a wrong answer stores 3 in pendingCoinReward and writes 0 as
                // the streak.
                if (streak >= 2) {
                    fragment.startCountdown(false, 0)
                }
                fragment.videoBinding.normalTipLayout.visibility = View.VISIBLE
                fragment.videoBinding.streakLayout.visibility = View.GONE
                fragment.pendingCoinReward = streak
                MmkvStore.putInteger(StringDecoder.decode(""), 0)
            }
        }

        @JvmStatic
        fun showGoldBoxDialog(fragment: VideoSecondFragment, amount: Int) {
            if (fragment.goldDialog == null) {
                // goldDialogEnabled is passed as 1 or 0, and no new dialog opens while goldDialog
                // is held.
                fragment.goldDialog = ClickDialogHost(fragment.requireContext(), amount, if (fragment.goldDialogEnabled) 1 else 0)
                fragment.goldDialog!!.setOnButtonClickListener(ClickDialogClickListener(fragment))
                fragment.goldDialog!!.setOnDismissListener(ClickDialogDismissListener(fragment))
                fragment.goldDialog!!.show()
            }
        }

        @JvmStatic
        fun showCashWithdrawDialog(fragment: VideoSecondFragment, value: Int, extra: Int) {
            // value and extra are not passed to the dialog; only the null guard applies.
            if (fragment.gainCoinDialog == null) {
                fragment.gainCoinDialog = CashWithdrawView(fragment.requireContext())
                fragment.gainCoinDialog!!.setOnDismissListener(CashWithdrawDismissListener(fragment))
                fragment.gainCoinDialog!!.show()
            }
        }

        @JvmStatic
        fun showSignDialog(fragment: VideoSecondFragment, money: String) {
            if (fragment.signDialog == null) {
                // The money text is passed to the dialog, and the show and dismiss listeners are
                // attached before show.
                fragment.signDialog = RewardDetailDialog(fragment.requireContext(), money)
                fragment.signDialog!!.setOnDismissListener(RewardDetailDismissListener(fragment))
                fragment.signDialog!!.setOnShowListener(RewardDetailShowListener(fragment))
                fragment.signDialog!!.show()
            }
        }

        @JvmStatic
        fun scheduleHide(fragment: VideoSecondFragment) {
            // The same HideTipRunnable is reused, so onPause and the ad callbacks can cancel it
            // through hideRunnable.
            if (fragment.hideRunnable == null) {
                fragment.hideRunnable = HideTipRunnable(fragment)
            }
            ThreadUtils2.runOnMainDelayed(fragment.hideRunnable, 10000L)
        }

        @JvmStatic
        fun showCoinGuide(fragment: VideoSecondFragment) {
            // guideShown is set before the guide is built, so reentrant calls cannot show it
            // twice.
            if (!fragment.guideShown) {
                fragment.guideShown = true
                val guide = Builder(fragment)
                guide.setLabel(StringDecoder.decode(""))
                guide.alwaysShow(true)
                val model = GuidePage()
                model.setLayoutRes(R.layout.jp)
                model.setEverywhereCancelable(true)
                model.setOnLayoutInflatedListener { view, controller -> fragment.onCoinGuideInflated(view, controller) }
                guide.addGuidePage(model)
                guide.setOnGuideChangedListener(CoinGuideListener(fragment))
                guide.build().show()
            }
        }

        @JvmStatic
        fun handleVideoBean(fragment: VideoSecondFragment, info: VideoBean) {
            // Any pending answer check is cancelled in both branches, so only the newest video can
            // schedule one.
            if (info.isAnswer() != 0) {
                ThreadUtils2.cancelMainCallback(fragment.coinRunnable)
            } else {
                ThreadUtils2.cancelMainCallback(fragment.coinRunnable)
                // Tips are hidden for a non-answer video unless isTipVisible says they must stay.
                if (!fragment.isTipVisible) {
                    fragment.videoBinding.tipLayout.visibility = View.GONE
                    fragment.videoBinding.tipArrow.visibility = View.GONE
                }
                fragment.coinRunnable = VideoAnswerCheckTask(fragment, info)
                // The check runs coinDelaySeconds × 1000 ms later on the main thread; the default
                // of 1 gives 1000 ms.
                ThreadUtils2.runOnMainDelayed(fragment.coinRunnable, (fragment.coinDelaySeconds * 1000).toLong())
            }
        }

        /**
         * Only index 0 is intercepted. It returns false after showing a loaded interstitial or
         * discarding a failed one, and true in every other case.
         */
        @JvmStatic
        fun onBackPressedResult(fragment: VideoSecondFragment, index: Int): Boolean {
            if (index == 0) {
                StringDecoder.decode("")
                StringDecoder.decode("")
                if (fragment.rewardAdLoaded) {
                    try {
                        val properties = JSONObject()
                        properties.put(StringDecoder.decode(""), StringDecoder.decode(""))
                        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), properties)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    // Every path that nulls interstitialAdWorker also clears rewardAdLoaded first,
                    // so the non-null assertion here relies on that.
                    fragment.interstitialAdWorker!!.show(fragment.requireActivity())
                    return false
                }
                if (fragment.adFailed) {
                    fragment.rewardAdLoaded = false
                    ToastHelper.cancelToast()
                    val worker = fragment.interstitialAdWorker
                    if (worker != null) {
                        worker.destroy()
                        fragment.interstitialAdWorker = null
                        // Discards the failed worker and starts a fresh load, clearing the flag
                        // first so the next back press cannot show the discarded worker.
                        fragment.loadInterstitialAd(false)
                    }
                    return false
                }
            }
            return true
        }
    }
}
