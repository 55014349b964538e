/*
 * Second-style content for the reward dialog when the day's awards are used up, selected when
 * bouncedStyle is 1. It shows a title, a coin line, a today's-reward line and a clickable
 * recommendation image. bindData either formats the coin and reward texts or shows custom text
 * lines from the bean, and it loads the quit banner. Clicks go to the hosting RewardDialog through
 * dialogHandle cast to RewardDialog, and the recommendation click is also tracked with
 * StatisticsAgent.
 */
package com.xm.ark.adcore.base.views.reward_dialog;

import android.content.Context;
import android.graphics.Color;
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

public class CompleteRewardContainer2 extends RewardContainer implements View.OnClickListener{
    private AdModuleExcitationBean bean;
    private final TextView titleTv,myCoinTv,todayRewardTv;
    private final ImageView recImg;
    /**
     * The parent argument is not used; the superclass receives null. Only the close button and the
     * recommendation image get click handlers.
     */
    public CompleteRewardContainer2(Context context, ViewGroup parent, RewardDialogHandle rewardDialog) {
        super(context, null, rewardDialog);
        titleTv = (TextView) findView(R.id.title);
        myCoinTv = (TextView) findView(R.id.my_coin);
        todayRewardTv = (TextView) findView(R.id.today_reward);
        findView(R.id.close_btn).setOnClickListener(this);
        recImg=(ImageView) findView(R.id.rec_img);
        recImg.setOnClickListener(this);
    }

    @Override
    int getLayoutId() {
        return R.layout.scenesdk_day_reward_complete_layout_2;
    }

    @Override
    public void bindData(AdModuleExcitationBean bean) {
        // A null bean leaves the views and the stored bean unchanged.
        if (bean==null) {
            return;
        }
        this.bean=bean;
        titleTv.setText(String.format(StringDecoder.decode(""), bean.getModuleName()));
        // Without a custom first line, both lines are built from decoded format strings with the
        // user's coins, the total award and the reward unit.
        if (TextUtils.isEmpty(this.bean.getTextLine1())) {
            myCoinTv.setText(String.format(StringDecoder.decode(""), RewardUnitUtils.getRewardUnit2(), bean.getUserCoin()));
            todayRewardTv.setText(String.format(StringDecoder.decode(""), bean.getTotalAward(), RewardUnitUtils.getRewardUnit2()));
        } else {
            // Custom lines replace the formatted texts, and the coin line is drawn in white. A
            // missing second line leaves todayRewardTv with its layout text.
            myCoinTv.setText(this.bean.getTextLine1());
            myCoinTv.setTextColor(Color.WHITE);
            if (!TextUtils.isEmpty(this.bean.getTextLine2())) {
                todayRewardTv.setText(this.bean.getTextLine2());
            }
            // Clears the custom lines on the shared bean, so binding the same bean again falls
            // back to the formatted texts.
            this.bean.setTextLine1("");
            this.bean.setTextLine2("");
        }
        // The image is loaded only for a non-empty URL; otherwise recImg keeps its layout content.
        if (!TextUtils.isEmpty(bean.getQuitBannerImgUrl())) {
            ImageLoader.getInstance().displayImage(bean.getQuitBannerImgUrl(), recImg, ImageOptionUtils.getDefaultOption());
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.close_btn) {
            if (dialogHandle != null) {
                ((RewardDialog)dialogHandle).dismiss();
            }
        } else if (id == R.id.rec_img) {
            Context context = v.getContext();
            String recType = StringDecoder.decode("");
            if (dialogHandle != null) {
                if (bean != null && !TextUtils.isEmpty(bean.getRecommendProtocol())) {
                    ((RewardDialog)dialogHandle).openRecommend(bean.getRecommendProtocol());
                }
                ((RewardDialog)dialogHandle).dismiss();
                if (bean != null) {
                    HashMap map = new HashMap<>();
                    map.put(StringDecoder.decode(""), bean.getModuleName());
                    // The completed flag picks the value stored under the key returned by
                    // putDecodedValue. The event also records the recommended module and the
                    // banner image name.
                    map.put(StringHelper.putDecodedValue("", map, StringDecoder.decode(""), ""),
                            StringDecoder.decode(((RewardDialog) dialogHandle).isCompleted() ? "" : "")
                    );
                    map.put(StringDecoder.decode(""), recType);
                    map.put(StringDecoder.decode(""), bean.getRecommendModuleName());
                    map.put(StringDecoder.decode(""), bean.getQuitBannerImgName());
                    StatisticsAgent.getInstance(context).track(StringDecoder.decode(""), map);
                }
            }
        }
        // Reported for every click, whether or not an id matched.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
