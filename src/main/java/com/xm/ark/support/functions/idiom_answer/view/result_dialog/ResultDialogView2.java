/*
 * Second content layout for the idiom result dialog, built on BaseResultDialogView. initView looks
 * up its widgets in the layout given by getLayRes, and the dialog then drives it through
 * show/hide, text and reward methods. onShow fetches the user's info from the network and fills
 * the coin line when that succeeds. handleBottomAdShow clears the bottom container and shows the
 * banner on the main thread.
 */
package com.xm.ark.support.functions.idiom_answer.view.result_dialog;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.utils.common.RewardUnitUtils;
import com.xm.ark.adcore.utils.common.ViewUtils;
import com.xm.ark.base.common.account.UserInfoBean;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.obraren.tool.utils.ThreadUtils2;
import com.xm.ark.support.R;
import com.solvotor.shortvideo.StringDecoder;

import java.util.Locale;

/**
 * 答题结果弹窗view
 */
public class ResultDialogView2 extends BaseResultDialogView {

    /**
     * The tag holds the multiple text and plays the shake animation when it is shown.
     */
    private View doubleRewardBtn;
    private TextView doubleNumTag;
    /**
     * The "more" button whose text the continue-button states set; it is a different view from
     * continuePlayBtnView.
     */
    private TextView continueBtnView;

    private TextView rewardDetailView;

    private ViewGroup bottomAdContainer;

    /**
     * Bound to the close_btn view; the dialog treats it as the continue button and attaches its
     * click listener to it.
     */
    private View continuePlayBtnView;

    private TextView titleView;
    private TextView userCoinView;

    /**
     * The context must be an Activity, because handleBottomAdShow casts it to one.
     */
    ResultDialogView2(Context context) {
        super(context);
    }

    @Override
    public ViewGroup getBottomAdContainer() {
        return bottomAdContainer;
    }

    @Override
    public View getContinuePlayBtn() {
        return continuePlayBtnView;
    }

    @Override
    public View getDoubleRewardBtn() {
        return doubleRewardBtn;
    }

    @Override
    protected int getLayRes() {
        return R.layout.scenesdk_idiom_result_dialog_container_2;
    }

    @Override
    public void handleBottomAdShow(AdWorker adWorker) {
        if (adWorker != null) {
            // Clears the old views first so a new banner does not stack on one from an earlier
            // start.
            bottomAdContainer.removeAllViews();

            Activity ctx = (Activity) getContext();
            // The ad is shown through a main-thread post, because the load callback that calls
            // this method does not guarantee the thread.
            ThreadUtils2.runOnMainThread(() -> {
                adWorker.showAd(ctx, 14);
            });
        }
    }

    @Override
    public void hideClickAdTagView() {

    }

    @Override
    public void hideDoubleRewardBtn() {

        ViewUtils.hide(doubleRewardBtn);
    }

    @Override
    public void hideDoubleRewardBtnTag() {
        ViewUtils.hide(doubleNumTag);
    }

    @Override
    public void hideRewardLayout() {
        ViewUtils.hide(rewardDetailView);
    }

    @Override
    protected void initView() {
        rewardDetailView = findViewById(R.id.reward_detail);
        doubleRewardBtn = findViewById(R.id.sceneAdSd_double_btn);
        doubleNumTag = findViewById(R.id.sceneAdSd_num_anim);
        continueBtnView = findViewById(R.id.sceneAdSd_more_btn);
        bottomAdContainer = findViewById(R.id.xmSceneAdContainer);

        continuePlayBtnView = findViewById(R.id.close_btn);

        titleView = findViewById(R.id.title);


        TextView coinNumUnit = findViewById(R.id.uset_coin_info_unit);
        userCoinView = findViewById(R.id.user_coin_coin_info_num);


        // The unit label is filled once from RewardUnitUtils.getRewardUnit2 and never updated
        // afterwards.
        coinNumUnit.setText(String.format(StringDecoder.decode(""), RewardUnitUtils.getRewardUnit2()));

    }

    @Override
    public void onAnswerFinish(boolean answerRight) {
        // A right answer shows the reward line in place of the title, and a wrong answer does the
        // reverse.
        if (answerRight) {
            showRewardLayout();
            ViewUtils.hide(titleView);
        } else {
            hideRewardLayout();
            ViewUtils.show(titleView);
        }
    }

    @Override
    public void onShow() {
        IUserService userService = ModuleService.getService(IUserService.class);
        // The request is asynchronous; a failure or missing data leaves the coin line as it was.
        userService.getUserInfoFromNet(new ICommonRequestListener<UserInfoBean>() {

            @Override
            public void onSuccess(UserInfoBean bean) {
                if (bean != null && bean.getUserCoin() != null) {
                    if (null != userCoinView) {
                        // Formats the user's coins and balance into an HTML template and renders
                        // it as styled text.
                        Spanned content = Html.fromHtml(String.format(StringDecoder.decode(""), bean.getUserCoin().getCoin(), bean.getBalance()));
                        userCoinView.setText(content);
                    }
                }
            }

            @Override
            public void onFail(String message) {

            }
        });
    }

    @Override
    public void renderContinueBtn(boolean isRight) {
        // isRight is ignored: the button always gets the same text.
        if (null != continueBtnView) {
            continueBtnView.setText(StringDecoder.decode(""));
        }
    }

    @Override
    public void setContinueBtnText(String text) {
        if (null != continueBtnView) {
            continueBtnView.setText(text);
        }
    }

    @Override
    public void setDoubleNum(int num) {
        if (null != doubleNumTag) {
            doubleNumTag.setText(String.format(StringDecoder.decode(""), num));
        }
    }

    @Override
    public void setTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    @Override
    public void showDoubleRewardBtn() {
        ViewUtils.show(doubleRewardBtn);
    }

    @Override
    public void showDoubleRewardBtnTag() {

        ViewUtils.show(doubleNumTag);

        // The shake animation is loaded afresh and restarted each time the tag is shown.
        if (doubleNumTag != null) {
            Animation shakeLeftAnim = AnimationUtils.loadAnimation(getContext(), R.anim.sceneadsdk_double_btn_tag_anim);
            doubleNumTag.startAnimation(shakeLeftAnim);
        }
    }

    @Override
    public void showRewardDisplay(int awardCoin) {
        if (rewardDetailView != null) {
            // Formats the coin count and reward unit with a fixed Chinese locale, so number
            // formatting does not follow the device's locale.
            Spanned content = Html.fromHtml(String.format(Locale.CHINESE, StringDecoder.decode(""), awardCoin, RewardUnitUtils.getRewardUnit2()));
            rewardDetailView.setText(content);
        }
    }

    @Override
    public void showRewardLayout() {
        ViewUtils.show(rewardDetailView);
    }
}
