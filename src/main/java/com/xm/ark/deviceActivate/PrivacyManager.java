/*
 * Decides whether the user sees a privacy agreement dialog, records agreement in
 * SharePrefenceUtils, and on revocation logs out and exits the process. checkPrivacy first defers
 * to DeviceActivateManager when its action is done. Otherwise an agreed user goes straight to
 * callback.onCancel. For an unagreed user, the choice depends on isPrivacyRequired and
 * DeviceActivator's nature result, fetched through fetchPrejudge when no activity channel is known
 * yet. showPrivacyDialog asks DeviceActivateManager.checkStatus whether to attach the activity
 * instead of showing PrivacyAgreementDialog. agreed and sessionId are loaded once in the
 * singleton's constructor.
 */
package com.xm.ark.deviceActivate;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.mmkv.MMKV;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.adcore.logout.LogoutHintActivity;
import com.xm.ark.base.utils.MMKVUtils;
import com.xm.ark.base.utils.SceneUtil;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.obraren.tool.utils.ThreadUtils2;
import com.xm.ark.privacyAgreement.BackPrivacyAgreementAuthorizeDialog;
import com.xm.ark.privacyAgreement.PrivacyAgreementDialog;
import com.xm.ark.privacyAgreement.PrivacyCallback;
import com.xm.ark.deviceActivate.operation.ActivateCallback;
import com.xm.ark.deviceActivate.operation.DeviceActivateManager;
import com.xm.ark.sensorsdata.SensorsTracker;
import com.xm.ark.statistics.StatisticsAgent;
import com.solvotor.shortvideo.StringDecoder;

public class PrivacyManager {
    private static volatile PrivacyManager sInstance;

    private DeviceActivator natureChecker;
    private SharePrefenceUtils prefs;
    /**
     * Cached value; getSessionId overwrites it from prefs on every call.
     */
    private String sessionId;
    /**
     * Read from prefs at construction. It is set true by markAgreed and by the non-nature branch
     * of checkPrivacy, and it short-circuits checkPrivacy and needsPrivacyPrompt.
     */
    private boolean agreed;
    /**
     * Changed only through setActive.
     */
    private boolean active = false;

    private PrivacyManager() {
        natureChecker = DeviceActivator.getInstance();
        Application context = AdCoreConfig.getApplication();
        prefs = new SharePrefenceUtils(context,
                StringDecoder.decode(""));
        this.agreed = prefs.getBoolean(StringDecoder.decode(""), false);
        this.sessionId = prefs.getString(StringDecoder.decode(""));
    }

    public static PrivacyManager getInstance() {
        if (sInstance == null) {
            synchronized (PrivacyManager.class) {
                if (sInstance == null) {
                    sInstance = new PrivacyManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Rereads prefs on each call. When the value read is empty, it generates an id with
     * SceneUtil.newSessionId, stores it and returns it.
     */
    public String getSessionId() {
        this.sessionId = prefs.getString(StringDecoder.decode(""));
        if (TextUtils.isEmpty(this.sessionId)) {
            this.sessionId = SceneUtil.newSessionId();
            prefs.putString(StringDecoder.decode(""), sessionId);
        }

        return sessionId;
    }

    /**
     * Only a true-to-false transition notifies SensorsTracker and StatisticsAgent. Any other call
     * just records the value. For example, going from active to setActive(false, true) notifies
     * both trackers, and if DeviceActivator is not activated it starts fetchPrejudge with forced
     * true and a listener that ignores the result.
     */
    public void setActive(boolean active, boolean refetch) {
        boolean oldState = this.active;
        this.active = active;

        if (oldState && !active) {
            SensorsTracker.getInstance().onActiveChanged(active);
            StatisticsAgent.getInstance(AdCoreConfig.getApplication()).onActiveChanged(active);

            if (refetch && !DeviceActivator.getInstance().isActivated()) {
                DeviceActivator.getInstance().fetchPrejudge(new PrejudgeListener() {
                    @Override
                    public void onResult(PrejudgeNatureBean bean) {
                    }
                },true);
            }
        }
    }

    public boolean isActive() {
        return active;
    }

    public void checkPrivacy(final Activity activity, final PrivacyCallback callback) {
        // Once DeviceActivateManager reports its action done, the activity and callback go to
        // attachActivity and no privacy logic runs.
        if (DeviceActivateManager.getInstance().getActionDone()) {
            DeviceActivateManager.getInstance().attachActivity(activity, callback);
            return;
        }

        if (agreed) {
            callback.onCancel();
        } else {
            // With no activity channel known, the decision waits for the asynchronous prejudge
            // result.
            if (TextUtils.isEmpty(natureChecker.getActivityChannel())) {
                    // no activity channel known yet: fetch the prejudge result first.
                    natureChecker.fetchPrejudge(new PrejudgeListener() {
                        @Override
                        public void onResult(PrejudgeNatureBean bean) {
                            // When privacy is required, the result depends on the fetched bean.
                            // Nature shows the dialog; non-nature marks the user agreed and
                            // cancels. When it is not required, the dialog is always shown.
                            if (isPrivacyRequired()) {
                                if (bean.isNature()) {
                                    showPrivacyDialog(activity, callback);
                                } else {
                                    markAgreed(PrivacyManager.this);
                                    callback.onCancel();
                                    return;
                                }
                            } else {
                                showPrivacyDialog(activity, callback);
                            }
                        }
                    },false);
            } else {
                // Same decision as in the listener above, but nature comes from
                // natureChecker.hasNatureChannel rather than a fresh bean.
                if (isPrivacyRequired()) {
                    if (natureChecker.hasNatureChannel()) {
                        showPrivacyDialog(activity, callback);
                    } else {
                        // non-nature channel , not required to show privacy dialog.
                        this.agreed = true;
                        prefs.putBoolean(StringDecoder.decode(""), true);
                        callback.onCancel();
                        return;
                    }
                } else {
                    showPrivacyDialog(activity, callback);
                }
            }
        }

    }

    private void showPrivacyDialog(final Activity activity, final PrivacyCallback callback) {
        // If checkStatus reports required, the activity is attached instead of showing the dialog.
        // Otherwise onChoice(0) fires before the dialog is shown.
        DeviceActivateManager.getInstance().checkStatus(new ActivateCallback() {
            @Override
            public void onResult(boolean required) {
                if (required) {
                    DeviceActivateManager.getInstance().attachActivity(activity, callback);
                } else {
                    PrivacyAgreementDialog dialog;
                     dialog = new PrivacyAgreementDialog(activity);
                    callback.onChoice(0);
                    // The first runnable marks agreement, drops the active state with a refetch,
                    // then reports onChoice(1) and onCancel. The second runnable reports only
                    // onChoice(2).
                    dialog.showWithCallbacks(new Runnable() {
                        @Override
                        public void run() {
                            markAgreed(PrivacyManager.this);
                            // This notifies the trackers and refetches only if the manager was
                            // active before.
                            setActive(false, true);
                            callback.onChoice(1);
                            callback.onCancel();
                        }
                    }, new Runnable() {
                        @Override
                        public void run() {
                            callback.onChoice(2);
                        }
                    });
                }
            }

            @Override
            public void onProceed() {

            }
        });
    }

    /**
     * The first action, EmptyRunnable, does nothing. The second notifies the privacy policy
     * listener when params and listener are both present, then logs out.
     */
    public void showBackPrivacyDialog(final Activity activity) {
        BackPrivacyAgreementAuthorizeDialog.showDialog(activity, EmptyRunnable.INSTANCE, new Runnable() {
            @Override
            public void run() {
                SceneAdParams params = AdCoreConfig.getParams();
                if (params != null) {
                    if (params.getPrivacyPolicyListener() != null) {
                        params.getPrivacyPolicyListener().onPrivacyRevoked();
                    }
                }

                // logout
                logout(PrivacyManager.this, activity);
            }
        });
    }

    /**
     * Static so the anonymous listeners can set the field and persist true through one helper.
     */
    static void markAgreed(PrivacyManager that) {
        that.agreed = true;
        that.prefs.putBoolean(StringDecoder.decode(""), true);
    }

    public void logout(Activity activity) {
        logout(this, activity);
    }

    /**
     * Order matters: the preference writes and logout state come first, then DeviceActivateManager
     * is reset. Next all activities are finished, and the process exit is posted to the main
     * thread 100 ms later rather than run inline.
     */
    static void logout(PrivacyManager that, Activity activity) {
        that.prefs.putBoolean(StringDecoder.decode(""), false);
        that.prefs.putString(StringDecoder.decode(""), null);

        int selectHobby  = LogoutHintActivity.DEFAULT_STATE;

        AdCoreConfig.setLogoutState(true);

        DeviceActivateManager.getInstance().setActionDone(false);
        DeviceActivateManager.getInstance().handleResult(false);
        ActivityUtils.finishAllActivities();
        ThreadUtils2.runOnMainDelayed(ExitRunnable.INSTANCE, 100L);
    }

    /**
     * Returns 0 when AdCoreConfig has no params.
     */
    public int getPrivacyDialogStyle2() {
        if(AdCoreConfig.getParams() != null){
            return AdCoreConfig.getParams().getPrivacyDialogStyle();
        }
        return 0;

    }

    /**
     * Mirrors checkPrivacy's decision without side effects. For example, not agreed, privacy
     * required and data.isNature() false gives false; privacy not required gives true.
     */
    public boolean needsPrivacyPrompt(PrejudgeNatureBean data) {
        if (this.agreed) {
            return false;
        }

        if (isPrivacyRequired()) {
            if (data.isNature()) {
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Returns false when the current activity channel matches any configured privacy activity
     * channel. Otherwise it returns true only for privacy mode 0, and true when params are null.
     * For example, mode 1 with an unlisted channel gives false.
     */
    public boolean isPrivacyRequired() { // by strategy
        if (AdCoreConfig.getParams() != null) {
            if (null != AdCoreConfig.getParams().getPrivacyActivityChannel() && !TextUtils.isEmpty(natureChecker.getActivityChannel())) {
                for (String channel : AdCoreConfig.getParams().getPrivacyActivityChannel())
                    if (natureChecker.getActivityChannel().equals(channel)) {
                        return false;
                    }
            }

            int requireMode = AdCoreConfig.getParams().getPrivacyMode();
            return requireMode == 0;
        }
        return true;
    }

    /**
     * 隐私分类配置是否已保存（见 ConfigSaveTask）
     */
    public boolean isPrivacyReported() {
        // True only when an MMKV instance is returned and it contains the key.
        MMKV mmkv = MMKVUtils.mmkvWithID(StringDecoder.decode(""));
        return mmkv != null && mmkv.containsKey(StringDecoder.decode(""));
    }

    public boolean isAgreed() {
        return agreed;
    }
}
