/*
 * Keeps the process-wide static state of an ad SDK: the host Application, the SceneAdParams it
 * supplies, the init flags, and the shared MdidInfo holder for device identifiers. It also offers
 * getters and entry points over that state. preInit and init share the initializing flag, so
 * initSdks runs in preInit when preInit comes first and otherwise in init. Both set up logging,
 * storage, module services, statistics and lifecycle trackers, then in the main process request
 * identifiers and log in. A two-slot CountDownLatchSet links the login success callback (slot 1)
 * and the Shumeng query result (slot 2) to a background task in init that waits up to 20 seconds
 * before syncing the CDID with the user service. Many accessors read sceneParams directly and
 * assume preInit or init has already set it.
 */
package com.xm.ark.adcore.core;

import com.xm.ark.adcore.logout.LogoutHintActivity;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.MainThread;

import cn.shuzilm.core.Main;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.sdk.engine.AIDParams;
import com.sdk.engine.RiskControlEngine;
import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;
import com.tools.base.utils.AppContextHolder;
import com.xm.ark.adcore.ad.controller.AdRequestManager;
import com.xm.ark.adcore.ad.loader.AdPreLoader;
import com.xm.ark.adcore.config.ConfigManager;
import com.xm.ark.adcore.core.launch.LaunchHelper;
import com.xm.ark.adcore.global.IProcess;
import com.xm.ark.adcore.utils.common.CountDownLatchSet;
import com.xm.ark.base.BaseApplicationProxy;
import com.xm.ark.base.beans.wx.IWxCallback;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.log.LogConfigE;
import com.xm.ark.base.log.LogManagement;
import com.xm.ark.base.logout.LogoutUiStyle;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.imageLoader.ImageOptionUtils;
import com.xm.ark.base.services.IJPushService;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.IWeChatService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.base.utils.thread.CommonCachedExecutors;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.debug.LogConfigStore;
import com.xm.ark.debug.PropertyFileStore;
import com.xm.ark.debug.check.DebugChecker;
import com.xm.ark.deviceActivate.DeviceActivator;
import com.xm.ark.deviceActivate.PrivacyManager;
import com.xm.ark.deviceActivate.operation.ActivateCallback;
import com.xm.ark.deviceActivate.operation.DeviceActivateManager;
import com.xm.ark.encode.AESUtils;
import com.xm.ark.encode.EncodeUtils;
import com.xm.ark.privacyAgreement.ConfigSaveTask;
import com.xm.ark.sensorsdata.SensorsLifecycleCallbacks;
import com.xm.ark.sensorsdata.SensorsTracker;
import com.xm.ark.sensorsdata.StatisticsDataAUtils;
import com.xm.ark.standard.IMEIProvider;
import com.xm.ark.standard.StandardValues;
import com.xm.ark.statistics.StatisticsAgent;
import com.xm.ark.statistics.statpackage.StatPackageManager;
import com.solvotor.shortvideo.StringDecoder;
import com.solvotor.shortvideo.scenead.GotoLoginHandlerImpl;
import com.solvotor.shortvideo.scenead.RequestHeaderHandlerImpl;
import com.solvotor.shortvideo.scenead.SceneAdConfig;
import com.obraren.tool.network.RequestHeaderBuilder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppInitializer;
import unnamed.ApkChannelReader;
import unnamed.AdCacheManager;
import unnamed.AdLogger;
import unnamed.ScreenshotObserver;
import unnamed.LogInitializer;
import unnamed.StringHelper;
import unnamed.AdInstallTracker;
import unnamed.DebugFlags;
import unnamed.ResultCallback2;
import unnamed.StringPair;
import unnamed.DeviceIdManager;
import unnamed.AdEvent;
import unnamed.StringEvent;
import unnamed.OaidProvider;

public class AdCoreConfig {
    /**
     * Zero; the starting value of the public int fields near the end of the class and of the local
     * code values in the login callbacks.
     */
    public static final int DEFAULT_CODE = 
    0;
    /**
     * Set to true only as the last step of init's core setup; guarded entry points such as
     * requestPreLoad and openLaunchPage do nothing until then, and checkInitialized throws.
     */
    private static boolean initialized;
    /**
     * Set by preInit just before initSdks and cleared in init once initialized is set; while it is
     * true, init skips its own initSdks call.
     */
    private static boolean initializing;
    /**
     * Makes registerInstallReceiver idempotent within the process.
     */
    private static boolean receiverRegistered;
    /**
     * Assigned by preInit after the process check and by init; stays null in a process that
     * preInit skips and where init has not run.
     */
    private static SceneAdParams sceneParams;
    private static Application application;
    /**
     * Only stored and returned here; getChannelName does not consult it.
     */
    private static String overrideChannel;
    /**
     * Filled lazily by getCurrentProcessName or directly by setProcessName; isMainProcess and
     * isNotSkippedProcess both read it through getCurrentProcessName.
     */
    private static String currentProcessName;
    /**
     * Created lazily in init; the login and OAID callbacks use it only if it already exists, so
     * callbacks that fire earlier skip the aid steps.
     */
    private static AidBinder aidBinder;
    /**
     * One shared instance that the setters mutate and return, so callers get the same object back
     * for chaining.
     */
    private static MdidInfo mdidInfo = new MdidInfo();
    /**
     * Holds a channel handed to setActivityChannel before init completes; init replays it once and
     * then clears it.
     */
    private static String pendingActivityChannel = null;
    /**
     * Slot 1 is marked by a successful login response and slot 2 by onShumengResult; init's
     * background task awaits it.
     */
    private static final CountDownLatchSet latchSet = new CountDownLatchSet(2);
    /**
     * Counted down once, on the first successful login response.
     */
    private static final CountDownLatch initLatch = new CountDownLatch(1);

    /**
     * Delegates to the host's handler and is a silent no-op when no params or no handler were
     * supplied.
     */
    public static void requestXmoss() {
        if (sceneParams != null && sceneParams.getRequestXmossHandler() != null){
            sceneParams.getRequestXmossHandler().request();
        }
    }

    

    public static String getOverrideChannel() {
        return overrideChannel;
    }
    
    public static SceneAdParams getParams() {
        return sceneParams;
    }

    
    public static void wxLogin(final Context context, final IWxCallback callback) {
        ModuleService.getService(IWeChatService.class).callWxLoginAuthorize(context, 1, callback);
    }

    /**
     * Sends no request until the privacy agreement is accepted. It is invoked from preInit in the
     * main process, from initAfterLogin and from triggerLogin, so more than one login request can
     * be sent.
     */
    private static void loginAndInit() {
        if(!PrivacyManager.getInstance().isAgreed()) return;
        ModuleService.getService(IUserService.class).loginByAdHead(
                new com.android.volley.Response.Listener<WxUserLoginResult>() {
                    @Override
                    public void onResponse(WxUserLoginResult wxUserLoginResult) {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        wxUserLoginResult.toString();
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        wxUserLoginResult.toString();
                        int code = DEFAULT_CODE;
                        // JPush starts from this callback only when init has already completed; a
                        // response that arrives before that skips it.
                        if (isInitialized()) {
                            ModuleService.getService(IJPushService.class).initJPush(application, sceneParams.isDebug());
                        }
                        if (aidBinder != null){
                            aidBinder.bindAid();
                        }
                        // On success both signals fire; the error listener marks neither, so slot
                        // 1 stays open after a failed login.
                        latchSet.markDone(1);                            initLatch.countDown();
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(com.android.volley.VolleyError error) {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        error.getMessage();
                        int code = DEFAULT_CODE;
                    }
                }
        );
    }

    /**
     * checkInitialized throws before init. The cast inside requireNonNull throws
     * ClassCastException for a handler of another type and NullPointerException for a missing one,
     * both before any navigation.
     */
    public static void openShortVideo(){
        checkInitialized();
        Objects.requireNonNull((GotoLoginHandlerImpl) sceneParams.getGotoLoginHandler());
        SceneAdConfig.Companion companion = SceneAdConfig.Companion;
        ARouter.getInstance().build(StringDecoder.decode("")).navigation();
    }
    
    /**
     * Throws before init; otherwise forwards the wheel id and path to the support service.
     */
    public static void openWheelPage(String wheelId, SceneAdPath path){
        checkInitialized();
        ModuleService.getService(ISupportService.class).openWheel(wheelId, path);
    }

    
    /**
     * Channel precedence: the params channel first. In debug builds a non-null value from the
     * property file replaces it. If it is still empty, the channel read from the APK is used. A
     * null context skips both of those steps. A fixed default is the last fallback. Example:
     * params channel empty, context given, not debug, gives the APK channel.
     */
    public static String getChannelName(Context context) {
        String channel = null;
        if (sceneParams != null) {
            channel = sceneParams.getChannel();
        }
        if (context != null) {
            if (isDebug()){
                String debugChannel = PropertyFileStore.getInstance().getProperty(StringDecoder.decode(""), null);
                if (debugChannel != null){
                    channel = debugChannel;
                }
            }
            if (TextUtils.isEmpty(channel)) {
                channel = ApkChannelReader.getChannel(context);
            }
        }
        if (TextUtils.isEmpty(channel)) {
            channel = StringDecoder.decode("");
        }
        return channel;
    }

    
    /**
     * Uses the stored application, so before preInit or init only the params channel or the fixed
     * default can result.
     */
    public static String getChannel() {
        return getChannelName(application);
    }

    
    public static boolean isInitialized() {
        return initialized;
    }

    
    public static boolean isInitializing() {
        return initializing;
    }

    
    /**
     * A missing params object counts as net mode 1. Example: netMode 0 gives true, netMode 1 or no
     * params gives false.
     */
    public static boolean isNetModeEnabled() {
        return (sceneParams == null ? 1 : sceneParams.getNetMode()) != 1;
    }

    
    /**
     * Requires sceneParams to be set; an empty or null identifier counts as absent.
     */
    public static boolean hasUserIdentify() {
        return !TextUtils.isEmpty(sceneParams.getUserIdentify());
    }

    
    public static boolean isDebug() {
        if (sceneParams == null) {
            return false;
        }
        return sceneParams.isDebug();
    }

    
    public static MdidInfo getMdidInfo() {
        return mdidInfo;
    }

    
    /**
     * InfoClear only when params exist and declare no login module; missing params fall back to
     * Default.
     */
    public static LogoutUiStyle getLogoutUiStyle() {
        if (sceneParams != null && !sceneParams.isExistsLoginModule()) {
            return LogoutUiStyle.InfoClear;
        }
        return LogoutUiStyle.Default;
    }

    
    /**
     * Mutates the shared holder that getMdidInfo and the CDID sync also read.
     */
    public static MdidInfo setOaid(String oaid) {
        mdidInfo.setOaid(oaid);
        return mdidInfo;
    }

    
    public static MdidInfo setDeviceId(String deviceId) {
        mdidInfo.setDeviceid(deviceId);
        return mdidInfo;
    }

    
    /**
     * Requires sceneParams to be set.
     */
    public static String getUserIdentify() {
        return sceneParams.getUserIdentify();
    }

    
    public static Activity getCurrentActivity() {
        return ActivityTracker.getCurrentActivity();
    }

    
    /**
     * Requires sceneParams to be set.
     */
    public static String getWxAppId() {
        return sceneParams.getWxAppId();
    }

    public static String getProductId() {
        if (sceneParams != null) {
            return sceneParams.getPrdid();
        }
        return "";
    }

    
    /**
     * Without params, mode 1 is reported, matching isNetModeEnabled returning false.
     */
    public static int getNetMode() {
        return sceneParams == null ? 1 : sceneParams.getNetMode();
    }

    
    public static String getActivityChannel() {
        if (sceneParams != null) {
            return sceneParams.getActivityChannel();
        }
        return "";
    }

    
    /**
     * Requires completed init. A StringEvent of type 1 is posted only when the value actually
     * changes; TextUtils.equals treats two nulls as equal, so null to null posts nothing.
     */
    public static void setUserIdentify(String userIdentify) {
        checkInitialized();
        String oldUserIdentify = sceneParams.getUserIdentify();
        sceneParams.setUserIdentify(userIdentify);
        if (!TextUtils.equals(oldUserIdentify, userIdentify)){
            org.greenrobot.eventbus.EventBus.getDefault().post(new StringEvent(1, userIdentify));
        }
    }

    
    /**
     * The status is reset to 0 before activation starts, and activation proceeds even if init has
     * not started.
     */
    public static void checkDeviceStatus(ActivateCallback callback) {
        if (!initializing && !initialized){
            StringDecoder.decode("");
        }
        StandardValues.setStatus(0);
        DeviceActivateManager.getInstance().activate(callback);
    }

    
    /**
     * False whenever init has not started; otherwise the activation manager decides whether a
     * notice is due.
     */
    public static boolean isActivationReady() {
        if (!initializing && !initialized) {
            StringDecoder.decode("");
            return false;
        }
        return DeviceActivateManager.getInstance().shouldShowNotice();
    }

    
    /**
     * Falls back to the utility library's application before preInit or init has stored one.
     */
    public static Application getAppContext() {
        return application == null ? Utils.getApp() : application;
    }

    /**
     * Requires application and sceneParams to be set, since the log config and privacy category
     * are read without null checks. The log config comes from params, or from the stored enabled
     * configs when params give none. Activity and sensor lifecycle callbacks are registered only
     * in the main process. Each call registers another set, so this must run once per process,
     * which the initialized and initializing flags ensure.
     */
    private static void initSdks() {
        Utils.init(application);
        MMKV.initialize(application);
        if (isDebug()) {
            MMKV.setLogLevel(MMKVLogLevel.LevelDebug);
        }
        ModuleService.init(application);

        LogConfigE[] logConfig = sceneParams.getLogConfig();
        if (logConfig == null){
            LogConfigE[] logConfigEArr = LogConfigStore.getEnabledLogConfigs();
            LogManagement.getInstance().initEnableLog(logConfigEArr);
        } else {
            LogManagement.getInstance().initEnableLog(logConfig);
        }
        boolean mainProcess = isMainProcess(application);
        if (mainProcess){
            ActivityTracker activityTracker = new ActivityTracker(sceneParams);
            application.registerActivityLifecycleCallbacks(activityTracker);
        }
        StatisticsAgent.getInstance(application).start();
        if (mainProcess && sceneParams != null && sceneParams.isEnableInnerTrack()){
            application.registerActivityLifecycleCallbacks(new SensorsLifecycleCallbacks());
            StatisticsDataAUtils.init();
            StatisticsDataAUtils.start();
        }

        if (sceneParams != null){
            DebugFlags.debug = sceneParams.isDebug();
            AuditModeManager.SingletonHolder.INSTANCE.setFlags(sceneParams.getFlags());
        }
        LogInitializer.init(application.getApplicationContext());

        com.xm.ark.adcore.ad.loader.config.AdConfigManager.getInstance().loadDefaults();

        // The privacy category is saved on a background thread only while privacy has not yet been
        // reported and a category is present.
        String privacyCategory = sceneParams.getPrivacyCategory();
        if (!PrivacyManager.getInstance().isPrivacyReported() && !TextUtils.isEmpty(privacyCategory)){
            CommonCachedExecutors.runInThread(new ConfigSaveTask(privacyCategory));
        }
    }

    
    /**
     * Throws IllegalStateException when params do not request OAID, so callers check
     * isNeedInitOaid first. After the OAID request, the runnable asks aidBinder for a UUID only if
     * init has already created the binder.
     */
    public static void initOaid() {
        if (!sceneParams.isNeedInitOaid()){
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        OaidProvider.getInstance(application).requestOaid(application, new Runnable() {
            @Override
            public void run() {
                if (aidBinder != null){
                    aidBinder.requestUuid(sceneParams);
                }
            }
        });
    }

    /**
     * The application is stored before the process check, so getters that need it still work in
     * skipped processes; those processes return before params are stored.
     */
    @MainThread
    public static void preInit(Application application, SceneAdParams params) {
        AdCoreConfig.application = application;
        if (!isNotSkippedProcess()) return;

        sceneParams = params;
        
        LogUtils.setDebug(params.isDebug());
        BaseApplicationProxy.init(application);
        DeviceActivator.getInstance().restoreCache();
        
        // The user agent is prepared only when the resolved channel differs from the Xiaomi
        // channel named in params.
        if (!getChannel().equals(sceneParams.getXiaomiChannel())){
            
            Machine.initUserAgent(application);
        }
        // Setting initializing here makes a later init skip initSdks, so lifecycle callbacks are
        // not registered twice.
        if (!initialized) {
            initializing = true;
            initSdks();
        }
        
        // OAID and login start here only in the main process; initAfterLogin may request both
        // again after init.
        boolean isMainProcess = isMainProcess(application);
        if (isMainProcess){
            if (params.isNeedInitOaid()){
                initOaid();
            }
            loginAndInit();
        }
    }

    
    /**
     * Does nothing until init has completed.
     */
    public static void requestPreLoad() {
        if (!initialized) {
            StringDecoder.decode("");
            return;
        }

        AdPreLoader.getInstance().preload();
    }

    /**
     * Runs on a global worker thread, started by init in the main process. It requests remote
     * config, OAID and IMEI when params ask for them, logs in, initialises the device id manager
     * when a Shumei app id is set, and finally starts the logger timer.
     */
    static void initAfterLogin(Application application){
        ConfigManager.getInstance(application).requestConfig(null);
        if (sceneParams != null && sceneParams.isNeedInitOaid()){
            initOaid();
        }
        if (sceneParams != null && sceneParams.isNeedRequestIMEI()){
            if (!sceneParams.isNeedRequestIMEI()) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            IMEIProvider.getInstance().requestImei(AdCoreConfig.application);
        }
        if (sceneParams != null){
            loginAndInit();
        }
        if (sceneParams != null && !TextUtils.isEmpty(sceneParams.getShumeiAppId())){
            DeviceIdManager.getInstance().init(application, sceneParams.getShumeiAppId());
        }
        AdLogger.startTimer();
    }

    
    /**
     * Wraps the pair in an AdEvent of type 0 on the default EventBus; putString also goes through
     * here.
     */
    public static void postEvent(String key, String value) {
        org.greenrobot.eventbus.EventBus.getDefault().post(
                new AdEvent(0, new StringPair(key, value)));
    }

    
    /**
     * Requires application to be set. The flag makes repeated calls register a single receiver,
     * with filter priority 1000.
     */
    public static void registerInstallReceiver() {
        if (!receiverRegistered) {
            AppInstallReceiver receiver = new AppInstallReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(StringDecoder.decode(""));
            filter.addDataScheme(StringDecoder.decode(""));
            filter.setPriority(1000);
            application.registerReceiver(receiver, filter);
            receiverRegistered = true;
        }
    }

    
    /**
     * Normalises the process name and checks it against the skip list. A null name or any
     * exception counts as not skipped, so initialization goes ahead.
     */
    private static boolean isNotSkippedProcess() {
        try {
            String currentProcessName = getCurrentProcessName();

            if (currentProcessName != null) {
                currentProcessName = currentProcessName.replaceAll(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""));

                
                if (IProcess.SKIPPED_PROCESSES.contains(
                        currentProcessName)) {
                    return false;
                }
            }
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }

        return true;
    }

    
    /**
     * Events sent before init starts are dropped, not queued.
     */
    public static void trackSensors(String eventName, JSONObject properties) {
        if (!initializing && !initialized) {
            StringDecoder.decode("");
            return;
        }
        SensorsTracker.getInstance().track(eventName, properties);
    }

    


    
    /**
     * Does nothing until init completes. It builds an outer JSON object with one fixed pair and a
     * nested page object. That object holds a value built from NetSeverUtils.getHost2(), a fixed
     * segment and the app name, plus a true flag, and the result goes to LaunchHelper as a string.
     * Any failure is printed, and nothing opens.
     */
    public static void openLaunchPage(Activity activity) {
        if (!initialized) {
            StringDecoder.decode("");
            return;
        }

        try {
            JSONObject launchParams = new JSONObject();
            launchParams.put(StringDecoder.decode(""), StringDecoder.decode(""));
            JSONObject pageParams = new JSONObject();
            pageParams.put(StringDecoder.decode(""),
                    NetSeverUtils.getHost2() + StringDecoder.decode("") + com.blankj.utilcode.util.AppUtils.getAppName());
            pageParams.put(StringDecoder.decode(""), true);
            launchParams.put(StringDecoder.decode(""), pageParams);
            LaunchHelper.launch(activity, launchParams.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Caches the first non-empty name; an empty result is looked up again on the next call. It
     * needs application unless setProcessName supplied the name.
     */
    public static String getCurrentProcessName(){
        Application application = AdCoreConfig.application;
        if (TextUtils.isEmpty(currentProcessName)){
            currentProcessName = AppUtils.getCurProcessName(application);
        }
        return currentProcessName;
    }

    

    /**
     * Stores the application and passes the active state to PrivacyManager, with true as its
     * second argument.
     */
    public static void setActiveFlags(Application app, boolean active) {
        application = app;
        PrivacyManager.getInstance().setActive(active, true);
    }

    /**
     * Same as the two-argument form, but the caller chooses the second PrivacyManager argument.
     */
    public static void setActiveFlags(Application app, boolean active, boolean flag) {
        application = app;
        PrivacyManager.getInstance().setActive(active, flag);
    }

    
    /**
     * Two paths. With a request header handler, it must be a RequestHeaderHandlerImpl; the header
     * comes from RequestHeaderBuilder, and the two Android-ID-derived keys are added only if that
     * header lacks them. Without a handler, a new header is built that needs sceneParams for the
     * product id. Both paths use an empty string when the Android ID is empty.
     */
    public static JSONObject buildRequestHeader() {
        JSONObject header = null;
        if (sceneParams != null && sceneParams.getRequestHeaderHandler() != null) {
            Objects.requireNonNull((RequestHeaderHandlerImpl) sceneParams.getRequestHeaderHandler());
            SceneAdConfig.Companion companion = SceneAdConfig.Companion;
            JSONObject handlerHeader = RequestHeaderBuilder.buildHeader(AppContextHolder.getInstance().getContext());
            String androidId = Machine.getAndroidId(application);
            try {
                if (!handlerHeader.has(StringDecoder.decode(""))) {
                    String encoded = !TextUtils.isEmpty(androidId)
                            ? EncodeUtils.aEn2(androidId) : "";
                    handlerHeader.put(StringDecoder.decode(""), encoded);
                }
                if (!handlerHeader.has(StringDecoder.decode(""))) {
                    String encoded = !TextUtils.isEmpty(androidId)
                            ? AESUtils.encrypt(androidId) : "";
                    handlerHeader.put(StringDecoder.decode(""), encoded);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return handlerHeader;
        } else {
            header = new JSONObject();
            try {
                String androidId = Machine.getAndroidId(application);
                header.put(StringDecoder.decode(""), sceneParams.getPrdid());
                header.put(StringDecoder.decode(""), StringDecoder.decode(""));
                // This inner try keeps the product id and fixed value in the header even when
                // encoding the Android ID fails.
                try {
                    String encoded = !TextUtils.isEmpty(androidId)
                            ? AESUtils.encrypt(androidId) : "";
                    header.put(StringDecoder.decode(""), encoded);
                    encoded = !TextUtils.isEmpty(androidId)
                            ? EncodeUtils.aEn2(androidId) : "";
                    header.put(StringDecoder.decode(""), encoded);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return header;
        }
    }

    /**
     * True only when the process name equals the package name, so a secondary process named with a
     * suffix such as ":remote" is false.
     */
    public static boolean isMainProcess(Context context) {
        return TextUtils.equals(getCurrentProcessName(), context.getPackageName());
    }


    
    /**
     * A query id is valid if, after trimming, it has any character other than '0'. For example
     * "0000" is invalid and clears the CDID, while "00a1" is valid and is stored, followed by a
     * statistics package upload. Slot 2 is marked in both cases so the waiting task can proceed,
     * and then the host listener gets the validity and the stored CDID.
     */
    static void onShumengResult(final Application app, final SceneAdParams params,
            String queryId) {

        boolean valid = false;
        if (!TextUtils.isEmpty(queryId)) {
            for (char c : queryId.trim().toCharArray()) {
                if (c != '0') {
                    valid = true;
                    break;
                }
            }
        }
        StringDecoder.decode("");
        StringDecoder.decode("");
        if (!valid) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            mdidInfo.setCdid(null);
        } else {
            StringDecoder.decode("");
            StringDecoder.decode("");
            mdidInfo.setCdid(queryId);
            Objects.requireNonNull(StatisticsAgent.getInstance(app));
            StatPackageManager.getInstance().upload();
        }
        latchSet.markDone(2);
        ResultCallback2 listener = params.getShumengInitListener();
        if (listener != null) {
            listener.onResult(valid, mdidInfo.getCdid());
        }
    }

    
    /**
     * Returns at once after a completed init. Every step up to the process check runs in every
     * process, skipped ones included, so the first-run time and the Shumeng query are handled
     * everywhere.
     */
    @MainThread
    public static void init(final Application application, final SceneAdParams params) {
        if (initialized) {
            return;
        }
        if (params.isDebug()){
            String channel = params.getChannel();
            if (!TextUtils.isEmpty(channel)){
                // in debug builds a non-numeric channel fails here
                Integer.parseInt(channel);
            }
        }
        Utils.init(application);
        AdCoreConfig.application = application;
        LogUtils.setDebug(params.isDebug());
        sceneParams = params;
        BaseApplicationProxy.init(application);
        final SharePrefenceUtils prefs = new SharePrefenceUtils(application, StringDecoder.decode(""));
        // A stored value of 0 or less means nothing has been saved yet, so the current time is
        // written once and later calls keep the first value.
        long savedTime = prefs.getLong(StringDecoder.decode(""));
        if (savedTime <= 0){
            prefs.putLong(StringDecoder.decode(""),
                    System.currentTimeMillis());
        }
        SystemClock.currentThreadTimeMillis();
        
        
        final Application application1 = AdCoreConfig.application;
        final String shuMengAppKey = params.getShuMengAppKey();
        // Without a Shumeng key the host listener gets (false, null) at once and no query runs, so
        // slot 2 of latchSet is never marked.
        if (TextUtils.isEmpty(shuMengAppKey)) {
            final ResultCallback2 listener = params.getShumengInitListener();
            if (listener != null) {
                listener.onResult(false, null);
            }
            StringDecoder.decode("");
        } else {
            // Read before the query so the background task can compare the new CDID with the last
            // stored one.
            final String savedCdid = new SharePrefenceUtils(application1,
                    StringDecoder.decode("")).getString(StringDecoder.decode(""));
            
            Main.init(application1, shuMengAppKey);
            Main.setConfig(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            Main.setConfig(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            // The callback hands the query id to onShumengResult, which stores the CDID and marks
            // slot 2.
            Main.getQueryID(application1, params.getActivityChannel(), null, 1,
                    queryId -> onShumengResult(application1, params, queryId));

            
            // Waits on latchSet for at most 20 seconds; any exception from the wait is swallowed
            // and the task goes on with whatever CDID is present. An update is sent only for a
            // non-empty CDID that differs from the saved one. For example, saved "abc" and new
            // "abd" trigger an update, while equal values send nothing.
            CommonCachedExecutors.runInThread(() -> {
                
                try {
                    latchSet.await(20, TimeUnit.SECONDS);
                } catch (Exception ignore) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }

                
                if (mdidInfo == null || TextUtils.isEmpty(mdidInfo.getCdid())) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                } else {
                    
                    String cdid = mdidInfo.getCdid();
                    if (!cdid.equals(savedCdid)) { 
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        ModuleService.getService(IUserService.class).updateUserCdid(
                                cdid,
                                new CdidUpdateCallback(application1, cdid),
                                CdidUpdateErrorListener.INSTANCE
                        );
                    } else {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                    }
                }
            });
        }
        if (!isNotSkippedProcess()) return;
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Failures in either reflective step are printed and ignored so initialization
            // continues.
            try {
                Class.forName(StringDecoder.decode(""))
                        .getDeclaredConstructor(String.class).setAccessible(true);
            } catch (Exception ignore) {
                ignore.printStackTrace();
            }
            try {
                Class<?> debugCls = Class.forName(StringDecoder.decode(""));
                Method parseMethod = debugCls.getDeclaredMethod(StringDecoder.decode(""));
                parseMethod.setAccessible(true);
                Object runtime = parseMethod.invoke(null);
                Field field = debugCls.getDeclaredField(StringDecoder.decode(""));
                field.setAccessible(true);
                field.setBoolean(runtime, true);
            } catch (Exception ignore) {
                ignore.printStackTrace();
            }
        }

        
        
        DeviceActivator.getInstance().restoreCache();
        
        
        Machine.initUserAgent(application);
        
        // When preInit has already run initSdks, initializing is true and this call is skipped.
        if (!initializing) {
            initSdks();
        }

        com.xm.ark.adcore.ad.loader.config.AdConfigManager.getInstance().fetchConfigs();


        
        // The binder is kept across calls. Risk control is set up only when params enable it, and
        // an init result of 0 counts as success and leads to a UUID request.
        if (aidBinder == null){
            aidBinder = new AidBinder();
        }
        AidBinder binder = aidBinder;
        Application aidApplication = AdCoreConfig.application;
        Objects.requireNonNull(binder);
        if (aidApplication != null) {
            if (!params.isEnableAidRiskManagement()) {
                StringDecoder.decode("");
            } else {
                DeviceIdParams idCallback = new DeviceIdParams(binder);
                AIDParams aidParams = new AIDParams();
                aidParams.setIDParams(idCallback);
                if (RiskControlEngine.init(aidApplication, aidParams) == 0) {
                    StringDecoder.decode("");
                    binder.requestUuid(params);
                } else {
                    StringDecoder.decode("");
                }
            }
        }

        // Each ad network is registered under its own source key only when its id is present. The
        // Mobvista entry needs just the id or the key, so one of the two passed values may be
        // empty.
        if (!TextUtils.isEmpty(params.getCsjAppId())) {
            params.setAppKeysByAdSource(StringDecoder.decode(""),
                    params.getCsjAppId());
        }
        if (!TextUtils.isEmpty(params.getGdtAppId())) {
            params.setAppKeysByAdSource(StringDecoder.decode(""),
                    params.getGdtAppId());
        }
        if (!TextUtils.isEmpty(params.getKuaiShouAppId())){
            params.setAppKeysByAdSource(StringDecoder.decode(""),
                    params.getKuaiShouAppId());
        }
        if (!TextUtils.isEmpty(params.getMobvistaAppId()) ||
                !TextUtils.isEmpty(params.getMobvistaAppKey()) ){
            params.setAppKeysByAdSource(StringDecoder.decode(""),
                    params.getMobvistaAppId(), params.getMobvistaAppKey());
        }

        
        ImageOptionUtils.initImageLoaderConfig(application1);

        // Called for its side effect of creating the registry from params.
        AdSourceRegistry.getInstance(params);
        
        
        // From here the guarded entry points accept calls, and init returns early on any later
        // call.
        initialized = true;
        initializing = false;

        // Only the main process tracks the start event and runs initAfterLogin, which it hands to
        // a worker thread to keep network-bound steps off the main thread.
        if (AdCoreConfig.isMainProcess(application1)) {
            Objects.requireNonNull(StatisticsAgent.getInstance(application));
            
            JSONObject object = new JSONObject();
            try {
                object.put(StringDecoder.decode(""), StringDecoder.decode(""));
            } catch (JSONException ignore) {
                ignore.printStackTrace();
            }
            ModuleService.getService(IModuleSceneAdService.class).trackEvent(StringDecoder.decode(""), object);
            ThreadUtils.runInGlobalWorkThread(new Runnable() {
                @Override
                public void run() {
                    initAfterLogin(application);
                }
            });
        }


        // A negative value leaves the cache manager's limit unchanged; zero or more replaces it.
        if (params.getMaxAdCacheMinute() >= 0){
            AdCacheManager.getInstance().setMaxCacheMinute(params.getMaxAdCacheMinute());
        }

        // The game SDK initializer is loaded only in the app's own processes: the package name
        // itself, or names starting with the package name plus a fixed suffix. A failed reflective
        // load leaves it null and init continues.
        if(!TextUtils.isEmpty(params.getCsjGameAppId())) {
            StringDecoder.decode("");
            String packageName = application.getPackageName();
            String processPrefix = StringHelper.appendDecodedString("", StringHelper.newBuilderFrom(packageName));
            String processName = getCurrentProcessName();
            boolean inAppProcess = false;
            if (processName.equals(packageName) || processName.startsWith(processPrefix)) {
                inAppProcess = true;
            }
            if (!inAppProcess) {
                StringDecoder.decode("");
            } else {
                StringDecoder.decode("");
                AppInitializer appInitializer = null;
                try {
                    appInitializer = (AppInitializer) Class.forName(
                            StringDecoder.decode(""))
                            .newInstance();
                } catch (Exception ignore) {
                    StringDecoder.decode("");
                }
                if (appInitializer != null) {
                    appInitializer.init(application);
                }
            }
        } else {
            StringDecoder.decode("");
        }

        // Replays a channel that setActivityChannel stored before init completed, then clears it
        // so it is not applied twice.
        if (!TextUtils.isEmpty(pendingActivityChannel)) {
            setActivityChannel(pendingActivityChannel);
            pendingActivityChannel = null;
        }

        AdInstallTracker.getInstance().start();

        // Extra checks run only in debug builds.
        if (isDebug()){
            DebugChecker.getInstance().check(application);
        }

        // Registered once per process, since init returns early after it has completed.
        ScreenshotObserver observer = new ScreenshotObserver();
        observer.registerObserver(application);
    }

    
    /**
     * Only stored here; getChannelName does not read it.
     */
    public static void setOverrideChannel(String channel) {
        overrideChannel = channel;
    }

    
    public static void setAuditEnabled(boolean enabled) {
        AuditModeManager.SingletonHolder.INSTANCE.setEnabled(enabled);
    }

    /**
     * Guards openShortVideo, openWheelPage and setUserIdentify with an unchecked exception until
     * init completes.
     */
    private static void checkInitialized() {
        if (!initialized) {
            throw new RuntimeException(StringDecoder.decode(""));
        }
    }

    
    /**
     * Issues the same config request that initAfterLogin makes, using getAppContext so it works
     * before an application is stored.
     */
    public static void clearConfig() {
        ConfigManager.getInstance(getAppContext()).requestConfig(null);
    }

    // ------------------------------------------------------------ 应用与各模块调用的入口

    /**
     * 供取值时参考的标记值
     */
    public static final int VERSION_CODE = DEFAULT_CODE;
    /**
     * Each of these public, non-final ints starts at DEFAULT_CODE, that is 0.
     */
    public static int LAUNCH_CONFIG = DEFAULT_CODE;
    public static int launchType = DEFAULT_CODE;
    public static int launchFlag = DEFAULT_CODE;
    public static int launchState = DEFAULT_CODE;
    public static int configFlag = DEFAULT_CODE;
    public static int flag = DEFAULT_CODE;
    public static int channelType = DEFAULT_CODE;
    public static int mode = DEFAULT_CODE;
    public static int valueCode = DEFAULT_CODE;
    public static int versionCode = DEFAULT_CODE;
    public static int aliLoginRequestCode = DEFAULT_CODE;

    /**
     * Set only by initDebug; isDebugMode ORs it with the params flag, while isDebug reads only the
     * params flag.
     */
    private static boolean debugMode;
    private static String sceneSdkStartFrom;

    /**
     * 测试包初始化：打开调试模式后初始化
     */
    @MainThread
    public static void initDebug(Application application, SceneAdParams params) {
        // The flag is set before init runs, so isDebugMode already reports true during init.
        debugMode = true;
        init(application, params);
    }

    /**
     * 初始化前由应用设置当前进程名
     */
    public static void setProcessName(String processName) {
        // Replaces the cached name read by isMainProcess and isNotSkippedProcess; an empty value
        // makes the next lookup ask the system again.
        currentProcessName = processName;
    }

    /**
     * 用已保存的参数初始化广告SDK（之前因隐私/渠道未初始化时）
     */
    public static void initAdCore(Context context) {
        // Acts only when preInit or init stored both the application and params but init has not
        // completed; it reuses those stored values.
        if (!initialized && application != null && sceneParams != null) {
            init(application, sceneParams);
        }
    }

    public static boolean isDebugMode() {
        return debugMode || (sceneParams != null && sceneParams.isDebug());
    }

    public static Application getApplication() {
        return application;
    }

    /**
     * WebView caching is on only outside debug mode, whether debug comes from initDebug or from
     * params.
     */
    public static boolean isWebViewCacheEnabled() {
        return !isDebugMode();
    }

    /**
     * 保存给SDK页面读取的值
     */
    public static void putString(String key, String value) {
        // Does nothing before an application is stored. The write is asynchronous through apply,
        // and the same pair is then posted as an AdEvent.
        if (application == null) {
            return;
        }
        application.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE)
                .edit().putString(key, value).apply();
        postEvent(key, value);
    }

    /**
     * A null context is ignored; the flag is written asynchronously through apply.
     */
    public static void setFirstRun(Context context, boolean firstRun) {
        if (context == null) {
            return;
        }
        context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE)
                .edit().putBoolean(StringDecoder.decode(""), firstRun).apply();
    }

    /**
     * Drops any channel still waiting for init, so init will not replay it.
     */
    public static void clearNatureState() {
        pendingActivityChannel = null;
    }

    /**
     * Counts as logged in only when user info exists with a non-null user id.
     */
    public static boolean isLoggedIn() {
        WxUserLoginResult user = ModuleService.getService(IUserService.class).getWxUserInfo();
        return user != null && user.getUserId() != null;
    }

    /**
     * Needs params; loginAndInit itself still waits for the privacy agreement.
     */
    public static void triggerLogin() {
        if (sceneParams != null) {
            loginAndInit();
        }
    }

    /**
     * 按跳转协议打开页面
     */
    public static void openStartPage(String startFrom, SceneAdPath path) {
        // Does nothing before an application is stored; startFrom goes to LaunchHelper unchanged.
        if (application != null) {
            LaunchHelper.launch(application, startFrom);
        }
    }

    /**
     * A null activity is ignored.
     */
    public static void openLogoutPage(Activity activity) {
        if (activity != null) {
            activity.startActivity(new android.content.Intent(activity, LogoutHintActivity.class));
        }
    }

    public static void setLogoutState(boolean logout) {
    }

    public static void setSceneSdkStartFrom(String startFrom) {
        sceneSdkStartFrom = startFrom;
    }

    public static String getSceneSdkStartFrom() {
        return sceneSdkStartFrom;
    }

    public static void setOpenId(String id) {
    }

    public static void recordDownload() {
    }

    public interface RequestHandler {
        void request();
    }

    public interface Marker {}

    /**
     * Codes 5, 6, 7, 10, 10029 and 10030 are dropped and all others are forwarded. For example,
     * 10029 sends nothing, while 404 is reported.
     */
    public static void reportError(int code, String message) {
        if (code != 5 &&
                code != 6 &&
                code != 7 &&
                code != 10 &&
                code != 10029 &&
                code != 10030) {
            DeviceActivator.getInstance().reportError(code, message);
        }
    }

    
    
    /**
     * Prefers an id set through setDeviceId and falls back to the Android ID when that is empty.
     */
    public static String getDeviceId(Context context) {
        String deviceId = mdidInfo.getDeviceid();
        if (TextUtils.isEmpty(deviceId)){
            deviceId = Machine.getAndroidId(context);
        }
        return deviceId;
    }

    /**
     * Before init completes, the channel is stored for replay, with the last call winning. After
     * init, an empty channel is ignored, and a non-empty one updates params and asks the request
     * manager to preload ads for it.
     */
    private static void setActivityChannel(final String activityChannel) {
        if (!initialized) {
            pendingActivityChannel = activityChannel;
            return;
        }

        checkInitialized();

        if (!TextUtils.isEmpty(activityChannel)) {
            if (sceneParams != null) {
                sceneParams.setActivityChannel(activityChannel);
            }

            
            AdRequestManager.getInstance(application)
                    .requestPreload(activityChannel);
        }
    }
}
