/*
 * Feeds the ad SDK, push and share setup from the base service's hooks. Several tasks go to
 * background threads with different delays: SDK init after 3000, push after 7000 and, in
 * non-release builds, a start task after 4000. The central step assembles SceneAdParams from
 * decoded constants, network state and the app's resources. It then swaps in a privacy listener
 * wrapper and hands the params to release or debug initialization. The release flag also decides
 * whether the video module starts.
 */
package com.solvotor.shortvideo.scenead

import android.app.Application
import com.qq.e.R
import com.umeng.socialize.PlatformConfig
import com.xm.ark.adcore.core.AdCoreConfig
import com.xm.ark.adcore.core.SceneAdParams
import com.solvotor.shortvideo.StringDecoder
import com.solvotor.shortvideo.module.video.VideoModule
import com.obraren.tool.utils.NetworkStatus
import com.obraren.tool.utils.CommandOutputCheck
import com.obraren.tool.utils.ThreadUtils2
import unnamed.AdSwitchConfig
import unnamed.ApkChannelReader
import unnamed.JPushInitTask
import unnamed.Logger2
import unnamed.ProcessHelper
import unnamed.SceneAdStartTask
import unnamed.SdkInitTask
import unnamed.ServiceBase
import unnamed.PrivacyListenerWrapper

class SceneAdInitializer : ServiceBase() {

    companion object {}

    override fun initSdk(application: Application?, releaseChannel: Boolean) {

        val task = SdkInitTask(releaseChannel, application)
        // The delay is 3 * 1000 = 3000, widened to Long to match the parameter.
        ThreadUtils2.runOnBackgroundDelayed(task, 3 * 1000.toLong())

        // Registers WeChat credentials with the Umeng share configuration right away, without
        // waiting for the delayed task.
        PlatformConfig.setWeixin(StringDecoder.decode(""), StringDecoder.decode(""))

    }

    override fun onConfigLoaded(json: String?) {

    }

    override fun initPush(application: Application?) {
        // Push setup is scheduled only when the switch value is false.
        if (!AdSwitchConfig.getBoolValue()) {
            val jPushInitTask = JPushInitTask(application)
            ThreadUtils2.runOnBackgroundDelayed(jPushInitTask, 7 * 1000.toLong())
        }
    }

    override fun initSceneAd(application: Application?, releaseChannel: Boolean) {

        val builder: SceneAdParams.Builder = SceneAdParams.builder()
        builder.setEnableInnerTrack(NetworkStatus.isConnected())
        // Net mode 0 means Wi-Fi; any other connection state, offline included, gives 1.
        builder.setNetMode(if (NetworkStatus.isWifi()) 0 else 1)
        //广点通AppId
        builder.setGdtAppId(StringDecoder.decode(""))
        //应用名称
        builder.setAppName(StringDecoder.decode(""))
        //快手AppId
        builder.setKuaiShouAppId(StringDecoder.decode(""))
        //快手AppKey
        builder.setKuaiShouAppKey("")
        //快手AppWebId
        builder.setKuaiShouAppWebKey("")
        //头条SDK的mediation AppId
        builder.setCsjMediationAppId("")
        builder.setPrdid(StringDecoder.decode(""))
        //友盟的AppKey
        builder.setUmAppKey(StringDecoder.decode(""))
        //友盟的Secret
        builder.setUmAppSecret(StringDecoder.decode(""))
        builder.setAppPackageName(StringDecoder.decode(""))
        //百度联盟AppId
        builder.setBaiduAppId("")
        //穿山甲游戏AppId
        builder.setCsjGameAppId("")
        //穿山甲游戏 最低敏感广告Id
        builder.setCsjGameMinimumAdId("")
        //渠道号
        builder.setChannel2(ApkChannelReader.getChannel(application))
        //app版本号
        builder.setAppVersion(StringDecoder.decode(""))
        //app版本号，int类型
        builder.setAppVersionCode(111)
        builder.setPrivacyMode(1)
        // The !! throws if application is null; later uses rely on this smart cast.
        builder.setAppNameSource(application!!.resources?.getString(R.string.app_name))
        builder.setUserIdentifySource("")
        //微信开放平台的AppId
        builder.setWxAppId(StringDecoder.decode(""))
        builder.setTuiaAppKey("")
        //积分单位
        builder.setRewardUnit(StringDecoder.decode(""))
        builder.setNotificationContent(application.resources?.getString(R.string.app_name))
        builder.setAdHolder(SceneAdHolder.INSTANCE)
        builder.setCanShowNotification(false)
        builder.setBQGameAppid(StringDecoder.decode(""))
        builder.setBQGameAppHost(StringDecoder.decode(""))
        builder.setBeforeLogoutHint(BeforeLogoutHint::class.java)
        builder.setAdCallback(SceneAdCallback.INSTANCE)
        //让sdk自己获取oaid
        builder.setNeedInitOaid(true)
        //是否开启重新归因
        builder.setEnableInnerAttribution(true)
        //是否可以写日志
        builder.setCanWriteLogFile(NetworkStatus.isConnected())
        builder.setBingomobiAppId("")
        builder.setShuMengAppKey(StringDecoder.decode(""))
        //隐私策略弹框的模式
        builder.setPrivacyMode(1)
        //设置是否打开广告的逻辑
        builder.setSwitchChecker(AdSwitchConfig::getBoolValue)

        val params: SceneAdParams = builder.build()

        // The first log argument is chosen by the release flag before decoding.
        Logger2.log(StringDecoder.decode(if (releaseChannel) "" else ""), StringDecoder.decode(""))

        if (NetworkStatus.isConnected()) {
            // The process name is recorded only when a network connection exists at startup.
            AdCoreConfig.setProcessName(ProcessHelper.getProcessName(application))
        }

        // Wraps the listener the builder produced. The wrapper must be stored before init so the
        // SDK receives it.
        val privacyPolicyListener = PrivacyListenerWrapper(params.privacyPolicyListener)

        params.privacyPolicyListener = privacyPolicyListener

        if (releaseChannel) {
            AdCoreConfig.init(application, params)
        } else {
            // Non-release builds use debug init and also schedule a start task with the same
            // params 4000 later.
            AdCoreConfig.initDebug(application, params)

            val sceneAdInit = SceneAdStartTask(params)
            ThreadUtils2.runOnBackgroundDelayed(sceneAdInit, 4 * 1000.toLong())

        }
        val debug = CommandOutputCheck.isMatched()

        // Debug logging follows the command-output check, regardless of the release flag.
        com.xm.ark.base.utils.log.LogUtils.setDebug(debug)
        if (!releaseChannel) {
            //启动视频模块
            VideoModule.init()
        }
    }

    override fun onAppCreate(application: Application?) {

    }
}
