/*
 * Full-screen, non-cancellable dialog shown around a rewarded ad, with a spinning light, the
 * reward coin count, the user's coins and balance fetched from the user service, and optional
 * tips. Open it with show(data): that stores the transition bean that onCreate reads, then shows
 * the dialog.
 */
package com.xm.ark.support.functions.jindou_pendant.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import com.xm.ark.adcore.ad.reward_download.view.SceneBaseDialog;
import com.xm.ark.base.common.account.CoinBean;
import com.xm.ark.base.common.account.UserInfoBean;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.support.R;
import com.xm.ark.support.functions.video_ad_transition.data.VideoAdTransitionBean;
import com.solvotor.shortvideo.StringDecoder;

import java.math.BigDecimal;

/**
 * 看广告动画弹窗
 */

public class WatchAdDelegateDialog extends SceneBaseDialog {
    /**
     * 光彩
     */
    private View lightView;
    private VideoAdTransitionBean transitionBean;
    /**
     * Package-private; the user-info callbacks check it for null before writing to it.
     */
    TextView userCoinText;
    private TextView tipsText;

    public WatchAdDelegateDialog(final Context context) {
        super(context, R.layout.scenesdk_watch_ad_delegae_layout);
        // Neither the back press nor a tap outside can dismiss it.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Window window = this.getWindow();
        final WindowManager.LayoutParams lp = window.getAttributes();
        // Stretches the window to match its parent in both directions, so the dialog covers the
        // screen.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        this.lightView = this.findViewById(R.id.fo_light);
        // Spins the light one full turn around its own centre every 2.5 s, at a steady rate and
        // without end, until onStop clears it.
        final RotateAnimation rotateAnimation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(2500);//设置动画持续时间
        rotateAnimation.setRepeatCount(Animation.INFINITE);//设置重复次数
        this.lightView.setAnimation(rotateAnimation);
        rotateAnimation.start();

        this.userCoinText = this.findViewById(R.id.user_coin_info);
        this.tipsText = findViewById(R.id.watch_tips);
        final TextView rewardCoinText = this.findViewById(R.id.reward_coin_tip);
        // Reads transitionBean, which show(data) sets before calling super.show(), the call that
        // first runs onCreate.
        rewardCoinText.setText(String.format(StringDecoder.decode(""), transitionBean.getCoin()));

        ModuleService.getService(IUserService.class).getUserInfoFromNet(new ICommonRequestListener<UserInfoBean>() {
            @Override
            public void onFail(final String errString) {
                // On failure the coin line is hidden with INVISIBLE, which keeps its space in the
                // layout.
                if (WatchAdDelegateDialog.this.userCoinText != null) {
                    WatchAdDelegateDialog.this.userCoinText.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onSuccess(final UserInfoBean data) {
                if (data == null) {
                    return;
                }
                if (WatchAdDelegateDialog.this.userCoinText == null) {
                    return;
                }
                final CoinBean coinBean = data.getUserCoin();
                // A missing CoinBean shows 0 coins; the balance is passed to the format as
                // returned.
                int coin = 0;
                if (coinBean != null) {
                    coin = coinBean.getCoin();
                }
                final BigDecimal rmb = data.getBalance();
                WatchAdDelegateDialog.this.userCoinText.setText(String.format(StringDecoder.decode(""), coin, rmb));
                WatchAdDelegateDialog.this.userCoinText.setVisibility(View.VISIBLE);
            }
        });
        // Tips replace the layout's text only when they are non-empty; otherwise the default text
        // stays.
        if (!TextUtils.isEmpty(transitionBean.getTips())) {
            tipsText.setText(transitionBean.getTips());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the endless rotation once the dialog is no longer showing.
        if (this.lightView != null) {
            this.lightView.clearAnimation();
        }
    }

    public void show(final VideoAdTransitionBean data) {
        // A null bean is ignored, and the dialog is not shown.
        if (data == null) {
            return;
        }
        this.transitionBean = data;
        super.show();
    }
}
