/*
 * Shows the launch screen, waits for StartupView to report that it has finished, and then either
 * routes to a target described by the injected outSide JSON or opens MainActivity. initView sets
 * launchState to 1, fills the routed fields by injection, logs an analytics event when a
 * particular extra is present, registers the finish callback and hands control to
 * LaunchFlowHandler. startMainFlow does the one-time setup (analytics, login time, push config,
 * app init service) and then tells the view to proceed. onStart leaves this screen for another
 * route when launchState is -1.
 */
package com.solvotor.shortvideo.module.launch

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.obrifen.server.ctsdeceit.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.tools.base.utils.LaunchHelper
import com.solvotor.shortvideo.StringDecoder
import com.solvotor.shortvideo.application.YourApplication
import com.solvotor.shortvideo.databinding.ActivityLaunchBinding
import com.solvotor.shortvideo.module.launch.widgets.StartupView
import com.solvotor.shortvideo.module.login.LoginManager
import com.solvotor.shortvideo.module.main.MainActivity
import com.solvotor.shortvideo.push.PushManager
import com.obraren.tool.base.activity.AbstractActivity
import org.json.JSONException
import org.json.JSONObject
import unnamed.AdSwitchConfig
import unnamed.AppInitService
import unnamed.AppStateHolder
import unnamed.FlagStore
import unnamed.SensorsEventTracker
import unnamed.concat

/**
 * 启动页
 */
@Route(path = "/launch/LaunchActivity")
class LaunchActivity : AbstractActivity<ViewBinding>() {
    /**
     * Assigned only in initView, so startAnimation and startMainFlow must run after initView or
     * the lateinit access throws.
     */
    private lateinit var startupView: StartupView

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun finish() {
        super.finish()
        // Zero for both animations removes the closing transition, including when openMainActivity
        // or onFinish calls finish.
        this.overridePendingTransition(0, 0)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)
        // decoded values are discarded
        StringDecoder.decode("")
        StringDecoder.decode("")
    }

    /**
     * Created lazily in initView and reused if it already exists.
     */
    private var presenter: LaunchFlowHandler? = null

    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        return ActivityLaunchBinding.inflate(inflater);
    }

    override fun initView() {
        AppStateHolder.getInstance().launchState = 1
        setContentView(R.layout.ae)
        // Must run before the finish callback reads outSide or fromOutPage, because the injector
        // class below copies them from the intent extras.
        ARouter.getInstance().inject(this)
        FlagStore.putBoolean(StringDecoder.decode(""), true)
        startupView = findViewById(R.id.anx)
        // The event is logged only when a particular string extra is present, and a JSONException
        // is printed and swallowed so a failed event never stops the launch.
        if (intent != null) {
            if (intent.getStringExtra(StringDecoder.decode("")) != null) {
                val profile_key = StringDecoder.decode("")

                try {
                    val actionProperties = JSONObject()
                    actionProperties.put(StringDecoder.decode(""), StringDecoder.decode(""))
                    actionProperties.put(StringDecoder.decode(""), profile_key)
                    SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), actionProperties)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }

        startupView.setFinishCallback(object : StartupView.StartupViewCallback {
            override fun onFinish() { //确认直接进入主界面
                // A null or empty outSide falls through to openMainActivity, and only a non-empty
                // value is parsed as JSON.
                if (outSide != null) {
                    if (outSide != "") {
                        val outSide = this@LaunchActivity.outSide
                        var cpAction = -1
                        var cpActionUrl: String? = ""
                        try {
                            // cpAction stays -1 when parsing fails or getInt finds no key. A value
                            // of 0 routes by path with an int of 2, 1 routes by URI, and any other
                            // value navigates nowhere and just finishes.
                            val jsonObject = JSONObject(outSide)
                            cpAction = jsonObject.getInt(StringDecoder.decode(""))
                            cpActionUrl = jsonObject.optString(StringDecoder.decode(""))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        if (cpAction == 0) {
                            ARouter.getInstance().build(StringDecoder.decode(""))
                                    .withInt(StringDecoder.decode(""), 2)
                                    .withString(StringDecoder.decode(""), cpActionUrl).navigation()
                        } else if (cpAction == 1) {
                            // Encoding the URL keeps it intact as one component of the built URI
                            // string.
                            val uirStr = concat("", Uri.encode(cpActionUrl))
                            val uri = Uri.parse(uirStr)
                            ARouter.getInstance().build(uri).navigation()
                        }
                        this@LaunchActivity.finish()
                        // Clearing outSide makes any later onFinish call take the openMainActivity
                        // path.
                        this@LaunchActivity.outSide = ""
                    } else {
                        openMainActivity()
                    }
                } else {
                    openMainActivity()
                }
            }
        })
        LaunchHelper.onLaunch()

        // 进入流程
        if (presenter == null) {
            presenter = LaunchFlowHandler(this)
        }
        // start gets this activity so the handler can call back into it.
        presenter!!.start(this) //进入启动
    }

    fun startAnimation() {
        startupView.startAnimation()
    }

    override fun initData() {
    }


    fun startMainFlow() {
        if (intent != null) {
            if (intent.getStringExtra(StringDecoder.decode("")) != null) {
                SensorsEventTracker.trackLaunchSource(StringDecoder.decode(""))
            } else {
                SensorsEventTracker.trackLaunchSource(StringDecoder.decode(""))
            }
        }
        // The login time is synced only while AdSwitchConfig reports disabled.
        if (!AdSwitchConfig.isEnabled()) {
            LoginManager.instance.value.syncLoginTime()
        }

        FlagStore.putBoolean(StringDecoder.decode(""), true)

        PushManager.fetchConfigIfStale()

        // The route must resolve to an AppInitService, because the unchecked cast throws
        // otherwise.
        val service = ARouter.getInstance().build(StringDecoder.decode("")).navigation() as AppInitService
        service.init(YourApplication.requireInstance())
        // Runs last, after every init step above has been started.
        startupView.proceed()
    }


    override fun onStart() {
        // Both initView and openMainActivity set launchState to 1, so only a -1 set elsewhere
        // closes this screen and opens another route in a new task, returning early.
        if (AppStateHolder.getInstance().launchState == -1) {
            StringDecoder.decode("")
            StringDecoder.decode("")
            this@LaunchActivity.finish()
            ARouter
                    .getInstance()
                    .build(StringDecoder.decode(""))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .navigation()
            return
        }
        super.onStart()
    }


    /**
     * Holds a JSON string that onFinish parses for an action code and a URL.
     */
    @Autowired(name = "outSide")
    var outSide : String? = ""
    /**
     * Defaults to 0, and a non-zero value selects the third analytics branch in openMainActivity.
     */
    @Autowired(name = "fromOutPage")
    var fromOutPage : Int = 0
    fun openMainActivity() {
        if (intent != null) {
            // The first matching check wins, so the order of these branches decides which event
            // pair is recorded.
            if (intent.getStringExtra(StringDecoder.decode("")) != null) {
                SensorsEventTracker.trackEvent(StringDecoder.decode(""))
                SensorsEventTracker.trackSimpleValue(StringDecoder.decode(""))
            } else if (intent.getStringExtra(StringDecoder.decode("")) != null) {
                SensorsEventTracker.trackEvent(StringDecoder.decode(""))
                SensorsEventTracker.trackSimpleValue(StringDecoder.decode(""))
            } else if (fromOutPage != 0) {
                SensorsEventTracker.trackEvent(StringDecoder.decode(""))
                SensorsEventTracker.trackSimpleValue(StringDecoder.decode(""))
            } else {
                SensorsEventTracker.trackEvent(StringDecoder.decode(""))
                SensorsEventTracker.trackSimpleValue(StringDecoder.decode(""))
            }
        }

        val intent = Intent(this@LaunchActivity, MainActivity::class.java)
        AppStateHolder.getInstance().launchState = 1
        val launchTime = System.currentTimeMillis()
        startActivity(intent)
        finish()
    }
}
