/*
 * Decides and caches a device's attribution state by way of two network paths. One is the
 * activation request sent through DeviceInfoReporter; the other is the prejudge request sent
 * through PrejudgeRequest. Each path retries once, can hand its bean to an app-supplied
 * attribution controller, and ends in saveAttributionState, which updates the fields and the
 * preferences. Lifecycle and permission events set the gating flags that activateDevice checks, so
 * it runs only once all three are true. fetchPrejudge queues listeners until a request resolves,
 * and notifyPrejudgeListeners then drains them. The constructor restores cached state before any
 * request.
 */
package com.xm.ark.deviceActivate;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.adcore.core.AdSourceRegistry;
import com.xm.ark.adcore.core.AuditModeManager;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.obraren.tool.utils.ThreadUtils2;
import com.xm.ark.deviceActivate.operation.DeviceActivateManager;
import com.xm.ark.statistics.StatisticsAgent;
import com.solvotor.shortvideo.StringDecoder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivateCallbackHolder;
import unnamed.DensityUtils;
import unnamed.DeviceInfoReporter;
import unnamed.PrejudgeRequest;
import unnamed.StringHelper;

/**
 * 设备激活管理器，负责调用自然量激活接口
 */
public class DeviceActivator {

    /**
     * Volatile so that a thread reading it outside the lock in getInstance sees a fully
     * constructed instance.
     */
    private static volatile DeviceActivator sInstance;

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two racing threads from each creating one.
     */
    public static DeviceActivator getInstance() {
        if (sInstance == null) {
            synchronized (DeviceActivator.class) {
                if (sInstance == null) {
                    sInstance = new DeviceActivator();
                }
            }
        }
        return sInstance;
    }

    private SharePrefenceUtils prefs;
    /**
     * Prejudge retry counter: the error handler retries only while this is zero and then sets it
     * to one, so later failures go straight to the 500 result.
     */
    private int prejudgeRetryCount = 0;
    /**
     * Same one-retry counter, for requestDeviceActivate.
     */
    private int deviceRetryCount = 0;
    /**
     * Same one-retry counter, for activateDevice.
     */
    private int activateRetryCount = 0;
    /**
     * Zero means not yet computed; once computed it lies in 0..9 and sets the minute after
     * midnight at which the scheduled activation fires.
     */
    private int randomDelayMinute = 0;

    /**
     * Makes restoreCache read preferences only once per instance.
     */
    private boolean isDataLoaded = false;
    /**
     * In-flight guard for requestPrejudge, cleared on success or after the final failure.
     */
    private boolean isPrejudgeRequesting;
    /**
     * In-flight guard for requestDeviceActivate, cleared in applyDeviceActivate or in the error
     * handler.
     */
    private boolean isDeviceRequesting;
    /**
     * Despite its name, saveAttributionState stores the bean's isAttributionSuccess here, and
     * fetchPrejudge reads it back as isAttributionSuccess.
     */
    public boolean isNatureChannel;
    /**
     * Set when a request has been deferred until the page resumes or permission arrives;
     * notifyPrejudgeListeners clears it.
     */
    private boolean pendingPrejudge;
    /** 用户已拒绝授权 */
    private boolean isUserRejected;
    /**
     * A copy-on-write list, so that notifyPrejudgeListeners can iterate while another call adds a
     * listener.
     */
    private List<PrejudgeListener> pendingListeners;
    /**
     * Nullable; when non-null it takes priority over isNatureChannelCached in hasNatureChannel.
     */
    public Boolean attributionSuccessOverride;
    public int attributionType;
    /**
     * Last bean parsed from the activation response, later reused by activateWithCallback and
     * reportCustomEvent.
     */
    private DeviceActivateBean deviceActivateBean;

    /**
     * Bound to the main looper so that delayed activation runs on the same thread as the lifecycle
     * handling.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Prevents scheduleDeviceActivate from posting more than one delayed activation during the
     * midnight window.
     */
    private boolean isDelayScheduled;

    /** 权限已授予 */
    private boolean isPermissionGranted = false;
    /** 已持有运行时权限 */
    private boolean hasSelfPermission = false;
    /** 页面已resume */
    private boolean isActivityResumed = false;

    /**
     * Empty or null means no attribution result yet; fetchPrejudge and startPrejudge use that to
     * decide whether to send a request.
     */
    private String activityChannel;
    /**
     * Holds the bean's isNatureChannel value; restoreCache defaults it to true when nothing is
     * stored.
     */
    private boolean isNatureChannelCached;

    /** 激活请求中 */
    private boolean isDeviceActivating;
    /** 当前会话 内是否已经激活 */
    private boolean isActivatedThisSession;
    /** 上次激活时间 */
    private long lastActivateTime;
    /** 调用方询问结果 回调缓存*/
    private ActivateCallbackHolder callbackHolder;

    private DeviceActivator() {
        // If the runtime permission is already held at construction, the 1/2 lifecycle events have
        // nothing left to do for this flag.
        if (ContextCompat.checkSelfPermission(AdCoreConfig.getApplication(),
                StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED) {
            hasSelfPermission = true;
        }
        prefs = new SharePrefenceUtils(AdCoreConfig.getApplication(), StringDecoder.decode(""));
        pendingListeners = new CopyOnWriteArrayList<>();

        // Loads the cached attribution before any caller can query it.
        restoreCache();
    }

    /**
     * Reads the persisted flag that onDeviceActivateResult and applyDeviceActivate set after a
     * successful response, so it survives restarts.
     */
    public boolean isActivated() {
        return prefs.getBoolean(StringDecoder.decode(""), false);
    }


    public void activateDevice() {
        StringDecoder.decode("");
        StringDecoder.decode("");
        // Inner attribution is skipped only when params exist and disable it; null params let the
        // request continue.
        if (AdCoreConfig.getParams() != null && !AdCoreConfig.getParams().isEnableInnerAttribution()) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            return;
        }
        // 激活请求中 不重复请求
        if (isDeviceActivating) {
            return;
        }

        // 会话内已激活判定
        if (isActivatedThisSession) {
            // lastActivateTime is set only in onDeviceActivateResult, so this skips a second
            // request on the same calendar day but lets one through after midnight.
            if (isSameDay(System.currentTimeMillis(), lastActivateTime)) {
                // 同一天不再请求
                return;
            } else {
                // 跨天 允许新的请求
                isActivatedThisSession = false;
            }
        }
        // If any of the three flags is still false the call does nothing; onLifecycleEvent and
        // onPermissionResult call back in once they set their flag.
        if (isPermissionGranted && hasSelfPermission && isActivityResumed) {
            // Set before the request goes out so that repeat calls return early; the success path
            // or the error handler clears it.
            isDeviceActivating = true;
            new DeviceInfoReporter(AdCoreConfig.getApplication().getApplicationContext()).requestDeviceInfo(new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    StringHelper.newBuilderAfterCheck("").append(StringDecoder.decode("")).append(response).toString();
                    // The parsed bean is stored in the field and its code forced to 200, marking
                    // success for callers of activateWithCallback.
                    deviceActivateBean = JSON.parseObject(response.toString(), DeviceActivateBean.class);
                    deviceActivateBean.code = 200;
                    reportAttributionEvent(StringDecoder.decode(""), deviceActivateBean.activityChannel, deviceActivateBean.isNatureChannel, deviceActivateBean.attributionType, deviceActivateBean.isAttributionSuccess);
                    // When the package list changes and an installed package is found, the bean is
                    // forced to nature and a second device report is sent with no listeners.
                    if (NatureChannelStore.getInstance().updatePackageNames(deviceActivateBean.packageNameList) && !TextUtils.isEmpty(NatureChannelStore.getInstance().getInstalledPackage())) {
                        deviceActivateBean.isNatureChannel = true;
                        new DeviceInfoReporter(AdCoreConfig.getApplication().getApplicationContext()).requestDeviceInfo(null, null);
                    }
                    // With a custom controller, the result comes back asynchronously through
                    // NatureCallback, so onDeviceActivateResult may run later or not at all.
                    if (AdCoreConfig.getParams().getCustomAttributionController() != null) {
                        // 应用方自定义 归因流程
                        AdCoreConfig.getParams().getCustomAttributionController().handleAttribution(deviceActivateBean,
                                new NatureCallback(DeviceActivator.this));
                    } else {
                        onDeviceActivateResult(deviceActivateBean, null);
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    volleyError.getMessage();
                    reportErrorEvent(StringDecoder.decode(""), volleyError.getMessage());
                    isDeviceActivating = false;
                    // The retry re-enters activateDevice, so it is subject to the same gates;
                    // isDeviceActivating was cleared just above so the guard does not block it.
                    if (activateRetryCount == 0) {
                        activateRetryCount++;
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        // 重试一次激活
                        activateDevice();
                    } else if (callbackHolder != null) {
                        // 停止询问并回调
                        DeviceActivateBean bean = new DeviceActivateBean();
                        // After the second failure, a caller waiting in activateWithCallback gets
                        // code 500 and its holder is dropped so it is answered only once.
                        bean.code = 500;
                        callbackHolder.callback.onResult(bean);
                        callbackHolder = null;
                    }

                }
            });
        }
    }

    /**
     * Inner class so that the controller's result is routed back into this instance's
     * onDeviceActivateResult.
     */
    private class NatureCallback implements com.xm.ark.adcore.ad.attribution.IAttributionCallback {

        private NatureCallback(DeviceActivator of) {}

        @Override
        public void onResult(DeviceActivateBean repackageActivateBean, Boolean forceNature) {
            onDeviceActivateResult(repackageActivateBean, forceNature);
        }
    }

    public DeviceActivateBean getDeviceActivateBean() {
        return deviceActivateBean;
    }

    /**
     * 是否是自然量
     */
    public boolean hasNatureChannel() {
        // An override stored from forceNature wins; otherwise the cached nature flag from the last
        // response or from preferences is used.
        if (attributionSuccessOverride != null) {
            return attributionSuccessOverride;
        }
        return isNatureChannelCached;
    }

    /**
     * 调度时间点激活设备 0点0-10分错开
     */
    public void scheduleDeviceActivate() {
        // 1 同一天已激活则不再请求
        if (isActivatedThisSession && isSameDay(System.currentTimeMillis(), lastActivateTime)) {
            return;
        }
        // 2 0-10分延迟调整
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // Outside that window, or on any day after activation, the call falls through to an
        // immediate activateDevice.
        if (hour == 0 && minute <= 10) {
            if (isDelayScheduled) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                return;
            }
            if (randomDelayMinute == 0) {
                randomDelayMinute = Math.abs(Machine.getAndroidId(AdCoreConfig.getApplication()).hashCode() % 10);
            }

            calendar.get(Calendar.SECOND);
            long delayTime = 0;
            // For example, randomDelayMinute 7 at minute 3 gives (7-3)*60*1000 = 240000 ms; at
            // minute 8 the condition fails and the delay stays 0, so it posts at once.
            if (randomDelayMinute >= minute) {
                delayTime = (randomDelayMinute - minute) * 60L * 1000L;
                if (delayTime < 0) {
                    delayTime = 0;
                }
            }
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            // The flag is cleared before activating, so a later scheduleDeviceActivate call in the
            // window can schedule again if this attempt does not mark the session activated.
            mainHandler.postDelayed(() -> {
                isDelayScheduled = false;
                activateDevice();
            }, delayTime);
            isDelayScheduled = true;
            return;
        }

        activateDevice();
    }

    /**
     * Preferences are read only on the first call, but the activity channel is pushed into
     * AdCoreConfig params on every call whenever it is known.
     */
    public void restoreCache() {
        if (!isDataLoaded) {
            String cacheActivityChannel = prefs.getString(StringDecoder.decode(""));
            boolean cacheNatureChannel = prefs.getBoolean(StringDecoder.decode(""), true);
            activityChannel = cacheActivityChannel;
            isNatureChannelCached = cacheNatureChannel;
            attributionType = prefs.getInt(StringDecoder.decode(""));
            isNatureChannel = prefs.getBoolean(StringDecoder.decode(""));
            // The override is restored only if the key exists, so an unset value stays null and
            // hasNatureChannel falls back to the cached nature flag.
            if (prefs.contains(StringDecoder.decode(""))) {
                attributionSuccessOverride = prefs.getBoolean(StringDecoder.decode(""));
            }
            isDataLoaded = true;
        }
        // 恢复相关信息
        if (!TextUtils.isEmpty(activityChannel) && AdCoreConfig.getParams() != null) {
            AdCoreConfig.getParams().setActivityChannel(activityChannel);
        }
    }

    /**
     * Events 1 and 2 mark the runtime permission as held, and events 3 and 4 mark the page
     * resumed; each flag acts only on its first transition.
     */
    public void onLifecycleEvent(int eventId) {
        // 在主线程串行执行
        ThreadUtils2.runOnMainThread(() -> {
            switch (eventId) {
                case 1:
                case 2:
                    if (!hasSelfPermission) {
                        hasSelfPermission = true;
                        activateDevice();
                    }
                    break;
                case 3:
                case 4:
                    if (!isActivityResumed) {
                        isActivityResumed = true;
                        // A deferred prejudge uses the prejudge endpoint when privacy is active;
                        // otherwise it uses the activation endpoint, but only if permission was
                        // granted.
                        if (pendingPrejudge) {
                            if (PrivacyManager.getInstance().isActive()) {
                                requestPrejudge();
                            } else if (isPermissionGranted) {
                                requestDeviceActivate();
                            }
                        }
                        activateDevice();
                    }
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Grant resumes any deferred prejudge if the page is already resumed, then attempts
     * activation; activateDevice still needs the self-permission flag.
     */
    public void onPermissionResult(boolean granted) {
        if (granted) {
            isPermissionGranted = true;
            if (pendingPrejudge && isActivityResumed) {
                requestDeviceActivate();
            }
            // 权限同意后 拉激活接口
            activateDevice();
        } else {
            // Rejection is remembered so that later fetchPrejudge (with privacy inactive) and
            // activateWithCallback calls answer -2 at once.
            isUserRejected = true;
            PrejudgeNatureBean prejudgeBean = new PrejudgeNatureBean();
            prejudgeBean.code = -2;
            // Pending prejudge listeners and any waiting activation caller both receive code -2
            // now, instead of waiting for a request that will not be sent.
            notifyPrejudgeListeners(prejudgeBean);
            // 激活回调 以 -2 返回拒绝结果
            DeviceActivateBean deviceActivateBean = new DeviceActivateBean();
            deviceActivateBean.code = -2;
            if (callbackHolder != null) {
                callbackHolder.callback.onResult(deviceActivateBean);
                callbackHolder = null;
            }
        }
    }

    private void onDeviceActivateResult(DeviceActivateBean bean, Boolean forceNature) {
        // getInstance returns this singleton, so these writes land on the same fields read by
        // activateDevice and scheduleDeviceActivate.
        DeviceActivator activator = DeviceActivator.getInstance();
        activator.isActivatedThisSession = true;
        // 当天激活后 标记激活时间 下次同一天再次激活 不会请求
        activator.lastActivateTime = System.currentTimeMillis();
        // 激活接口回调处理逻辑
        DeviceActivateManager.getInstance().onActivateResponse(bean);

        // This path always persists the attribution state, whereas applyDeviceActivate and
        // applyPrejudge persist only non-nature results.
        saveAttributionState(bean.activityChannel, bean.isNatureChannel, bean.attributionType, bean.isAttributionSuccess, true, forceNature);

        // 保存是否已激活标识位
        prefs.putBoolean(StringDecoder.decode(""), true);
        // 保存二归时间到本地
        IUserService userService = ModuleService.getService(IUserService.class);
        if (userService != null && bean.secondaryAttribution != null) {
            userService.saveUserSecondAttributionTime(bean.secondaryAttribution.reCallTime);
        }
        // 激活回调处理
        if (callbackHolder != null) {
            callbackHolder.callback.onResult(bean);
            callbackHolder = null;
        }

        // Cleared after the callback, so a call made from inside the callback still sees the
        // request as in flight and returns.
        isDeviceActivating = false;

        if (!bean.isNatureChannel) {
            AdCoreConfig.clearNatureState();
        }
        AuditModeManager.getInstance().updateEnabled(bean.status);

        // hasNatureChannel now reads the override just set from forceNature; with forceNature null
        // it falls back to the bean's isNatureChannel, and a non-nature result initialises the ad
        // core.
        if (!hasNatureChannel()) {
            // 非自然量 初始化商业化相关SDK
            AdCoreConfig.initAdCore(AdCoreConfig.getApplication());
        }

        // 非自然量 尝试初始化渠道ID广告联盟
        if (!hasNatureChannel() && AdCoreConfig.getParams() != null) {
            // Ad source initialisation also needs params, so it is skipped when they are absent
            // even for non-nature results.
            AdSourceRegistry.getInstance(AdCoreConfig.getParams()).initAll();
        }
    }

    /**
     * A null message is replaced before it is stored; a JSONException is only printed, and
     * whatever was put so far is still tracked.
     */
    private void reportErrorEvent(String apiName, String message) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(""), apiName);
            if (message == null) {
                message = StringDecoder.decode("");
            }
            jsonObject.put(StringDecoder.decode(""), message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StringDecoder.decode("");
        StringDecoder.decode("");
        jsonObject.toString();
        StatisticsAgent.getInstance(AdCoreConfig.getApplication()).track(StringDecoder.decode(""), jsonObject);
    }

    /**
     * Sends the parsed attribution fields to StatisticsAgent as one event; any JSONException is
     * printed and the partial object is still sent.
     */
    private void reportAttributionEvent(String apiName, String activityChannel, boolean isNatureChannel, int attributionType, boolean isAttributionSuccess) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(""), apiName);
            jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
            jsonObject.put(StringDecoder.decode(""), activityChannel);
            jsonObject.put(StringDecoder.decode(""), isNatureChannel);
            jsonObject.put(StringDecoder.decode(""), attributionType);
            jsonObject.put(StringDecoder.decode(""), isAttributionSuccess);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StringDecoder.decode("");
        StringDecoder.decode("");
        jsonObject.toString();
        StatisticsAgent.getInstance(AdCoreConfig.getApplication()).track(StringDecoder.decode(""), jsonObject);
    }



    /**
     * 请求判量结果
     */
    public void fetchPrejudge(PrejudgeListener listener, boolean refresh) {
        if (AdCoreConfig.getParams() != null && !AdCoreConfig.getParams().isEnableInnerAttribution()) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            return;
        }
        // refresh 为true 时 重新请求判量接口
        if (refresh || TextUtils.isEmpty(activityChannel)) {
            // 没有网络 停掉所有流程
            if (!Machine.isNetworkOK(AdCoreConfig.getApplication().getApplicationContext())) {
                PrejudgeNatureBean bean = new PrejudgeNatureBean();
                bean.code = -1;
                listener.onResult(bean);
                return;
            }
        } else {
            PrejudgeNatureBean bean = new PrejudgeNatureBean();
            bean.code = 200;
            bean.activityChannel = activityChannel;
            bean.isNatureChannel = isNatureChannelCached;

            bean.attributionType = attributionType;
            // This field holds the stored attribution-success flag (see its declaration), so the
            // cached answer mirrors a fresh response.
            bean.isAttributionSuccess = isNatureChannel;
            listener.onResult(bean);
            return;
        }

        // With privacy active, the prejudge endpoint is used, and the request waits until the page
        // has resumed.
        if (PrivacyManager.getInstance().isActive()) {
            // 隐私功能开启时 请求判量接口
            if (listener != null) {
                if (pendingListeners == null) {
                    pendingListeners = new ArrayList<>();
                }
                pendingListeners.add(listener);
            }
            // 判断页面状态 满足请求条件时 再请求
            if (isActivityResumed) {
                requestPrejudge();
            } else {
                pendingPrejudge = true;
            }

        } else {
            // 应用方隐私功能未开启时 走激活接口拿归因数据
            if (isUserRejected) {
                PrejudgeNatureBean bean = new PrejudgeNatureBean();
                bean.code = -2;
                listener.onResult(bean);
                return;
            }
            if (listener != null) {
                if (pendingListeners == null) {
                    pendingListeners = new ArrayList<>();
                }
                pendingListeners.add(listener);
            }
            if (isPermissionGranted && isActivityResumed) {
                // 请求激活接口 拿自然量数据
                requestDeviceActivate();
            } else {
                pendingPrejudge = true;
                // Without permission, a login request is also fired; its response and error are
                // ignored here.
                if (!isPermissionGranted) {
                    ModuleService.getService(IUserService.class).loginByAdHead(new Response.Listener<WxUserLoginResult>() {
                        @Override
                        public void onResponse(WxUserLoginResult response) {

                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {

                        }
                    });
                }
            }
        }
    }

    /**
     * Activation request on behalf of prejudge listeners: results go to notifyPrejudgeListeners,
     * not to callbackHolder, and one retry is allowed.
     */
    private void requestDeviceActivate() {
        if (isDeviceRequesting) return;
        isDeviceRequesting = true;
        new DeviceInfoReporter(AdCoreConfig.getApplication().getApplicationContext()).requestDeviceInfo(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                StringHelper.newBuilderAfterCheck("").append(StringDecoder.decode("")).append(response).toString();
                DeviceActivateBean bean = JSON.parseObject(response.toString(), DeviceActivateBean.class);
                bean.code = 200;
                reportAttributionEvent(StringDecoder.decode(""), bean.activityChannel, bean.isNatureChannel, bean.attributionType, bean.isAttributionSuccess);
                // Same forced-nature rule as in activateDevice: a changed package list plus an
                // installed match makes the result nature and triggers a second report with no
                // listeners.
                if (NatureChannelStore.getInstance().updatePackageNames(bean.packageNameList) && !TextUtils.isEmpty(NatureChannelStore.getInstance().getInstalledPackage())) {
                    bean.isNatureChannel = true;
                    new DeviceInfoReporter(AdCoreConfig.getApplication().getApplicationContext()).requestDeviceInfo(null, null);
                }
                if (AdCoreConfig.getParams().getCustomAttributionController() != null) {
                    AdCoreConfig.getParams().getCustomAttributionController().handleAttribution(bean,
                            new ActivateCallback(DeviceActivator.this));
                } else {
                    applyDeviceActivate(bean, null);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                volleyError.getMessage();
                reportErrorEvent(StringDecoder.decode(""), volleyError.getMessage());
                if (deviceRetryCount == 0) {
                    deviceRetryCount++;
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    // The guard must be cleared before the retry, otherwise requestDeviceActivate
                    // would return at its first line.
                    isDeviceRequesting = false;
                    requestDeviceActivate();
                } else {
                    PrejudgeNatureBean bean = new PrejudgeNatureBean();
                    bean.code = 500;
                    // After the second failure every queued listener receives code 500.
                    notifyPrejudgeListeners(bean);
                    isDeviceRequesting = false;
                }
            }
        });
    }

    /**
     * Routes the custom controller's result into applyDeviceActivate.
     */
    private class ActivateCallback implements com.xm.ark.adcore.ad.attribution.IAttributionCallback {

        private ActivateCallback(DeviceActivator of) {}

        @Override
        public void onResult(DeviceActivateBean repackageActivateBean, Boolean forceNature) {
            applyDeviceActivate(repackageActivateBean, forceNature);
        }
    }

    /**
     * Marks the device activated but, unlike onDeviceActivateResult, does not set the session flag
     * or the time, and does not answer callbackHolder.
     */
    private void applyDeviceActivate(DeviceActivateBean bean, Boolean forceNature) {
        // 激活回调处理逻辑
        DeviceActivateManager.getInstance().onActivateResponse(bean);
        // 保存是否已激活标识位
        prefs.putBoolean(StringDecoder.decode(""), true);
        // Attribution is persisted only for non-nature results; a nature result updates the fields
        // for this process only.
        saveAttributionState(bean.activityChannel, bean.isNatureChannel, bean.attributionType, bean.isAttributionSuccess, !bean.isNatureChannel, forceNature);
        // 保存二归时间到本地
        IUserService userService = ModuleService.getService(IUserService.class);
        if (userService != null && bean.secondaryAttribution != null) {
            userService.saveUserSecondAttributionTime(bean.secondaryAttribution.reCallTime);
        }
        // The activation bean is passed to the prejudge listeners directly, which the compiler
        // accepts only because it is a PrejudgeNatureBean.
        notifyPrejudgeListeners(bean);
        isDeviceRequesting = false;
    }

    /**
     * 请求判量接口
     */
    private void requestPrejudge() {
        if (isPrejudgeRequesting) return;
        isPrejudgeRequesting = true;
        new PrejudgeRequest(AdCoreConfig.getApplication().getApplicationContext()).request(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                StringHelper.newBuilderAfterCheck("").append(StringDecoder.decode("")).append(response).toString();
                PrejudgeNatureBean bean = JSON.parseObject(response.toString(), PrejudgeNatureBean.class);
                bean.code = 200;

                String mActivityChannel = bean.activityChannel;
                boolean mIsNatureChannel = bean.isNatureChannel;
                reportAttributionEvent(StringDecoder.decode(""), mActivityChannel, mIsNatureChannel, bean.attributionType, bean.isAttributionSuccess);
                if (NatureChannelStore.getInstance().updatePackageNames(bean.packageNameList) && !DensityUtils.isCheckPassed() && !TextUtils.isEmpty(NatureChannelStore.getInstance().getInstalledPackage())) {
                    bean.isNatureChannel = true;
                    new PrejudgeRequest(AdCoreConfig.getApplication().getApplicationContext()).request(null, null);
                }
                if (AdCoreConfig.getParams().getCustomAttributionController() != null) {
                    AdCoreConfig.getParams().getCustomAttributionController().handleAttribution(bean,
                            new PrejudgeCallback(DeviceActivator.this, bean));
                } else {
                    applyPrejudge(bean, null);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                volleyError.getMessage();
                reportErrorEvent(StringDecoder.decode(""), volleyError.getMessage());
                if (prejudgeRetryCount == 0) {
                    prejudgeRetryCount++;
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    isPrejudgeRequesting = false;
                    // The guard was cleared just above so that this retry is not rejected as
                    // already in flight.
                    requestPrejudge();
                } else {
                    PrejudgeNatureBean bean = new PrejudgeNatureBean();
                    bean.code = 500;
                    notifyPrejudgeListeners(bean);
                    isPrejudgeRequesting = false;
                }
            }
        });
    }

    /**
     * Ignores the bean returned by the controller and applies the originally parsed prejudge bean,
     * keeping only forceNature.
     */
    private class PrejudgeCallback implements com.xm.ark.adcore.ad.attribution.IAttributionCallback {
        private final PrejudgeNatureBean bean;

        private PrejudgeCallback(com.xm.ark.deviceActivate.DeviceActivator of, PrejudgeNatureBean bean) {
            this.bean = bean;
        }

        @Override
        public void onResult(DeviceActivateBean repackageActivateBean, Boolean forceNature) {
            applyPrejudge(bean, forceNature);
        }
    }

    /**
     * Persists only non-nature results, then drains the listeners and releases the in-flight
     * guard.
     */
    private void applyPrejudge(PrejudgeNatureBean bean, Boolean forceNature) {
        saveAttributionState(bean.activityChannel, bean.isNatureChannel, bean.attributionType, bean.isAttributionSuccess, !bean.isNatureChannel, forceNature);
        // 通知调用方 判量结果
        notifyPrejudgeListeners(bean);
        isPrejudgeRequesting = false;
    }

    /**
     * Parameters map to fields by position: the second is stored as isNatureChannelCached, the
     * fourth (callers pass isAttributionSuccess) as isNatureChannel, and the sixth (forceNature)
     * as the override.
     */
    private void saveAttributionState(String activityChannel, boolean isNatureChannelCached, int attributionType, boolean isNatureChannel, boolean saveNatureState, Boolean attributionSuccess) {
        this.activityChannel = activityChannel;
        this.isNatureChannelCached = isNatureChannelCached;
        this.attributionType = attributionType;
        // 归因成功状态首次生效或仍待处理时 拉取广告配置信息
        if (isNatureChannel && (!this.isNatureChannel || isAdAttributionPending)) {
            int versionCode = AdCoreConfig.versionCode;
            if (!PrivacyManager.getInstance().isActive()) {
                AdConfigManager.getInstance().fetchConfigs();
                isAdAttributionPending = false;
            } else {
                // 隐私功能开启时 标记待拉取
                isAdAttributionPending = true;
            }
        }
        this.isNatureChannel = isNatureChannel;
        // Assigned even when null, so a result without forceNature clears an earlier override in
        // memory while the stored value is left in place.
        this.attributionSuccessOverride = attributionSuccess;

        if (!TextUtils.isEmpty(activityChannel) && AdCoreConfig.getParams() != null) {
            AdCoreConfig.getParams().setActivityChannel(activityChannel);
        }
        if (saveNatureState) {
            // 持久化存储
            if (!TextUtils.isEmpty(activityChannel)) {
                prefs.putString(StringDecoder.decode(""), activityChannel);
            }
            prefs.putBoolean(StringDecoder.decode(""), isNatureChannelCached);
            prefs.putInt(StringDecoder.decode(""), attributionType);
            prefs.putBoolean(StringDecoder.decode(""), isNatureChannel);
            if (attributionSuccess != null) {
                prefs.putBoolean(StringDecoder.decode(""), attributionSuccess);
            }
        }
    }

    /**
     * True while a config fetch has been postponed because privacy was active.
     */
    private boolean isAdAttributionPending = false;

    /**
     * 会话内已激活时直接回调结果 否则缓存回调并走常规激活流程
     */
    public void activateWithCallback(int from, ActivateCallbackHolder callback) {
        if (isActivatedThisSession) {
            // 会话内已经激活成功直接回调
            callback.callback.onResult(this.deviceActivateBean);
        } else {
            // 判断网络 失败回调数据
            if (!Machine.isNetworkOK(AdCoreConfig.getApplication().getApplicationContext())) {
                DeviceActivateBean deviceActivateBean = new DeviceActivateBean();
                deviceActivateBean.code = -1;
                callback.callback.onResult(deviceActivateBean);
                return;
            }
            // 用户拒绝过 失败回调数据
            if (isUserRejected) {
                DeviceActivateBean deviceActivateBean = new DeviceActivateBean();
                deviceActivateBean.code = -2;
                callback.callback.onResult(deviceActivateBean);
                return;
            }
            // 缓存调用方 回调响应
            this.callbackHolder = callback;

            // 走常规激活流程
            onLifecycleEvent(from);
            // 生命周期已走过时 直接激活
            ThreadUtils2.runOnMainThread(this::activateDevice);
        }
    }

    /**
     * When the cached activation bean carries a non-empty code list, only ids in it are reported.
     * For example, list ["3","7"] drops event 5; with no bean or an empty list every id is sent.
     */
    public void reportCustomEvent(int eventId, String extra) {
        Application application = AdCoreConfig.getApplication();
        if (application == null) {
            return;
        }
        if (deviceActivateBean != null && deviceActivateBean.customizeCodeList != null
                && !deviceActivateBean.customizeCodeList.isEmpty()) {
            if (!deviceActivateBean.customizeCodeList.contains(String.valueOf(eventId))) {
                StringHelper.logDebug("", "", "");
                return;
            }
        }
        new PrejudgeRequest(application).reportEvent(eventId, extra);
    }

    /**
     * 分发事件给调用方
     *
     * @param bean 判量结果
     */
    private void notifyPrejudgeListeners(PrejudgeNatureBean bean) {
        pendingPrejudge = false;
        // 拿到数据判量非自然量时 隐私政策相关功能自动关闭
        if (PrivacyManager.getInstance().isPrivacyRequired() &&
                bean.code == 200 && !bean.isNature()) {
            PrivacyManager.getInstance().setActive(false, true);
        }
        if (pendingListeners != null && !pendingListeners.isEmpty()) {
            for (PrejudgeListener l : pendingListeners) {
                l.onResult(bean);
            }
            pendingListeners.clear();
        }
    }

    /**
     * 上报SDK错误
     */
    public void reportError(int code, String message) {
        reportErrorEvent(String.valueOf(code), message);
    }

    /**
     * 应用回到前台时 还没有判量结果则请求判量
     */
    public void startPrejudge() {
        if (TextUtils.isEmpty(activityChannel) && !isPrejudgeRequesting && !isDeviceRequesting) {
            fetchPrejudge(new PrejudgeListener() {
                @Override
                public void onResult(PrejudgeNatureBean bean) {
                }
            }, false);
        }
    }

    public String getActivityChannel() {
        return activityChannel;
    }

    /**
     * Formats both timestamps with one pattern and compares the strings; with lastActivateTime
     * still 0 it compares against the epoch date.
     */
    private boolean isSameDay(long currentTime, long lastTime) {
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(""));
        String currentDate = sdf.format(currentTime);
        String lastDate = sdf.format(lastTime);
        return currentDate.equals(lastDate);
    }
}
