/*
 * Content for the reward dialog when the day's awards are used up, showing the total award, the
 * user's coins, the module title and a recommendation banner. The constructor binds the views and
 * click handlers, and bindData fills them and keeps the bean for later clicks. Clicks reach the
 * hosting RewardDialog through dialogHandle, which is cast to RewardDialog, so the handle must be
 * that class. Each click is reported to StatisticsAgent and SensorsDataAutoTrackHelper.
 */
package com.xm.ark.adcore.base.views.reward_dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.R;
import com.xm.ark.adcore.base.views.RewardDialog;
import com.xm.ark.adcore.utils.common.RewardUnitUtils;
import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.base.net.imageLoader.ImageOptionUtils;
import com.xm.ark.statistics.StatisticsAgent;
import com.solvotor.shortvideo.StringDecoder;

import java.util.HashMap;

import unnamed.StringHelper;

public class CompleteRewardContainer extends RewardContainer implements View.OnClickListener {
    private final TextView totalAwardTv;
    private final ImageView bannerView;
    private final TextView titleTv;
    private final TextView totalCoinTv;
    private AdModuleExcitationBean bean;

    /**
     * The parent argument is not used; null is passed to the superclass. Views come from findView,
     * and every clickable view routes to this class's onClick.
     */
    public CompleteRewardContainer(Context context, ViewGroup parent, RewardDialogHandle rewardDialog) {
        super(context, null, rewardDialog);
        totalAwardTv = (TextView) findView(R.id.total_award_coin_tv);
        totalCoinTv = (TextView) findView(R.id.total_coin_tv);
        bannerView = (ImageView) findView(R.id.banner);
        bannerView.setOnClickListener(this);
        findView(R.id.continue_btn).setOnClickListener(this);
        findView(R.id.earn_more_btn).setOnClickListener(this);
        findView(R.id.close_btn).setOnClickListener(this);
        titleTv = (TextView) findView(R.id.title);
    }


    @Override
    int getLayoutId() {
        return R.layout.scenesdk_day_reward_complete_layout;
    }

    @Override
    public void bindData(AdModuleExcitationBean bean) {
        if (bean == null) {
            return;
        }
        this.bean = bean;
        if (totalAwardTv != null) {
            totalAwardTv.setText(String.format(StringDecoder.decode(""), bean.getTotalAward(),RewardUnitUtils.getRewardUnit2()));
        }
        if (bannerView != null) {
            ImageLoader.getInstance().displayImage(bean.getRecommendModuleBanner(), bannerView, ImageOptionUtils.getDefaultOption());
        }
        if (totalCoinTv != null) {
            totalCoinTv.setText(String.format(StringDecoder.decode(""), RewardUnitUtils.getRewardUnit2(), bean.getUserCoin()));
        }
        // The stored bean is non-null here, so the empty-string branch is never taken on this
        // path.
        titleTv.setText(String.format(StringDecoder.decode(""), this.bean != null ? this.bean.getModuleName() : ""));
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        // Continue dismisses the dialog, and it records an event only when a bean was bound.
        if (id == R.id.continue_btn) {
            if (dialogHandle != null){
                ((RewardDialog)dialogHandle).dismiss();
                if (bean != null) {
                    HashMap map = new HashMap<>();
                    map.put(StringDecoder.decode(""), bean.getModuleName());
                    // The key returned by putDecodedValue is used as the key of the next entry.
                    // The value that entry receives depends on the dialog's completed flag.
                    String nextKey = StringHelper.putDecodedValue("", map, StringDecoder.decode(""), "");
                    map.put(StringHelper.putDecodedValue(((RewardDialog) dialogHandle).isCompleted() ? "" : "", map, nextKey, ""),
                            StringDecoder.decode(""));
                    StatisticsAgent.getInstance(v.getContext()).track(StringDecoder.decode(""), map);
                }
            }
        } else if (id == R.id.earn_more_btn) {
            openEarnMore(v.getContext(), StringDecoder.decode(""));
        } else if (id == R.id.banner) {
            openEarnMore(v.getContext(), StringDecoder.decode(""));
        } else if (id == R.id.close_btn) {
            if (dialogHandle != null) {
                ((RewardDialog)dialogHandle).dismiss();
            }
        }
        // Runs for every click, including clicks on ids that match no branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Does nothing without a dialog handle. The recommendation opens only if the bean has a
     * non-empty protocol. The launch happens before the dialog is dismissed and the host activity
     * is finished, and the event is tracked after that whenever a bean is bound.
     */
    private void openEarnMore(Context context, String recType) {
        if (dialogHandle == null) {
            return;
        }

        if (bean != null && !TextUtils.isEmpty(bean.getRecommendProtocol())) {
            ((RewardDialog)dialogHandle).openRecommend(bean.getRecommendProtocol());
        }
        ((RewardDialog)dialogHandle).dismiss();
        ((RewardDialog)dialogHandle).finishActivity();
        if (bean != null) {
            HashMap map = new HashMap<>();
            map.put(StringDecoder.decode(""), bean.getModuleName());
            // The completed flag selects which decoded value is recorded under the key returned by
            // putDecodedValue.
            map.put(StringHelper.putDecodedValue("", map, StringDecoder.decode(""), ""),
                    StringDecoder.decode(((RewardDialog) dialogHandle).isCompleted() ? "" : "")
            );
            map.put(StringDecoder.decode(""), recType);
            map.put(StringDecoder.decode(""), bean.getRecommendModuleName());
            StatisticsAgent.getInstance(context).track(StringDecoder.decode(""), map);
        }
    }
}
