/*
 * Shows the daily reward dialog's content for a stage that is not yet finished. The base
 * constructor inflates the layout from getLayoutId, and this constructor then looks up the views
 * by id and registers itself for both buttons. bindData fills the texts and the progress bar from
 * an AdModuleExcitationBean and keeps the bean. onClick closes the dialog through the handle; for
 * the continue button it also sends a statistics event, but only if a non-null bean was bound
 * earlier.
 */
package com.xm.ark.adcore.base.views.reward_dialog;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.R;
import com.xm.ark.adcore.base.views.DayRewardProgressBar;
import com.xm.ark.adcore.base.views.RewardDialog;
import com.xm.ark.adcore.utils.common.RewardUnitUtils;
import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.statistics.StatisticsAgent;
import com.solvotor.shortvideo.StringDecoder;

import java.util.HashMap;
import java.util.Locale;

import unnamed.StringHelper;

/**
 * <p>
 * 未完成阶段的Container
 *
 */
public class NoCompleteRewardContainer extends RewardContainer implements View.OnClickListener {

    private TextView playTimeView;
    private DayRewardProgressBar progressBar;
    private final TextView totalCoinView;
    private final TextView remainingTimeView;
    private final TextView titleView;
    private AdModuleExcitationBean moduleBean;

    public NoCompleteRewardContainer(Context context, ViewGroup parentView, RewardDialogHandle handle) {
        // The layout is inflated with no parent, so the root is not attached anywhere; the caller
        // has to add getRootView() to a container itself.
        super(context, null, handle);
        // findView returns null when the root is missing, which is why bindData null-checks most
        // of these fields.
        progressBar = findView(R.id.reward_progress);
        playTimeView = findView(R.id.play_time_tv);
        remainingTimeView = findView(R.id.remaing_time_tv);
        totalCoinView = findView(R.id.total_coin_tv);
        titleView = findView(R.id.title);
        findView(R.id.continue_play_btn).setOnClickListener(this);
        findView(R.id.close_btn).setOnClickListener(this);
    }

    @Override
    public void bindData(AdModuleExcitationBean bean) {
        // The bean is stored before the null check, so binding null clears an earlier bean and
        // later clicks skip tracking.
        moduleBean = bean;
        if (bean == null) {
            return;
        }
        if (playTimeView != null) {
            // Html.fromHtml lets the format pattern carry markup. Locale.CHINESE fixes how the
            // numbers are formatted, whatever the device locale.
            playTimeView.setText(Html.fromHtml(String.format(Locale.CHINESE, StringDecoder.decode(""),
                    bean.getModuleAction(), bean.getTotalAwardCount(), bean.getTotalAward(),
                    RewardUnitUtils.getRewardUnit2())));
        }

        if (remainingTimeView != null) {
            remainingTimeView.setText(Html.fromHtml(String.format(Locale.CHINESE, StringDecoder.decode(""),
                    bean.getUsableAwardCount())));
        }
        if (totalCoinView != null) {
            totalCoinView.setText(String.format(StringDecoder.decode(""),
                    RewardUnitUtils.getRewardUnit2(),
                    bean.getUserCoin()));
        }
        if (progressBar != null) {
            // The bar is driven by the total award as the full amount and today's award as the
            // current amount.
            progressBar.updateProgress(bean.getTotalAward(), bean.getTodayAward());
        }
        titleView.setText(String.format(StringDecoder.decode(""),  bean.getModuleName()));
    }

    /**
     * The base constructor calls this before the subclass fields are assigned, so it must return a
     * constant.
     */
    @Override
    int getLayoutId() {
        return R.layout.scenesdk_day_reward_no_complete_layout;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.continue_play_btn) {
            // The handle is cast to RewardDialog, so any other handle type throws
            // ClassCastException here.
            if (dialogHandle != null) {
                ((RewardDialog) dialogHandle).dismiss();
            }
            if(moduleBean!=null){
                HashMap<String, Object> map = new HashMap<>();
                // The module name goes in first; the StringHelper calls below get the same map and
                // add further entries to it.
                map.put(StringDecoder.decode(""),moduleBean.getModuleName());
                map.put(StringHelper.putDecodedValue("", map,
                                StringHelper.putDecodedValue("", map, StringDecoder.decode(""), ""), ""),
                        StringDecoder.decode(""));
                StatisticsAgent.getInstance(view.getContext())
                        .track(StringDecoder.decode(""),map);
            }
        } else if (i == R.id.close_btn) {
            if (dialogHandle != null) {
                ((RewardDialog) dialogHandle).dismiss();
            }
        }
        // This runs for every click, including ids that match neither button, so the auto-tracking
        // sees each one.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
