/*
 * Hosts the main tabbed screen: a NoSlideViewPager paired with a MainTabView, whose pages are
 * built from tab beans that MainViewModel delivers. onCreate wires the observers and calls
 * loadTabs. handleTabsLoaded then maps each bean's type and id to a Fragment, stores the bean's
 * id, url and title in that fragment's arguments, and installs the list in a
 * MainSectionsPagerAdapter. selectTabById and selectTabByTitle later search those arguments to
 * jump to a tab requested through ARouter extras, either at launch or in onNewIntent. When
 * AppStateHolder reports launchState -1, onCreate, onStart and onResume each finish the activity
 * and navigate to another route instead.
 */
package com.solvotor.shortvideo.module.main

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.PersistableBundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.obrifen.server.ctsdeceit.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.tools.base.utils.MmkvStore
import com.xm.ark.base.utils.thread.ThreadUtils
import com.solvotor.shortvideo.R.id
import com.solvotor.shortvideo.StringDecoder
import com.solvotor.shortvideo.application.YourApplication
import com.solvotor.shortvideo.module.browser.ReviewHomeFragment
import com.solvotor.shortvideo.module.browser.ReviewICanFragment
import com.solvotor.shortvideo.module.fake.AnswerFingerMineFrg
import com.solvotor.shortvideo.module.fake.CommonSenseFrg
import com.solvotor.shortvideo.module.fake.IdiomFrg
import com.solvotor.shortvideo.module.fake.IdiomXiaomiFrg
import com.solvotor.shortvideo.module.fake.PopularScienceFrg
import com.solvotor.shortvideo.module.fuli.SceneSdkWebFragment
import com.solvotor.shortvideo.module.main.adapter.MainSectionsPagerAdapter
import com.solvotor.shortvideo.module.main.bean.MainTabBean
import com.solvotor.shortvideo.module.main.view.MainTabView
import com.solvotor.shortvideo.module.main.view.NoSlideViewPager
import com.solvotor.shortvideo.module.mine.LoveMineFragment
import com.solvotor.shortvideo.module.mine.MineFragment
import com.solvotor.shortvideo.module.video.KsReViewVideoFragment
import com.solvotor.shortvideo.module.video.VideoSecondFragment
import com.obraren.tool.base.fragment.AbstractFragment
import com.obraren.tool.core.bus.LiveDataBus
import com.obraren.tool.network.NetworkClient
import com.obraren.tool.utils.NetworkStatus
import com.yxt.sdk.utils.BarUtils
import org.json.JSONException
import org.json.JSONObject
import unnamed.AdSwitchConfig
import unnamed.AppStateHolder
import unnamed.DensityUtils
import unnamed.EventTracker
import unnamed.Logger2
import unnamed.WebEventSender

@Route(path = "/main/MainPage")
class MainActivity : AppCompatActivity() {

    companion object {
        @JvmField
        val DEFAULT_INDEX = 0

        /**
         * Retry action for the error view's button: asks the view model to fetch tabs again, whose
         * result comes back through tabsLiveData into handleTabsLoaded, then reports the click to
         * Sensors auto-tracking.
         */
        private fun handleErrorViewClick(activity: MainActivity, view: View) {
            activity.viewModel.loadTabs()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        /**
         * Observer body for tabsLiveData. An empty list shows the error view. Otherwise it builds
         * a fragment for each recognised bean in sorted order and binds them to the pager and tab
         * bar. Afterwards it applies any pending tabName or tabId from launch, with tabName taking
         * precedence, and clears it so it is applied once.
         */
        private fun handleTabsLoaded(activity: MainActivity, model: MainViewModel, tabs: List<MainTabBean?>) {
            // Copied into a new ArrayList so that sorting does not reorder the list held by the
            // LiveData.
            val tabList: MutableList<MainTabBean?> = ArrayList(tabs)

            if (tabs.isEmpty()) {
                activity.findViewById<View>(id.error_view).visibility = View.VISIBLE
                activity.findViewById<View>(id.loading_view).visibility = View.GONE
            } else {
                activity.findViewById<View>(id.error_view).visibility = View.GONE
                activity.findViewById<View>(id.loading_view).visibility = View.GONE
                val mainTabView = activity.findViewById<MainTabView>(id.tab_view)

                // Preload the selected and unselected tab icons
                if (tabList.size != 0) {
                    val context = mainTabView.context
                    // The application context keeps these Glide requests independent of this
                    // view's lifecycle.
                    val baseContext = context.applicationContext
                    for (mainTabBean in tabList) {
                        if (mainTabBean != null) {
                            Glide.with(baseContext).downloadOnly()
                                .load(mainTabBean.iconUnSelect).diskCacheStrategy(
                                    DiskCacheStrategy.ALL
                                )
                            Glide.with(baseContext).downloadOnly()
                                .load(mainTabBean.iconSelected).diskCacheStrategy(
                                    DiskCacheStrategy.ALL
                                )
                        }
                    }
                }

                val fragments: MutableList<Fragment> = ArrayList()
                // Sorting happens before fragments are created, so pager positions follow
                // TabOrderComparator order, and setTabs later receives the same sorted list.
                tabList.sortWith(TabOrderComparator)
                for (i in tabList.indices) {
                    var fragment: Fragment? = null
                    val bundle = Bundle()
                    val tabBean = tabList[i]
                    // Types 2 and 4 get a web fragment, and type 1 chooses by id. Any other type,
                    // or an unlisted id, leaves fragment null, and that bean gets no page. For
                    // example, id 221 yields IdiomXiaomiFrg on Wi-Fi and CommonSenseFrg otherwise.
                    when (tabBean!!.type) {
                        2 -> {
                            fragment = SceneSdkWebFragment()
                        }
                        1 -> {
                            when (tabBean.id) {
                                11, 16, 136 -> {
                                    // Ids 11, 16 and 136 share one video page, and AdSwitchConfig
                                    // decides which class is used at the moment the tabs load.
                                    fragment = if (AdSwitchConfig.isEnabled()) KsReViewVideoFragment() else VideoSecondFragment()
                                }
                                1 -> {
                                    fragment = ReviewHomeFragment()
                                }
                                221 -> {
                                    // Network state is read only when the tabs are built, so a
                                    // later change of network does not swap the page.
                                    fragment = if (NetworkStatus.isWifi()) {
                                        IdiomXiaomiFrg()
                                    } else {
                                        CommonSenseFrg()
                                    }
                                }
                                222 -> {
                                    fragment = if (NetworkStatus.isWifi()) {
                                        PopularScienceFrg()
                                    } else {
                                        IdiomFrg()
                                    }
                                }
                                223 -> {
                                    fragment = AnswerFingerMineFrg()
                                }
                                205 -> {
                                    fragment = IdiomFrg()
                                }
                                242 -> {
                                    fragment = IdiomXiaomiFrg()
                                }
                                243 -> {
                                    fragment = PopularScienceFrg()
                                }
                                204 -> {
                                    fragment = CommonSenseFrg()
                                }
                                206 -> {
                                    fragment = AnswerFingerMineFrg()
                                }
                                31 -> {
                                    fragment = SceneSdkWebFragment()
                                }
                                101 -> {
                                    // The shared tab bundle replaces this empty Bundle at the end
                                    // of the loop, so only that bundle reaches the fragment.
                                    val params = Bundle()
                                    fragment = MineFragment()
                                    fragment.setArguments(params)
                                }
                                126 -> {
                                    val params = Bundle()
                                    fragment = LoveMineFragment()
                                    fragment.setArguments(params)
                                }
                                125 -> {
                                    fragment = ReviewICanFragment()
                                }
                            }
                        }
                        4 -> {
                            fragment = SceneSdkWebFragment()
                        }
                    }
                    if (fragment != null) {
                        // selectTabById and selectTabByTitle read these argument keys back, so the
                        // id and title keys here must match the ones read there.
                        bundle.putInt(StringDecoder.decode(""), tabBean.id)
                        bundle.putString(StringDecoder.decode(""), tabBean.url)
                        bundle.putString(StringDecoder.decode(""), tabBean.title)
                        fragment.setArguments(bundle)
                        fragments.add(fragment)
                    }
                }
                // Kept on the activity so onBackPressed can find the fragment at currentPosition.
                activity.fragments = fragments
                activity.pagerAdapter = MainSectionsPagerAdapter(activity.supportFragmentManager)
                activity.pagerAdapter!!.setFragments(fragments)
                activity.findViewById<MainTabView>(id.tab_view).setFragmentAdapter(activity.pagerAdapter)
                activity.findViewById<NoSlideViewPager>(id.view_pager).setAdapter(activity.pagerAdapter)
                // An offscreen limit equal to the page count keeps every created tab fragment
                // alive instead of destroying it when it moves out of range.
                activity.findViewById<NoSlideViewPager>(id.view_pager).setOffscreenPageLimit(fragments.size)
                activity.pagerAdapter!!.notifyDataSetChanged()
                activity.findViewById<MainTabView>(id.tab_view).setTabs(tabList)
            }
            // When the switch is off, red reward state is requested after every tab delivery,
            // including the empty case, and its result goes to TabRedDotObserver.
            if (!AdSwitchConfig.isEnabled()) {
                model.loadRedReward()
            }
            // Launch extras that arrived before the tabs existed are applied here, because both
            // selection methods return early while pagerAdapter is null.
            if (activity.tabName != "") {
                activity.selectTabByTitle(activity.tabName)
                activity.tabName = ""
            } else if (activity.tabId != -1) {
                activity.selectTabById(activity.tabId)
                activity.tabId = -1
            }
        }
    }

    /**
     * ARouter fills these in onCreate and again in onNewIntent. A value of -1 or an empty string
     * means nothing was requested.
     */
    @Autowired(name = "tabId")
    @JvmField
    var tabId = -1

    @Autowired(name = "tabIndex")
    @JvmField
    var tabIndex = -1

    @Autowired(name = "tabName")
    @JvmField
    var tabName = ""

    /**
     * In handleStartupAction, a type of 1 or 2 logs tabName through EventTracker. A type of 2 also
     * sends a URL taken from optValue, and type is then reset to -1.
     */
    @Autowired(name = "type")
    @JvmField
    var type = -1

    @Autowired(name = "optValue")
    @JvmField
    var optValue = ""

    @Autowired(name = "mainType")
    @JvmField
    var mainType = ""

    /**
     * Activity-scoped, so it survives configuration changes, and its LiveData re-delivers the last
     * tab list to the new observer.
     */
    private val viewModel: MainViewModel by viewModels()
    private var pagerAdapter: MainSectionsPagerAdapter? = null

    private val appStateHolder: AppStateHolder
        get() = AppStateHolder.getInstance()

    /**
     * Guards scheduleRedRewardLoad so that at most one delayed load is queued. The runnable clears
     * it when it runs.
     */
    private var pendingRunnable: Runnable? = null

    /**
     * Set only after the launchState check passes, so onResume schedules no reward loads for an
     * instance that is finishing.
     */
    private var initialized = false
    private var fragments: List<Fragment>? = null
    /**
     * Limits the second-style detainment screen to one showing per activity instance.
     */
    private var backPressedOnceBackDetainment = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aj)
        // A launchState of -1 navigates to another route and closes this screen before any
        // observer is set up. onStart and onResume repeat the check.
        appStateHolder.launchState.takeIf { it == -1 }?.let {
            StringDecoder.decode("")
            StringDecoder.decode("")
            ARouter.getInstance().build(StringDecoder.decode("")).navigation()
            finish()
            return
        }
        initialized = true

        // Fills the @Autowired fields from the intent extras. It must run before
        // handleStartupAction and before tabs arrive, because both read those fields.
        ARouter.getInstance().inject(this)
        Logger2.logFlag(StringDecoder.decode(""), true)

        if (!AdSwitchConfig.isEnabled()) {
            DensityUtils.setImmersive(this, false)
            BarUtils.setNavBarVisibility(this, false)
        }
        findViewById<View>(id.error_view).visibility = View.GONE
        findViewById<View>(id.loading_view).visibility = View.VISIBLE

        // Starts empty, so onBackPressed finds no fragment until the tabs load.
        fragments = ArrayList()
        findViewById<MainTabView>(id.tab_view).setupWithViewPager(findViewById<NoSlideViewPager>(id.view_pager))

        // On each page change, this reports the tab title to Sensors, clears tip or dot state for
        // specific titles, and records currentPosition for back handling.
        findViewById<NoSlideViewPager>(id.view_pager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                if (findViewById<MainTabView>(id.tab_view) == null) return
                val mainTabBean = findViewById<MainTabView>(id.tab_view).getMainTabBean(position)
                if (mainTabBean != null && mainTabBean.title != null) {
                    val screenName = mainTabBean.title
                    val properties: JSONObject
                    try {
                        properties = JSONObject()
                        properties.put(StringDecoder.decode(""), screenName)
                        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), properties)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
                // Visiting the tab with this title stores a flag in MMKV and hides the tip at this
                // position.
                if (mainTabBean?.title == StringDecoder.decode("")) {
                    MmkvStore.putBoolean(StringDecoder.decode(""), true)
                    findViewById<MainTabView>(id.tab_view).setTabTipVisible(position, false)
                }
                if (mainTabBean?.title == StringDecoder.decode(""))
                    LiveDataBus.post(StringDecoder.decode(""), 1)
                if (mainTabBean?.title == StringDecoder.decode("")) {
                    MmkvStore.putBoolean(StringDecoder.decode(""), true)
                    findViewById<MainTabView>(id.tab_view).setTabDotVisible(position, false)//关闭红点
                    // While the second flag is still false, every position whose title matches the
                    // decoded value gets its tip shown, after a scan of the full tab list.
                    if (!MmkvStore.getBoolean(StringDecoder.decode(""), false) && findViewById<MainTabView>(id.tab_view).getMainTabBeanList() != null) {
                        val size = findViewById<MainTabView>(id.tab_view).getMainTabBeanList()!!.size
                        if (size > 0) {
                            for (i in 0 until size) {
                                if (findViewById<MainTabView>(id.tab_view).getMainTabBeanList()!![i].title == StringDecoder.decode("")) {
                                    findViewById<MainTabView>(id.tab_view).setTabTipVisible(i, true)
                                }
                            }
                        }
                    }
                }
                // onBackPressed reads this to pick the fragment that gets the first chance to
                // consume a back press.
                currentPosition = position
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        findViewById<View>(id.error_view).findViewById<View>(R.id.abr).setOnClickListener { v: View ->
            handleErrorViewClick(this, v)
        }
        // When the stored key differs from DensityUtils.getStoredKey(), the new key is saved and a
        // counter is reset to 0, so the counter restarts whenever that key changes.
        if (MmkvStore.getString(StringDecoder.decode(""), "") != DensityUtils.getStoredKey()) {
            MmkvStore.putString(StringDecoder.decode(""), DensityUtils.getStoredKey())
            MmkvStore.putInteger(StringDecoder.decode(""), 0)
        }

        // Each bus message carries a tab title and a boolean. Every tab with that title gets its
        // auto-red flag set to 1 or 0, and the tab bar is redrawn. Reading tabsLiveData.value with
        // !! requires that tabs have already loaded.
        LiveDataBus.observe(StringDecoder.decode(""), this) { bundle: Bundle ->
            val title = bundle.getString(StringDecoder.decode(""))
            val haveRed = bundle.getBoolean(StringDecoder.decode(""))
            val tabs = viewModel.tabsLiveData.value!!
            val len = tabs.size
            if (len > 0) {
                for (i in 0 until len) {
                    if (tabs[i]!!.title == title) {
                        if (haveRed) {
                            tabs[i]!!.setIsAutoShowRed(1)
                        } else {
                            tabs[i]!!.setIsAutoShowRed(0)
                        }
                    }
                    findViewById<MainTabView>(id.tab_view).setTabs(tabs)
                }
            }
        }
        // Each new tab list rebuilds the pager through handleTabsLoaded.
        viewModel.tabsLiveData.observe(this, { result: List<MainTabBean?> -> handleTabsLoaded(this, viewModel, result) })
        viewModel.redRewardLiveData.observe(this, TabRedDotObserver(viewModel, this))
        viewModel.loadTabs()
        // Any int posted on this key triggers a debounced reward reload, and the posted value is
        // ignored.
        LiveDataBus.observeInt(StringDecoder.decode(""), this) { updatePosition: Int? -> scheduleRedRewardLoad() }
        handleStartupAction()
    }

    private var currentPosition = 0

    /**
     * Handles actions carried by the type and optValue extras. optValue must be JSON whose decoded
     * field holds a second JSON string containing the URL. Any parse failure is caught and
     * printed, and type is still reset to -1 afterwards.
     */
    private fun handleStartupAction() {
        if (type == 1 || type == 2) {
            EventTracker.trackEvent(tabName)
        }
        if (type == 2) {
            try {
                val data = JSONObject(optValue).opt(StringDecoder.decode("")).toString()
                val url = JSONObject(data).optString(StringDecoder.decode(""))
                WebEventSender.sendEventWithInterface(YourApplication.getContext(), url, true, false, "", true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            type = -1
            EventTracker.trackEvent(StringDecoder.decode(""))
        }
    }

    /**
     * The current fragment may consume the press first. Otherwise, when the switch is off, the
     * very first press ever opens BackDetainmentActV2 and stores a flag. Later presses open
     * BackDetainmentActV2Style2 once per instance, and the next press closes the activity. On the
     * first launch that takes three presses; on later launches it takes two.
     */
    override fun onBackPressed() {
        val position = currentPosition
        var fragment: Fragment? = null
        fragments?.let { pagers ->
            if (pagers.isNotEmpty() && position >= 0 && position <= pagers.size - 1) {
                fragment = pagers[position]
            }
        }

        fragment?.apply {
            if (this is AbstractFragment<*>) {
                if (onBackPressed()) {
                    return
                }
            }
        }
        EventTracker.trackAction(StringDecoder.decode(""))

        if (!backPressedOnceBackDetainment && !AdSwitchConfig.isEnabled()) {
            val elder = MmkvStore.getBoolean(StringDecoder.decode(""), false)
            if (!elder) {
                startActivity(Intent(this, BackDetainmentActV2::class.java))
                MmkvStore.putBoolean(StringDecoder.decode(""), true)
                return
            } else if (!backPressedOnceBackDetainment) {
                startActivity(Intent(this, BackDetainmentActV2Style2::class.java))
                backPressedOnceBackDetainment = true
                return
            }
        }
        super.onBackPressed()
    }

    /**
     * Drops the adapter and fragment list references once the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (pagerAdapter != null) {
            pagerAdapter = null
        }
        if (fragments != null) {
            fragments = null
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // ARouter.inject reads getIntent(), so setIntent must come first for it to see the new
        // extras rather than the launching ones.
        setIntent(intent)
        ARouter.getInstance().inject(this)
        // A reused instance handles a new request here. tabId wins over tabName. With neither set,
        // the page whose stored tab id is 0 is selected, if one exists.
        if (tabId != -1) {
            selectTabById(tabId)
            // For tab 11, a web event is sent only when mainType matches a decoded value. mainType
            // is cleared either way, so it applies once.
            if (tabId == 11) {
                if (mainType == StringDecoder.decode("")) {
                    WebEventSender.sendWebInterfaceEvent(this, NetworkClient.buildUrl(StringDecoder.decode("")), true, false, StringDecoder.decode(""), true)
                }
                mainType = ""
            }
            tabId = -1
        } else if (tabName != "") {
            StringDecoder.decode("")
            StringDecoder.decode("") + tabName
            selectTabByTitle(tabName)
            handleStartupAction()
        } else {
            selectTabById(0)
        }
        tabName = ""
    }

    /**
     * Searches the fragment arguments in pager order for the stored tab id, and the first match
     * wins. Bundle.getInt returns 0 for a missing key, so a request for id 0 also matches a page
     * whose arguments lack that key. Nothing happens before the tabs load.
     */
    private fun selectTabById(tabId: Int) {
        if (pagerAdapter == null) return
        val size = pagerAdapter!!.count
        if (size <= 0) return
        for (i in 0 until size) {
            val fragment = pagerAdapter!!.getItem(i)
            val bundle = fragment.arguments
            if (bundle != null) {
                val bundleTabId = bundle.getInt(StringDecoder.decode(""))
                if (bundleTabId == tabId) {
                    findViewById<NoSlideViewPager>(id.view_pager).setCurrentItem(i, false) //切换不需要过度效果
                    break
                }
            }
        }
    }

    /**
     * Same search, matched on the stored title. A page with a null title never matches, because
     * tabTitle is non-null.
     */
    private fun selectTabByTitle(tabTitle: String) {
        if (pagerAdapter == null) return
        val size = pagerAdapter!!.count
        if (size <= 0) return
        for (i in 0 until size) {
            val fragment = pagerAdapter!!.getItem(i)
            val bundle = fragment.arguments
            if (bundle != null) {
                val bundleTabTitle = bundle.getString(StringDecoder.decode(""))
                if (tabTitle == bundleTabTitle) {
                    findViewById<NoSlideViewPager>(id.view_pager).setCurrentItem(i, false) //切换不需要过度效果
                    break
                }
            }
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onRestoreInstanceState(savedInstanceState, persistentState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)
    }

    /**
     * Repeats the launchState redirect. super.onResume is still called first, because the
     * framework requires it even when the activity is about to finish.
     */
    override fun onResume() {
        appStateHolder.launchState.takeIf { it == -1 }?.let {
            super.onResume()
            StringDecoder.decode("")
            StringDecoder.decode("")
            ARouter.getInstance().build(StringDecoder.decode("")).navigation()
            finish()
            return
        }

        super.onResume()

        if (!AdSwitchConfig.isEnabled()) {
            BarUtils.setNavBarVisibility(this, false)
            BarUtils.setNavBarColor(this, resources.getColor(iwangzha.com.novel.R.color.color_333333))
        }
        // Reloads rewards on every resume, but only for an instance that completed the setup in
        // onCreate.
        if (initialized) {
            scheduleRedRewardLoad()
        }
    }

    /**
     * Debounced: while a load is queued, further calls are dropped. The load runs on a global
     * worker thread after 1000 ms. For example, a resume and a bus post 200 ms apart produce a
     * single loadRedReward call.
     */
    private fun scheduleRedRewardLoad() {
        if (AdSwitchConfig.isEnabled()) return
        if (pendingRunnable != null) return
        pendingRunnable = Runnable {
            viewModel?.loadRedReward()
            pendingRunnable = null
        }
        ThreadUtils.runInGlobalWorkThreadDelay(pendingRunnable, 1000)
    }

    /**
     * Same launchState redirect, except that finish is called before navigating.
     */
    override fun onStart() {
        appStateHolder.launchState.takeIf { it == -1 }?.let {
            super.onStart()
            StringDecoder.decode("")
            StringDecoder.decode("")
            finish()
            ARouter.getInstance().build(StringDecoder.decode("")).navigation()
            return
        }

        super.onStart()
    }

    /**
     * When the switch is off, status and navigation bar styling is re-applied each time the window
     * regains focus, undoing changes made while it lacked focus.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        if (hasFocus && !AdSwitchConfig.isEnabled()) {
            BarUtils.setStatusBarVisibility(this, true)
            BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
            BarUtils.setNavBarVisibility(this, false)
            BarUtils.setNavBarColor(this, resources.getColor(iwangzha.com.novel.R.color.color_333333))
        }
    }
}
