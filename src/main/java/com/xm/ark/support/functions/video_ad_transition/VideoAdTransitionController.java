/*
 * Shows a transition dialog around a rewarded video ad and cleans up afterwards through one shared
 * instance. Calls within two seconds of the last accepted one are ignored. Otherwise, an Activity
 * context gets a dialog and, when an ad id exists, an ad request, and server config decides
 * whether the dialog appears or the ad shows as soon as it loads. Closing or failure runs
 * dismissRunnable. All state sits in fields of the shared instance, so a new call replaces the
 * previous dialog, worker and listener.
 */
package com.xm.ark.support.functions.video_ad_transition;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.adcore.config.ConfigManager;
import com.xm.ark.adcore.config.data.ConfigBean;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.base.beans.GeneralWinningDialogBean;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.ModuleService;
import com.obraren.tool.utils.ThreadUtils2;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.xm.ark.support.functions.jindou_pendant.controller.JindouFloatController;
import com.xm.ark.support.functions.jindou_pendant.data.JindouFloatConfig;
import com.xm.ark.support.functions.jindou_pendant.view.WatchAdDelegateDialog;
import com.xm.ark.support.functions.video_ad_transition.data.VideoAdTransitionBean;
import com.solvotor.shortvideo.StringDecoder;

import java.lang.ref.WeakReference;

public class VideoAdTransitionController {
    /**
     * volatile lets the double-checked lazy creation in getIns publish a fully built instance to
     * other threads.
     */
    private volatile static VideoAdTransitionController instance;
    /**
     * Set on each accepted call; both the two-second throttle and the ad delay are measured from
     * it.
     */
    long lastShowTime;
    private WatchAdDelegateDialog watchAdDialog;
    private AdWorker adWorker;
    SceneAdRequest adRequest;
    /**
     * When true, a loaded ad is shown at once instead of waiting out the rest of the two seconds.
     */
    boolean adReadyToShow = false;

    private VideoAdTransitionController() {

    }

    public static VideoAdTransitionController getIns() {
        if (instance == null) {
            synchronized (VideoAdTransitionController.class) {
                if (instance == null) {
                    instance = new VideoAdTransitionController();
                }
            }
        }
        return instance;
    }

    private TransitionDismissListener dismissListener;
    /**
     * Holds the activity weakly so a pending delayed show does not keep it alive, and shows
     * nothing if the activity is gone or no worker exists.
     */
    final RunnableWithContext showAdRunnable = new RunnableWithContext() {
        @Override
        public void run() {
            if (adWorker != null && mActivityWeakReference.get() != null) {
                adWorker.showAdAsync(mActivityWeakReference.get());
            }
        }
    };

    public void showTransitionIfNeed(Context context, VideoAdTransitionBean videoAdTransitionBean, TransitionDismissListener dismissListener) {
        // Calls within 2000 ms of the last accepted one are dropped without storing their
        // listener, so that listener is not called back.
        if (System.currentTimeMillis() - lastShowTime < 2000) {
            return;
        }
        lastShowTime = System.currentTimeMillis();
        // Reset on each call; only the config branch that shows no dialog sets it again.
        adReadyToShow = false;
        this.dismissListener = dismissListener;
        if (context instanceof Activity) {
            watchAdDialog = new WatchAdDelegateDialog(context);
            if (!TextUtils.isEmpty(videoAdTransitionBean.getAdId())) {
                Activity activity = (Activity) context;
                adRequest = videoAdTransitionBean.getAdRequest();
                adWorker = new AdWorker(activity, adRequest, null, null);
                adWorker.setAdListener(new AdEventListener() {
                    @Override
                    public void onAdLoaded() {
                        // Otherwise the show waits 2000 minus the time since the call, e.g. an ad
                        // loaded 500 ms after the call is shown 1500 ms later.
                        if (adReadyToShow) {
                            showAdRunnable.runWithContext(activity);
                        } else {
                            // 保证从开始展示起至少间隔2秒再展示广告
                            ThreadUtils2.runOnMainDelayed(() -> showAdRunnable.runWithContext(activity), 2000 - (System.currentTimeMillis() - lastShowTime));
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        dismissRunnable.run();
                    }

                    @Override
                    public void onAdFailed(String string) {
                        ToastUtils.makeText(activity, StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
                        // A failed load shows a short toast and then ends the transition the same
                        // way a close does.
                        dismissRunnable.run();
                    }

                    @Override
                    public void onRewardFinish() {
                        // A finished reward requests the coin reward; on success a winning dialog
                        // shows the returned coin amount with a more button and an ad, reusing the
                        // same ad request, while a null config shows nothing.
                        JindouFloatController.getInstance().requestReward(new ICommonRequestListener<JindouFloatConfig>() {
                            @Override
                            public void onSuccess(JindouFloatConfig jindouFloatConfig) {
                                if (jindouFloatConfig != null) {
                                    GeneralWinningDialogBean generalWinningDialogBean = new GeneralWinningDialogBean();
                                    generalWinningDialogBean.setReward(jindouFloatConfig.getCoin());
                                    generalWinningDialogBean.setIsShowMoreBtn(1);
                                    generalWinningDialogBean.setMoreBtnJumpType(-1);
                                    generalWinningDialogBean.setMoreBtnText(StringDecoder.decode(""));
                                    generalWinningDialogBean.setFlowPosition(StringDecoder.decode(""));
                                    generalWinningDialogBean.setIsShowAd(1);
                                    ModuleService.getService(ISupportService.class).showGeneralWinningDialog(generalWinningDialogBean, adRequest);
                                }
                            }

                            @Override
                            public void onFail(String string) {
                                StringDecoder.decode("");
                            }
                        });
                    }
                });
                adWorker.requestNormalWithCallback();
            } else {
                // Without an ad id, the dialog still stays up for two seconds and then dismisses.
                ThreadUtils2.runOnMainDelayed(dismissRunnable, 2000);
            }
            // Server config picks the presentation: two floating-draw values show the dialog,
            // setting default tips when the config has no message, and any other value shows none;
            // a missing config falls back to a decoded default value.
            ConfigBean configBean = ConfigManager.getInstance(context.getApplicationContext()).getConfig();
            String floatingDraw = configBean == null ? StringDecoder.decode("") : configBean.getFloatingDraw();
            String floatingDrawMsg = configBean == null ? "" : configBean.getFloatingDrawMsg();
            if (TextUtils.equals(floatingDraw, StringDecoder.decode(""))) {
                if (TextUtils.isEmpty(floatingDrawMsg)) {
                    videoAdTransitionBean.setTips(StringDecoder.decode(""));
                }
                watchAdDialog.show(videoAdTransitionBean);
            } else if (TextUtils.equals(floatingDraw, StringDecoder.decode(""))) {
                if (TextUtils.isEmpty(floatingDrawMsg)) {
                    videoAdTransitionBean.setTips(StringDecoder.decode(""));
                }
                watchAdDialog.show(videoAdTransitionBean);
            } else {
                // With no dialog, a pending ad request is marked to show as soon as it loads;
                // without an ad id, the transition ends on the next main-thread turn.
                if (!TextUtils.isEmpty(videoAdTransitionBean.getAdId())) {
                    adReadyToShow = true;
                } else {
                    ThreadUtils2.runOnMainDelayed(dismissRunnable, 0);
                }
            }
        } else {
            StringDecoder.decode("");
            StringDecoder.decode("");
            // A non-Activity context gets no dialog or ad and is dismissed straight away via the
            // main thread.
            ThreadUtils2.runOnMainDelayed(dismissRunnable, 0);
        }
    }

    /**
     * Shared by the close, failure and delayed paths; nulling the dialog and listener means each
     * is dismissed or notified at most once per call.
     */
    Runnable dismissRunnable = () -> {
        if (watchAdDialog != null) {
            watchAdDialog.dismiss();
            watchAdDialog = null;
        }
        if (dismissListener != null) {
            dismissListener.dismiss();
            dismissListener = null;
        }
        if (adWorker != null) {
            adWorker.destroyAsync();
        }
    };

    public interface TransitionDismissListener {
        void dismiss();
    }

    /**
     * Stores the activity weakly before running so run can read it from mActivityWeakReference.
     */
    abstract static class RunnableWithContext implements Runnable {
        protected WeakReference<Activity> mActivityWeakReference;

        protected void runWithContext(Activity activity) {
            mActivityWeakReference = new WeakReference<>(activity);
            run();
        }
    }
}
