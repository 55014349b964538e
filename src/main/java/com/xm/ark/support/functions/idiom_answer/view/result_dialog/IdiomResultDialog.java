/*
 * Shows the outcome of one idiom-answer round as a full-screen dialog that cannot be cancelled,
 * and runs four ad workers around it. A caller passes data through show(), which stores the coins,
 * multiple, right/wrong flag, delay and ad path before the base show. onCreate then picks one of
 * two content views from config and wires the two buttons, and onStart requests the ads and
 * renders the continue-button state. The continue button's behaviour lives in IContinueBtnState
 * objects swapped by changeContinueBtnState, and ad load callbacks set "loaded" flags and may swap
 * that state later. destroy() releases the bottom and double-reward workers and the button states.
 */
package com.xm.ark.support.functions.idiom_answer.view.result_dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.adcore.ad.reward_download.view.SceneBaseDialog;
import com.xm.ark.adcore.config.ConfigManager;
import com.xm.ark.adcore.config.data.ConfigBean;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.utils.common.ViewUtils;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.obraren.tool.utils.ThreadUtils2;
import com.xm.ark.support.R;
import com.xm.ark.support.functions.idiom_answer.controller.IdiomAnswerController;
import com.xm.ark.support.functions.idiom_answer.data.AnswerResultData;
import com.xm.ark.support.functions.idiom_answer.view.IResultDialog;
import com.xm.ark.support.functions.idiom_answer.view.continue_btn_state.AnswerRightMoreState;
import com.xm.ark.support.functions.idiom_answer.view.continue_btn_state.AnswerRightMoreState2;
import com.xm.ark.support.functions.idiom_answer.view.continue_btn_state.DefaultContinueBtnState;
import com.xm.ark.support.functions.idiom_answer.view.continue_btn_state.IContinueBtnState;
import com.xm.ark.support.functions.idiom_answer.view.continue_btn_state.NormalRightContinueBtnState;
import com.xm.ark.support.functions.idiom_answer.view.continue_btn_state.PlayTimeMoreState;
import com.xm.ark.support.functions.video_ad_transition.VideoAdTransitionController;
import com.xm.ark.support.functions.video_ad_transition.data.VideoAdTransitionBean;
import com.xm.ark.support.views.CommonRewardGiftView;
import com.solvotor.shortvideo.StringDecoder;

/**
 * 成语答题结果dialog
 */
public class IdiomResultDialog extends SceneBaseDialog implements View.OnClickListener, IResultDialog {

    /**
     * Threshold that showTime, awardCoin, multiple and the ad interval must exceed before the
     * matching feature applies.
     */
    public static final int ZERO_VALUE = 0;

    //奖励金币数
    int awardCoin;
    //答题结果
    private boolean answerRight;

    /**
     * 倍数
     */
    int multiple;

    /**
     * Read from config in onCreate; when true, refreshBtnState uses AnswerRightMoreState2 instead
     * of AnswerRightMoreState.
     */
    private boolean idiomAnimation = false;

    /**
     * Delay passed to runOnMainDelayed before the continue button appears; zero or less shows the
     * button at once.
     */
    private long showTime;

    /**
     * Banner in the view's bottom container, created on the first onStart and reused and
     * re-requested on later starts.
     */
    AdWorker bottomAdWorker;

    /**
     * Rewarded ad behind the double-reward button, created only on a start with a right answer;
     * finishing its reward requests the doubled coins.
     */
    private AdWorker doubleRewardAdWorker;

    /**
     * Ad shown by showInteraction2; when it loads on a round where isAdInterval holds, the
     * continue button switches to PlayTimeMoreState.
     */
    private AdWorker playTimeAdWorker;

    /**
     * Interstitial shown by showErrInteraction; its load triggers refreshBtnState.
     */
    private AdWorker interactionAdWorker;

    /**
     * Set by show() and attached to each ad request, but each worker is built only once, so a
     * worker keeps the path it was first created with.
     */
    private SceneAdPath adPath;

    /**
     * True from load until the ad is shown, so onStart can reuse a loaded ad instead of requesting
     * another.
     */
    boolean playTimeAdLoaded;

    /**
     * Same lifecycle as playTimeAdLoaded, for the interstitial; onStop only reloads while this is
     * false.
     */
    private boolean interactionAdLoaded;


    /**
     * Either ResultDialogView2 or DefaultResultDialogView, chosen in onCreate; it stays null until
     * then, so the forwarding methods check it.
     */
    IResultDialogView resultDialogView;


    /**
     * Held so onClick can tell the buttons apart by identity.
     */
    private View doubleRewardBtn;
    private View continuePlayBtn;

    /**
     * Created on the first showGiftAnim, added over the whole dialog view, and reused for later
     * animations.
     */
    private CommonRewardGiftView giftView;

    /**
     * Context for every ad worker and content view; destroy() sets it to null.
     */
    private Activity hostActivity;

    /**
     * The default and normal-right states are shared instances that changeContinueBtnState never
     * destroys; only destroy() releases them.
     */
    private IContinueBtnState defaultBtnState = new DefaultContinueBtnState(this);
    private IContinueBtnState normalRightBtnState = new NormalRightContinueBtnState(this);
    private IContinueBtnState currentBtnState = defaultBtnState;

    public IdiomResultDialog(Activity activity) {
        // The container layout stays empty until onCreate adds the chosen content view to it.
        super(activity, R.style.TranslucentDialog, R.layout.scenesdk_idiom_result_dialog_container);
        this.hostActivity = activity;
        // 不可点击外部消失
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Kept in a field so onStop can cancel this exact instance if the delay has not run yet.
     */
    private Runnable showContinueBtnRunnable = () -> ViewUtils.show(continuePlayBtn);

    /**
     * 答题成功 根据数据 刷新按钮状态
     */
    private void refreshBtnState() {

        // Wrong answers keep the state onStart chose and never reach the "more challenge" states.
        if (!answerRight) {
            return;
        }

        boolean adInterval = isAdInterval();
        boolean show = false;

        // The "more challenge" state is chosen only when the play-time ad is not due; for example,
        // with an interval of 3, a streak of 6 right answers gives 6 % 3 == 0 and selects it,
        // while a streak of 7 falls back to the normal-right state.
        if (!adInterval && answerRight) {
            IdiomAnswerController ins = IdiomAnswerController.getIns(getContext());
            int times = ins.getAdShowIntervalWhenAnswerRightTimes();
            if (ins.getContinuousRightCount() % times == 0) {
                show = true;
            }
        }
        if (show) {
            changeContinueBtnState(idiomAnimation ? new AnswerRightMoreState2(this) : new AnswerRightMoreState(this));
        } else {
            changeContinueBtnState(normalRightBtnState);
        }
        // changeContinueBtnState does not render, so the new state is drawn here.
        currentBtnState.render();
    }

    /**
     * 答题次数与广告展示频率 判断 广告是否展示
     *
     * @return true 显示更多挑战
     */
    final boolean isAdInterval() {
        IdiomAnswerController ins = IdiomAnswerController.getIns(getContext());

        int showCount = ins.getContinuousCount();
        int showInterval = ins.getShowAdInterval();
        // The interval check comes first, so an interval of 0 or less returns false and never
        // reaches the modulo; for example, interval 5 with count 10 returns true, and with count 7
        // returns false.
        return showInterval > ZERO_VALUE && showCount % showInterval == ZERO_VALUE;
    }

    /**
     * 改变 更多挑战按钮的状态
     */
    final void changeContinueBtnState(IContinueBtnState state) {
        // Only transient states are destroyed when they are replaced, because the two shared
        // states are put back into use on later rounds.
        if (currentBtnState != null && currentBtnState != normalRightBtnState && currentBtnState != defaultBtnState) {
            currentBtnState.destroy();
        }
        currentBtnState = state;
    }

    /**
     * 加载 更多挑战带插屏的按钮 插屏广告
     */
    private void loadInteractionAd() {
        // The worker is built once and reused on every later call, including the preload from
        // onStop.
        if (interactionAdWorker == null) {
            SceneAdRequest adRequest = new SceneAdRequest(StringDecoder.decode(""));
            adRequest.setAdPath(adPath);
            interactionAdWorker = new AdWorker(hostActivity, adRequest, null, new AdEventListener() {

                @Override
                public void onAdLoaded() {
                    // The flag is set before the isDestroy check, so a later call still knows an
                    // ad is ready even if this callback returns early.
                    interactionAdLoaded = true;
                    if (isDestroy()) {
                        return;
                    }
                    refreshBtnState();
                }

                @Override
                public void onAdShowed() {
                    // Clearing the flag on display makes the next loadInteractionAd request a
                    // fresh ad.
                    interactionAdLoaded = false;
                }
            });
        }
        // A request runs only when no ad is waiting; an ad that is already loaded refreshes the
        // buttons at once, just as the load callback would.
        if (!interactionAdLoaded) {
            interactionAdWorker.requestNormalWithCallback();
        } else {
            if (isDestroy()) {
                return;
            }
            refreshBtnState();
        }
    }

    @Override
    public void close() {
        // Closing goes through dismiss(); the ad workers and states stay alive until destroy().
        dismiss();
    }

    public void destroy() {
        if (hostActivity != null) {
            hostActivity = null;
        }

        if (null != bottomAdWorker) {
            bottomAdWorker.destroyAsync();
            bottomAdWorker = null;
        }

        if (doubleRewardAdWorker != null) {
            doubleRewardAdWorker.destroyAsync();
            doubleRewardAdWorker = null;
        }

        // The current state is released and cleared, and onClick then dismisses directly because
        // the state is null.
        if (currentBtnState != null) {
            currentBtnState.destroy();
            currentBtnState = null;
        }

        if (defaultBtnState != null) {
            defaultBtnState.destroy();
        }

        if (normalRightBtnState != null) {
            normalRightBtnState.destroy();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {

        if (v == doubleRewardBtn) {
            if (doubleRewardAdWorker != null) {
                VideoAdTransitionBean videoAdTransitionBean = new VideoAdTransitionBean();
                // The transition shows only the extra coins, for example 100 coins at multiple 3
                // gives 100 * (3 - 1) = 200; the rewarded ad plays after the transition through
                // the callback.
                videoAdTransitionBean.setCoin(awardCoin * (multiple - 1));
                VideoAdTransitionController
                        .getIns()
                        .showTransitionIfNeed(hostActivity, videoAdTransitionBean,
                                () -> doubleRewardAdWorker.showAdAsync(activity));
            }
        } else if (v == continuePlayBtn) {

            // The state object decides what the continue button does; after destroy() cleared it,
            // the click just dismisses.
            if (currentBtnState != null) {
                currentBtnState.handleClick();
            } else {
                dismiss();
            }
        }
        // Every click is reported to the analytics click tracker, whichever button it came from.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Stretches the dialog window to fill the screen in both directions.
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        boolean useNewStyle = false;
        // When config is null, both flags stay false, so the default view and the non-animated
        // "more challenge" state are used.
        ConfigBean config = ConfigManager.getInstance(getContext()).getConfig();
        if (config != null) {
            idiomAnimation = config.isIdiomAnimation();
            useNewStyle = config.isIdiomPopNewStyle();
        }
        resultDialogView = useNewStyle ? new ResultDialogView2(hostActivity) : new DefaultResultDialogView(hostActivity);
        ((ViewGroup) getContentView()).addView(resultDialogView.getContainer());
        resultDialogView.getDoubleRewardBtn();
        doubleRewardBtn = resultDialogView.getDoubleRewardBtn();
        // Listeners are set only on buttons the chosen view actually provides.
        if (doubleRewardBtn != null) {
            doubleRewardBtn.setOnClickListener(this);
        }

        continuePlayBtn = resultDialogView.getContinuePlayBtn();
        if (continuePlayBtn != null) {
            continuePlayBtn.setOnClickListener(this);
        }


    }

    @Override
    protected void onStart() {
        super.onStart();

        // The double-reward button and its tag stay hidden on each start until the rewarded ad
        // reports it has loaded.
        resultDialogView.hideDoubleRewardBtn();

        resultDialogView.hideDoubleRewardBtnTag();

        resultDialogView.onShow();
        // The continue button is hidden during the delay, and the field runnable shows it
        // afterwards.
        if (showTime > ZERO_VALUE) {
            ViewUtils.hide(continuePlayBtn);
            ThreadUtils2.runOnMainDelayed(showContinueBtnRunnable, showTime);
        } else {
            ViewUtils.show(continuePlayBtn);
        }


        //答题成功
        if (answerRight) {
            // The double-reward ad is only set up on rounds with a right answer.
            if (null == doubleRewardAdWorker) {
                SceneAdRequest adRequest = new SceneAdRequest(StringDecoder.decode(""));
                adRequest.setAdPath(adPath);
                doubleRewardAdWorker = new AdWorker(hostActivity, adRequest, null, new AdEventListener() {
                    @Override
                    public void onAdLoaded() {
                        if (isDestroy()) {
                            return;
                        }

                        // The button appears only when there is a positive reward to multiply, so
                        // 0 coins or a multiple of 0 keeps it hidden.
                        if (awardCoin > ZERO_VALUE && multiple > ZERO_VALUE && resultDialogView != null) {
                            resultDialogView.showDoubleRewardBtn();
                            resultDialogView.showDoubleRewardBtnTag();
                            resultDialogView.setDoubleNum(multiple);
                        }

                    }

                    @Override
                    public void onRewardFinish() {
                        if (isDestroy()) {
                            return;
                        }

                        IdiomAnswerController ins = IdiomAnswerController.getIns(getContext());
                        // The double reward is requested with no listener, so the displayed total
                        // below does not wait for that request.
                        ins.requestDoubleReward(null);

                        if (resultDialogView != null) {
                            resultDialogView.hideDoubleRewardBtn();
                            resultDialogView.hideDoubleRewardBtnTag();
                            // The reward line switches to the full doubled amount, for example 100
                            // coins at multiple 2 shows 200.
                            if (multiple > ZERO_VALUE) {
                                resultDialogView.showRewardDisplay(awardCoin * multiple);
                            }
                        }
                    }

                });
            }
            // A new request goes out on every start of a right-answer round, even when the worker
            // is reused.
            doubleRewardAdWorker.requestNormalWithCallback();
            resultDialogView.showRewardLayout();
            resultDialogView.showRewardDisplay(awardCoin);
            // The state is set directly to one of the two shared instances, skipping
            // changeContinueBtnState.
            currentBtnState = normalRightBtnState;
        } else { //答题失败
            resultDialogView.hideRewardLayout();
            currentBtnState = defaultBtnState;
        }
        resultDialogView.onAnswerFinish(answerRight);

        // The title text depends only on whether the answer was right.
        String title = StringDecoder.decode(answerRight ? "" : "");
        resultDialogView.setTitle(title);

        // This first render can be replaced later when the interstitial or play-time ad loads and
        // swaps the state.
        currentBtnState.render();

        // The banner worker is bound to the view's bottom container when it is first built.
        if (bottomAdWorker == null) {
            ViewGroup adContainer = resultDialogView.getBottomAdContainer();
            AdWorkerParams adWorkerParams = new AdWorkerParams();
            adWorkerParams.setBannerContainer(adContainer);
            SceneAdRequest adRequest = new SceneAdRequest(StringDecoder.decode(""));
            adRequest.setAdPath(adPath);

            bottomAdWorker = new AdWorker(hostActivity, adRequest, adWorkerParams, new AdEventListener() {

                @Override
                public void onAdLoaded() {

                    if (isDestroy()) {
                        return;
                    }

                    if (null != bottomAdWorker) {
                        if (null != resultDialogView) {

                            resultDialogView.showClickAdTagView();

                            // The content view places the loaded banner itself.
                            resultDialogView.handleBottomAdShow(bottomAdWorker);
                        }
                    }
                }

            });
        }
        bottomAdWorker.requestNormalWithCallback();


        // Runs on both right and wrong rounds; its refreshBtnState returns early for wrong
        // answers.
        loadInteractionAd();

        if (playTimeAdWorker == null) {
            SceneAdRequest adRequest = new SceneAdRequest(StringDecoder.decode(""));
            adRequest.setAdPath(adPath);
            playTimeAdWorker = new AdWorker(hostActivity, adRequest, null, new AdEventListener() {
                @Override
                public void onAdLoaded() {
                    // Set before the isDestroy check, for the same reason as the interstitial
                    // flag.
                    playTimeAdLoaded = true;
                    if (isDestroy()) {
                        return;
                    }
                    boolean adInterval = isAdInterval();
                    if (adInterval) {
                        changeContinueBtnState(new PlayTimeMoreState(IdiomResultDialog.this));
                    }
                }

                @Override
                public void onAdShowed() {
                    playTimeAdLoaded = false;
                }
            });
        }

        // A play-time ad that is already loaded applies the interval check at once instead of
        // waiting for a new load.
        if (!playTimeAdLoaded) {
            playTimeAdWorker.requestNormalWithCallback();
        } else {
            if (isDestroy()) {
                return;
            }
            boolean adInterval = isAdInterval();
            if (adInterval) {
                changeContinueBtnState(new PlayTimeMoreState(IdiomResultDialog.this));
            }

        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Preloads an interstitial for the next showing while none is waiting.
        if (!interactionAdLoaded) {
            loadInteractionAd();
        }
        // Cancels the delayed reveal so it does not fire after the dialog has stopped.
        ThreadUtils2.cancelMainCallback(showContinueBtnRunnable);

    }

    @Override
    public void renderContinueBtn(boolean isRight) {
        // Calls made before onCreate builds the view are ignored.
        if (null != resultDialogView) {
            resultDialogView.renderContinueBtn(isRight);
        }
    }

    @Override
    public void setContinueBtnText(String text) {
        if (null != resultDialogView) {
            resultDialogView.setContinueBtnText(text);
        }
    }

    public void show(AnswerResultData resultData, SceneAdPath adPath) {
        // Null data shows nothing and leaves the previous fields unchanged.
        if (resultData == null) {
            return;
        }
        // All fields must be stored before super.show(), because onStart reads them as the dialog
        // appears.
        showTime = resultData.getShowTime();

        awardCoin = resultData.getAwardCoin();
        answerRight = resultData.isAnswerStatus();
        multiple = resultData.getMultiple();
        this.adPath = adPath;
        super.show();
    }

    @Override
    public void showErrInteraction() {

        if (interactionAdWorker != null) {
            // Only an interstitial that has already loaded is shown; the flag is cleared straight
            // away, and onAdShowed clears it again.
            if (interactionAdLoaded) {
                interactionAdWorker.showAdAsync(activity);
                interactionAdLoaded = false;
            }
        }
    }

    @Override
    public void showGiftAnim(CommonRewardGiftView.IAnimationListener listener) {

        // The gift view is added to mView at full size on first use only.
        if (giftView == null) {
            giftView = new CommonRewardGiftView(getContext());
            ((ViewGroup) mView).addView(giftView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        giftView.openGiftAnimation(new AnimationListenerWrapper(listener));

    }

    @Override
    public void showInteraction2() {
        // Nothing happens unless the play-time ad has loaded; its onAdShowed callback clears the
        // flag.
        if (playTimeAdWorker != null && playTimeAdLoaded) {
            playTimeAdWorker.showAdAsync(activity);
        }
    }
}
