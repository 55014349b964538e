/*
 * Runs a daily idiom quiz screen that also shows ads and tracks extra rewards. initView binds the
 * counters and reward entry, and it builds the answer mediator from the topic view, the choice
 * grid adapter and this page. initData then registers for events and requests the home data. On
 * success, that data fills the reward tip, the counters and the float view, and hands the subject
 * to the mediator. initData also starts the bottom banner and queues an interstitial. When the
 * mediator reports a correct answer, onAnswerSuccess shows the result dialog, refreshes the same
 * views and reloads the banner. onDestroy unregisters, releases each owned object and nulls it.
 */
package com.xm.ark.support.functions.idiom_answer;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.adcore.base.views.DayRewardFloatView;
import com.xm.ark.adcore.config.ConfigManager;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.utils.common.ViewUtils;
import com.xm.ark.base.BaseFragment;
import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.xm.ark.statistics.StatisticsAgent;
import com.xm.ark.support.R;
import com.xm.ark.support.functions.extra_reward.controller.ExitTipHandle;
import com.xm.ark.support.functions.idiom_answer.controller.IdiomAnswerController;
import com.xm.ark.support.functions.idiom_answer.core.AnswerMediatorImpl;
import com.xm.ark.support.functions.idiom_answer.core.IAnswerMediator;
import com.xm.ark.support.functions.idiom_answer.core.IPage;
import com.xm.ark.support.functions.idiom_answer.core.ITopicContainer;
import com.xm.ark.support.functions.idiom_answer.data.AnswerResultData;
import com.xm.ark.support.functions.idiom_answer.data.ExtraRewardData;
import com.xm.ark.support.functions.idiom_answer.data.HomeDataBean;
import com.xm.ark.support.functions.idiom_answer.data.IdiomSubject;
import com.xm.ark.support.functions.idiom_answer.data.UserAnswerInfo;
import com.xm.ark.support.functions.idiom_answer.event.GetExtraRewardResultEvent;
import com.xm.ark.support.functions.idiom_answer.view.GridViewAdapter;
import com.xm.ark.support.functions.idiom_answer.view.IdiomAnswerExtraRewardDialog;
import com.xm.ark.support.functions.idiom_answer.view.IdiomAnswerRuleDialog;
import com.xm.ark.support.functions.idiom_answer.view.result_dialog.IdiomResultDialog;
import com.solvotor.shortvideo.StringDecoder;

import java.util.Locale;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdCacheManager;

/**
 * Acts as the IPage the mediator calls back with answer results, and as the click listener for the
 * rule, back and extra-reward buttons.
 */
public class IdiomAnswerFragment extends BaseFragment implements View.OnClickListener, IPage {
    /**
     * Bundle key under which backBtnVisible survives recreation in onSaveInstanceState and
     * onCreate.
     */
    private static final String KEY_BACK_BTN = StringDecoder.decode("");

    /**
     * Built in initView and set to null in onDestroy, so the home-data callback checks it before
     * passing the subject on.
     */
    IAnswerMediator mediator;
    DayRewardFloatView dayRewardFloatView;

    private ViewGroup bottomAdContainer;
    private TextView remainTimeTv;
    private TextView rightCountTv;
    private View openExtraRewardView;
    private TextView answerNumRewardView;


    /**
     * Built once by loadBottomAd and reused for every later banner request until onDestroy
     * destroys it.
     */
    private AdWorker bottomAdWorker;
    /**
     * Read only in initView, so showBackBtn must be called before the view is built to have any
     * effect.
     */
    private boolean backBtnVisible;
    private IdiomResultDialog resultDialog;

    private IdiomAnswerExtraRewardDialog extraRewardDialog;
    /**
     * Last count given to refreshRewardTip, kept so the event handler can redraw the tip without a
     * new count.
     */
    private int nextExtRewardTimes;

    private SceneAdPath adPath;
    /**
     * Latest bean from home data or an answer result; the float view shows it and onBackPressed
     * passes it to the exit check.
     */
    AdModuleExcitationBean excitationBean;

    public static IdiomAnswerFragment newInstance() {
        return new IdiomAnswerFragment();
    }


    /**
     * Builds the request from the fragment's current adPath and asks the shared ad cache to show
     * it in the host activity; a null fragment throws NullPointerException at once.
     */
    public static void showInterstitialAd(IdiomAnswerFragment IdiomAnswerFragment) {
        Objects.requireNonNull(IdiomAnswerFragment);
        SceneAdRequest request = new SceneAdRequest(StringDecoder.decode(""),
                IdiomAnswerFragment.adPath);
        AdCacheManager.getInstance().showAd(IdiomAnswerFragment.getActivity(), request);
    }

    /**
     * 刷新领额外奖励数据
     *
     * @param times  领奖需要答题的次数
     * @param canGet 是否可领取了
     */
    final void refreshRewardTip(int times, boolean canGet) {
        // Stored before the view check, so a later event can still redraw the tip once the view
        // exists.
        nextExtRewardTimes = times;
        if (answerNumRewardView != null) {
            // Examples: times 0 with canGet false hides the entry; times 3 with canGet false shows
            // the formatted hint for 3; canGet true shows the fixed text whatever times is.
            if (times > 0 || canGet) {
                CharSequence text;
                if (canGet) {
                    text = StringDecoder.decode("");
                } else {
                    // Html.fromHtml lets the format template carry markup around the count.
                    text = Html.fromHtml(String.format(Locale.SIMPLIFIED_CHINESE,
                            StringDecoder.decode(""), times));
                }
                answerNumRewardView.setText(text);
                ViewUtils.show(openExtraRewardView);
            } else {
                ViewUtils.hide(openExtraRewardView);
            }
        }
    }

    private void loadBottomAd() {
        // Only the first call looks up the container and builds the worker; later calls just
        // request again.
        if (bottomAdWorker == null) {
            bottomAdContainer = findViewById(R.id.idiom_answer_bottom_ad_container);
            AdWorkerParams params = new AdWorkerParams();
            params.setBannerContainer(bottomAdContainer);

            SceneAdRequest request = new SceneAdRequest(StringDecoder.decode(""), adPath);
            bottomAdWorker = new AdWorker(getActivity(), request, params, new AdEventListener() {
                @Override
                public void onAdClicked() {
                    // Ad callbacks can arrive after the page is gone, so each one returns early
                    // once the fragment is destroyed.
                    if (isDestroy()) {
                        return;
                    }
                    if (bottomAdWorker != null) {
                        // A click starts a fresh request, so the clicked banner is later replaced
                        // by a new one.
                        bottomAdWorker.requestNormalWithCallback();
                    }
                }

                @Override
                public void onAdClosed() {
                    ViewUtils.hide(bottomAdContainer);
                }

                @Override
                public void onAdLoaded() {
                    if (isDestroy()) {
                        return;
                    }
                    if (bottomAdWorker != null) {
                        // Old banner views are cleared before the new ad is shown, so banners
                        // don't stack in the container.
                        bottomAdContainer.removeAllViews();
                        bottomAdWorker.showAdAsync(getActivity());
                        ViewUtils.show(bottomAdContainer);
                    }
                }
            });
        }
        // Runs on every call, which is how onAnswerSuccess refreshes the banner after each correct
        // answer.
        bottomAdWorker.requestNormalWithCallback();
    }

    /**
     * 更新答题信息
     *
     * @param info 答题信息
     */
    final void updateAnswerInfo(UserAnswerInfo info) {
        // A null info leaves both counters as they were.
        if (info == null) {
            return;
        }

        final int surplusTimes = info.getDaySurplusAnswerTimes();
        // Views are null before initView; in that case the count is simply not shown.
        if (remainTimeTv != null) {
            String text = String.format(Locale.SIMPLIFIED_CHINESE,
                    StringDecoder.decode(""), surplusTimes);
            remainTimeTv.setText(text);
        }

        final int rightTimes = info.getAnswerRightTimes();
        if (rightCountTv != null) {
            rightCountTv.setText(String.format(Locale.SIMPLIFIED_CHINESE, StringDecoder.decode(""), rightTimes));
        }
    }

    /**
     * The dialog is created once with the current activity; the isShowing check stops a second tap
     * or reply from showing it again.
     */
    static void showExtraRewardDialog(IdiomAnswerFragment IdiomAnswerFragment, ExtraRewardData data) {
        if (IdiomAnswerFragment.extraRewardDialog == null) {
            IdiomAnswerFragment.extraRewardDialog = new IdiomAnswerExtraRewardDialog(IdiomAnswerFragment.getActivity());
        }
        if (!IdiomAnswerFragment.extraRewardDialog.isShowing()) {
            IdiomAnswerFragment.extraRewardDialog.show(data, IdiomAnswerFragment.adPath);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.scenesdk_idiom_answer_fragment;
    }

    @Override
    protected String getStatisticsPageName() {
        return StringDecoder.decode("");
    }

    /**
     * Only what 0x01 with non-null data and no unreceived extra reward gets through; it redraws
     * with canGet false, e.g. a stored count of 5 shows the hint for 5, while 0 hides the entry.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetExtraResultEvent(GetExtraRewardResultEvent event) {
        if (isDestroy()) {
            return;
        }
        if (event == null || event.getWhat() != 0x01) {
            return;
        }

        if (event.getData() == null || event.getData().isHaveUnreceivedExtReward()) {
            return;
        }
        refreshRewardTip(nextExtRewardTimes, false);
    }

    @Override
    protected void initData() {
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // adPath is null unless setAdPath was called first; page-show tracking is then skipped.
        if (adPath != null) {
            StatisticsAgent.getInstance(getContext()).trackActivityShow(adPath.getActivityEntrance(), adPath.getActivitySource());
        }


        // Both callbacks check isDestroy because the reply can land after the page has closed.
        IdiomAnswerController.getIns(getContext()).getHomeData(new ICommonRequestListener<HomeDataBean>() {
            @Override
            public void onFail(String message) {
                if (isDestroy()) {
                    return;
                }
                ToastUtils.showSingleToast(getContext(), message);
            }

            @Override
            public void onSuccess(HomeDataBean data) {
                if (isDestroy()) {
                    return;
                }

                final IdiomSubject subject = data.getIdiomSubject();
                int times = data.getNextExtRewardSurplusAnswerTimes();
                // Tip, counters and float view are refreshed before the subject goes to the
                // mediator.
                refreshRewardTip(times, data.isHaveUnreceivedExtReward());
                updateAnswerInfo(data.getUserAnswerInfo());
                excitationBean = data.getExcitation();
                if (dayRewardFloatView != null) {
                    dayRewardFloatView.setData(excitationBean);
                }
                if (mediator != null) {
                    mediator.setTopic(subject);
                }
            }
        });

        loadBottomAd();

        ConfigManager.getInstance(getContext()).loadConfigIfNone(null);

        // The interstitial is asked for 3 * 1000 ms, i.e. 3 seconds, after initData, from the
        // global worker thread.
        ThreadUtils.runInGlobalWorkThreadDelay(() -> {
            showInterstitialAd(IdiomAnswerFragment.this);
        }, 3 * 1000);
    }

    @Override
    protected void initView() {
        findViewById(R.id.rule_btn).setOnClickListener(this);
        remainTimeTv = findViewById(R.id.remain_time_tv);
        // Without the flag the back button keeps its layout visibility and has no click handler.
        if (backBtnVisible) {
            View backView = findViewById(R.id.finish_btn);
            backView.setOnClickListener(this);
            backView.setVisibility(View.VISIBLE);
        }

        rightCountTv = findViewById(R.id.idiom_answer_right_tv);
        answerNumRewardView = findViewById(R.id.answer_num_reward);

        ITopicContainer topicContainer = findViewById(R.id.topics_view);
        GridViewAdapter adapter = new GridViewAdapter();

        GridView chooseContainer = findViewById(R.id.chose_text_container);
        chooseContainer.setAdapter(adapter);

        // The mediator ties the topic view to the choice adapter and reports answers back through
        // onAnswerSuccess and onAnswerFail.
        mediator = new AnswerMediatorImpl(topicContainer, adapter, this);

        openExtraRewardView = findViewById(R.id.open_extra_reward);
        openExtraRewardView.setOnClickListener(this);

        dayRewardFloatView = findViewById(R.id.day_reward_container);
    }

    @Override
    public void onAnswerFail() {

    }

    @Override
    public void onAnswerSuccess(@NonNull AnswerResultData data) {
        int reward = data.getAwardCoin();

        if (resultDialog == null) {
            resultDialog = new IdiomResultDialog(getActivity());
        }
        resultDialog.show(data, adPath);

        // The reward tip is redrawn only when coins were awarded; with 0 coins the tip stays as it
        // was, while the counters still update.
        if (reward > 0) {
            refreshRewardTip(data.getNextExtRewardSurplusAnswerTimes(), data.isHaveUnreceivedExtReward());
        }
        updateAnswerInfo(data.getUserAnswerInfo());

        excitationBean = data.getExcitation();
        if (dayRewardFloatView != null) {
            dayRewardFloatView.setData(excitationBean);
        }

        loadBottomAd();
    }

    @Override
    public boolean onBackPressed() {
        // When the exit check returns true it has handled the back press, so the event is
        // consumed; otherwise the base class decides.
        if (ExitTipHandle.Intercept(getActivity(), excitationBean)) {
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.finish_btn) {
            if (getActivity() != null) {
                getActivity().finish();
            }
        } else if (id == R.id.rule_btn) {
            new IdiomAnswerRuleDialog(getActivity()).show();
        } else if (id == R.id.open_extra_reward) {
            // The progress dialog stays up until the request ends; a failure only hides it and
            // shows no message.
            showDialog();
            IdiomAnswerController.getIns(getContext()).getExtraRewardList(new ICommonRequestListener<ExtraRewardData>() {
                @Override
                public void onFail(String message) {
                    hideDialog();
                }

                @Override
                public void onSuccess(final ExtraRewardData data) {
                    // If the page was destroyed, this returns before hideDialog or the reward
                    // dialog runs.
                    if (isDestroy()) {
                        return;
                    }
                    hideDialog();

                    showExtraRewardDialog(IdiomAnswerFragment.this, data);
                }
            });
        }
        // Click tracking runs for every click, after whichever branch matched.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the back-button flag, since a fragment rebuilt by the system loses the value
        // set through showBackBtn.
        if (savedInstanceState != null) {
            backBtnVisible = savedInstanceState.getBoolean(KEY_BACK_BTN);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        if (bottomAdWorker != null) {
            // The worker is destroyed and nulled so loadBottomAd would build a new one instead of
            // reusing it.
            bottomAdWorker.destroyAsync();
            bottomAdWorker = null;
        }

        if (mediator != null) {
            mediator.destroy();
            mediator = null;
        }

        if (resultDialog != null) {
            resultDialog.destroy();
            resultDialog = null;
        }

        if (dayRewardFloatView != null) {
            dayRewardFloatView.release();
            dayRewardFloatView = null;
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(KEY_BACK_BTN, backBtnVisible);
    }

    /**
     * Every ad request, dialog and tracking call reads adPath when it runs, so set it before
     * initData to cover all of them.
     */
    public void setAdPath(SceneAdPath adPath) {
        this.adPath = adPath;
    }

    /**
     * 设置是否显示返回键
     *
     * @param v 是否显示
     */
    public IdiomAnswerFragment showBackBtn(boolean v) {
        backBtnVisible = v;
        return this;
    }
}
