/*
 * Lazily created singleton that decides whether the app may continue after device activation.
 * checkStatus answers a callback at once from cached flags (notice shown, account cancelled,
 * already activated), or queues it until onActivateResponse arrives. activate also asks
 * DeviceActivator to activate when no response exists yet. A successful response saves the notice
 * text and cancellation state to shared preferences, opens the notice or logout screen, and
 * flushes the queue. Callbacks kept for a cancellable account are resumed through handleResult,
 * possibly via a privacy check on an attached activity.
 */
package com.xm.ark.deviceActivate.operation;

import android.app.Activity;
import android.app.Application;

import com.xm.ark.adcore.ad.controller.AdRequestManager;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.adcore.logout.LogoutHintActivity;
import com.xm.ark.adcore.logout.LogoutStarter;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.obraren.tool.utils.ThreadUtils2;
import com.xm.ark.deviceActivate.DeviceActivateBean;
import com.xm.ark.deviceActivate.DeviceActivator;
import com.xm.ark.deviceActivate.PrivacyManager;
import com.xm.ark.privacyAgreement.PrivacyCallback;
import com.solvotor.shortvideo.StringDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class DeviceActivateManager {

    private static final String tag = StringDecoder.decode("");
    private DeviceActivateBean activateBean;
    /**
     * Restored in the constructor and overwritten by each successful response; while it is true,
     * every checkStatus call intercepts.
     */
    private boolean showNotice = false;
    //操作已经完成
    private boolean actionDone = false;
    /**
     * Callbacks waiting for the first activation response; dispatchPending empties this list.
     */
    private List<ActivateCallback> pendingCallbacks;
    /**
     * Callbacks to resume with onProceed when handleResult passes; filled only when the account
     * can be cancelled.
     */
    private List<ActivateCallback> successCallbacks;
    /**
     * Set by attachActivity; when the activity is present, handleResult runs a privacy check
     * instead of resuming callbacks.
     */
    private Activity activity;
    private PrivacyCallback privacyListener;
    private boolean cancelAccount;
    private boolean canCancel;

    private static DeviceActivateManager instance;

    private DeviceActivateManager() {
        SharePrefenceUtils sharePrefence =
                new SharePrefenceUtils(AdCoreConfig.getApplication(), StringDecoder.decode(""));
        showNotice = sharePrefence.getBoolean(StringDecoder.decode(""), false);

        sharePrefence = new SharePrefenceUtils(AdCoreConfig.getApplication(), StringDecoder.decode(""));
        cancelAccount = sharePrefence.getBoolean(StringDecoder.decode(""), false);
        canCancel = sharePrefence.getBoolean(StringDecoder.decode(""), false);
        pendingCallbacks = Collections.synchronizedList(new ArrayList<ActivateCallback>());
        successCallbacks = Collections.synchronizedList(new ArrayList<ActivateCallback>());
    }

    public static DeviceActivateManager getInstance() {
        // Double-checked, so only the first caller under the class lock builds the instance and
        // reads preferences.
        if (instance == null) {
            synchronized (DeviceActivateManager.class) {
                if (instance == null) {
                    instance = new DeviceActivateManager();
                }
            }
        }
        return instance;
    }

    /**
     * Every queued callback gets the same result, then the queue is cleared so none is answered
     * twice.
     */
    private void dispatchPending(boolean intercept) {
        for (ActivateCallback callback : pendingCallbacks) {
            callback.onResult(intercept);
        }
        pendingCallbacks.clear();
    }

    public void onActivateResponse(DeviceActivateBean activateBean) {
        StringDecoder.decode("");
        // A null bean or any code other than 200 answers waiting callbacks with false (not
        // intercepted) and leaves cached state unchanged.
        if (activateBean == null || activateBean.code != 200) {
            dispatchPending(false);
            StringDecoder.decode("");
            int flag = activateBean != null ? activateBean.code : 0;
            return;
        }
        this.activateBean = activateBean;
        boolean isShow = this.activateBean.isShowNotice;
        showNotice = isShow;
        SharePrefenceUtils sharePrefence =
                new SharePrefenceUtils(AdCoreConfig.getApplication(), StringDecoder.decode(""));
        sharePrefence.putBoolean(StringDecoder.decode(""), isShow);
        sharePrefence.putString(StringDecoder.decode(""),
                this.activateBean.noticeTitle);
        sharePrefence.putString(StringDecoder.decode(""),
                this.activateBean.noticeContent);
        // A null applyCancelTime is stored as 0.
        saveState(activateBean.isCancelAccount, activateBean.isCanCancel,
                activateBean.applyCancelTime != null ? activateBean.applyCancelTime : 0L);
        // Screens open here only when callbacks are waiting; otherwise the saved flags make the
        // next checkStatus open them.
        if (pendingCallbacks != null && pendingCallbacks.size() > 0) {
            if (activateBean.isShowNotice) {
                showNoticeActivity();
            } else if (activateBean.isCancelAccount) {
                // saveState has just updated canCancel, so this uses the new response's value.
                if (canCancel) {
                    for (ActivateCallback callback : pendingCallbacks) {
                        successCallbacks.add(callback);
                    }
                }
                showLogoutHint();
            }
            // Example: isShowNotice=false and isCancelAccount=true give each waiting callback
            // onResult(true); those callbacks also stay in successCallbacks if cancellation is
            // allowed.
            dispatchPending(activateBean.isShowNotice || activateBean.isCancelAccount);
        }
    }

    /**
     * A stored notice takes priority over account cancellation, and both take priority over
     * activation status. The callback is queued only when no response has arrived and
     * PrivacyManager is not active; otherwise it gets false at once.
     */
    public void checkStatus(ActivateCallback callback) {
        StringDecoder.decode("");
        if (showNotice) {
            showNoticeActivity();
            callback.onResult(true);
        } else if (cancelAccount) {
            if (canCancel) {
                successCallbacks.add(callback);
            }
            showLogoutHint();
            callback.onResult(true);
        } else if (DeviceActivator.getInstance().isActivated()) {
            StringDecoder.decode("");
            callback.onResult(false);
        } else if (activateBean == null && !PrivacyManager.getInstance().isActive()) {
            pendingCallbacks.add(callback);
            StringDecoder.decode("");
        } else {
            StringDecoder.decode("");
            callback.onResult(false);
        }
    }

    /**
     * 查询设备状态 还没有激活结果时发起激活
     */
    public void activate(ActivateCallback callback) {
        // checkStatus runs first, so the callback is already queued before any activation request
        // starts.
        checkStatus(callback);
        if (activateBean == null && !DeviceActivator.getInstance().isActivated()) {
            DeviceActivator.getInstance().activateDevice();
        }
    }

    private void showNoticeActivity() {
        StringDecoder.decode("");
        // Marks that a blocking screen was requested; AppStopOperationActivity.onDestroy clears
        // it.
        actionDone = true;
        Application application = AdCoreConfig.getApplication();
        int i = AppStopOperationActivity.DEFAULT_FLAG;
        // Posted to the main thread with the application context.
        ThreadUtils2.runOnMainThread(new StartActivityTask(application));
    }

    private void showLogoutHint() {
        StringDecoder.decode("");
        actionDone = true;
        Application application = AdCoreConfig.getApplication();
        int i = LogoutHintActivity.DEFAULT_FLAG;
        ThreadUtils2.runOnMainThread(new LogoutStarter(application));
    }

    public void attachActivity(Activity activity, PrivacyCallback privacyListener) {
        // Nothing is attached while a notice is active or the account cannot be cancelled, so
        // handleResult then falls back to the saved callbacks.
        if (showNotice) {
            return;
        }
        if (!canCancel) {
            return;
        }
        this.activity = activity;
        this.privacyListener = privacyListener;
    }

    /**
     * A failed result drops the saved callbacks without notifying them; in both cases the attached
     * activity and listener are released.
     */
    public void handleResult(boolean isPass) {
        if (isPass) {
            if (activity != null) {
                PrivacyManager.getInstance().checkPrivacy(activity, privacyListener);
            } else {
                for (ActivateCallback callback : successCallbacks) {
                    callback.onProceed();
                }
            }
        }
        successCallbacks.clear();
        activity = null;
        privacyListener = null;
    }

    public boolean shouldShowNotice() {
        return showNotice || cancelAccount;
    }

    public void setActionDone(boolean actionDone) {
        this.actionDone = actionDone;
    }

    public boolean getActionDone() {
        return this.actionDone;
    }

    /**
     * The in-memory flags are updated before saving, so later checks in this process see them;
     * requireNonNull throws if AdRequestManager.getInstance returns null.
     */
    public void saveState(boolean cancelAccount, boolean canCancel, long applyCancelTime) {
        this.cancelAccount = cancelAccount;
        this.canCancel = canCancel;
        Objects.requireNonNull(AdRequestManager.getInstance(AdCoreConfig.getApplication()));
        SharePrefenceUtils sharePrefence = new SharePrefenceUtils(AdCoreConfig.getApplication(),
                StringDecoder.decode(""));
        sharePrefence.putBoolean(StringDecoder.decode(""),
                cancelAccount);
        sharePrefence.putBoolean(StringDecoder.decode(""), canCancel);
        sharePrefence.putLong(StringDecoder.decode(""), applyCancelTime);
    }
}
