/*
 * Screen that shows the user's coin total, today's reward and withdrawable balance, and lets a
 * logged-in user start a withdrawal once coins reach 10000. onCreate shows placeholder values,
 * registers on EventBus and requests user info behind a progress dialog. UserEvent and
 * WithdrawEvent handlers run on the main thread, hide that dialog and, on code 2, refresh the coin
 * field and the views. The coin field is shared state: both the button background and the click
 * threshold read it. If the button triggers a login, the next onResume sees the change and starts
 * the withdrawal.
 */
package com.xm.ark.support.functions.withdraw;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.adcore.utils.common.RewardUnitUtils;
import com.xm.ark.base.BaseActivity;
import com.xm.ark.base.common.account.CoinBean;
import com.xm.ark.base.common.account.UserEvent;
import com.xm.ark.base.common.account.UserInfoBean;
import com.xm.ark.base.common.events.WithdrawEvent;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.xm.ark.support.R;
import com.xm.ark.support.functions.withdraw.controller.WithdrawController;
import com.xm.ark.support.functions.withdraw.data.WithdrawBean;
import com.solvotor.shortvideo.StringDecoder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WithdrawActivity extends BaseActivity implements View.OnClickListener {
    static {
        StringDecoder.decode("");
    }

    private TextView  canWithdrawText;
    /**
     * Last coin count taken from a user-info or withdraw event. It stays 0 until an event arrives,
     * so a tap before then shows the threshold toast.
     */
    private int coin;
    /**
     * loggedIn caches the login state so onResume can spot a login that finished while the screen
     * was away; firstResume skips that check on the resume that follows onCreate.
     */
    private boolean loggedIn ,firstResume = true;
    private View withdrawButton;
    private TextView  todayRewardText;
    private TextView  totalCoinText;

    private void setTodayReward(int reward) {
        if (todayRewardText != null) {
            String template = getApplicationContext()
                    .getResources().getString(R.string.sceneadsdk_withdraw_total_reward_text);
            if (!TextUtils.isEmpty(template)) {
                if (!TextUtils.isEmpty(template)) {
                    // replaceAll treats PLACEHOLDER as a regular expression and puts the current
                    // reward unit text in its place.
                    template = template.replaceAll(RewardUnitUtils.PLACEHOLDER, RewardUnitUtils.getRewardUnit2());
                }
            }
            // The template's format specifier must accept an int (such as %d or %s), or
            // String.format throws IllegalFormatConversionException.
            String formatStr = String.format(template, reward);
            todayRewardText.setText(formatStr);
        }
    }

    private void updateCoin(int coin) {
        if (totalCoinText != null) {
            totalCoinText.setText(String.valueOf(coin));
        }
        if (withdrawButton != null) {
            // Reads the field, not the parameter; both callers assign the field first, so the two
            // match. Example: 10000 gets the enabled background, 9999 the disabled one.
            if (this.coin >= 10000){
                withdrawButton.setBackgroundResource(R.drawable.sceneadsdk_winning_dialog_double_reward_btn_bg);

            }else{
                withdrawButton.setBackgroundResource(R.drawable.sceneadsdk_withdraw_dialog_disable);
            }

        }
    }

    private void setCanWithdraw(String count) {
        if (canWithdrawText != null) {
            String format = String.format(getApplicationContext()
                    .getResources().getString(R.string.sceneadsdk_withdraw_dialog_can_withdraw_text), count);
            SpannableString spannableString = new SpannableString(format);
            // The true flag makes 24 a dip size rather than pixels.
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(24, true);
            // The span covers only index 0 to 1, so just the first character of the formatted text
            // is enlarged.
            spannableString.setSpan(absoluteSizeSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            canWithdrawText.setText(spannableString);
        }
    }
    @Override
    public void finish() {
        super.finish();
        // Zero for both animation resources removes the exit transition.
        overridePendingTransition(0, 0);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(UserEvent event) {
        // The isDestory check keeps a late event from touching views of a torn-down screen. Code 2
        // carries a UserInfoBean to show, code 3 only hides the dialog, and other codes are
        // ignored.
        if (event != null && !isDestory()) {
            int what = event.getWhat();
            switch (what) {
                case 2:
                    hideDialog();
                    UserInfoBean userInfoBean = (UserInfoBean) event.getData();
                    if (userInfoBean != null) {
                        CoinBean coinBean = userInfoBean.getUserCoin();
                        if (coinBean != null) {
                            coin = coinBean.getCoin();
                            updateCoin(coin);
                            setTodayReward(coinBean.getTodayCoin());
                        }
                        // The balance is shown even when the coin part is null.
                        setCanWithdraw(String.valueOf(userInfoBean.getBalance()));
                    }
                    break;
                case 3:
                    hideDialog();
                    break;
                default:
                    break;
            }
        }
    }
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.sceneadsdk_withdraw_dialog_close_btn) {
            finish();
        } else if (v.getId() == R.id.sceneadasdk_withdraw_dialog_withdraw_btn){
            // Login state is re-read on every tap, and this cached value is what onResume later
            // compares against.
            loggedIn = AdCoreConfig.isLoggedIn();
            if (loggedIn) {
                // Same 10000 threshold as the button background. Below it, the toast is formatted
                // with the unit text and 10000.
                if (coin >= 10000){
                    showDialog();
                    WithdrawController.getIns(this).withdraw();
                } else{
                    ToastUtils.makeText(this, String.format(StringDecoder.decode(""),
                            RewardUnitUtils.getRewardUnit2(), 10000), Toast.LENGTH_SHORT).show();
                }
            }else{
                // loggedIn stays false here, so if the login completes before the next onResume,
                // that resume starts the withdrawal.
                AdCoreConfig.triggerLogin();
            }
        }
        // Runs for every click, including the close button and taps below the threshold.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sceneadsdk_activity_withdraw);
        // Views get placeholder values before the network request, so the screen shows content
        // while the dialog is up.
        RewardUnitUtils.replaceUnitInText((TextView) findViewById(R.id.withdraw_dialog_my_coin_title));
        findViewById(R.id.sceneadsdk_withdraw_dialog_close_btn).setOnClickListener(this);
        withdrawButton = findViewById(R.id.sceneadasdk_withdraw_dialog_withdraw_btn);
        withdrawButton.setOnClickListener(this);

        // createFromAsset throws a RuntimeException if the font asset cannot be loaded, which
        // would stop onCreate.
        Typeface typeface = Typeface.createFromAsset(getApplicationContext().getAssets(),
                StringDecoder.decode(""));
        totalCoinText = (TextView) findViewById(R.id.sceneadsdk_withdraw_total_coin_tv);
        totalCoinText.setTypeface(typeface);
        todayRewardText = (TextView) findViewById(R.id.sceneadsdk_withdraw_today_reward_tv);
        setTodayReward(0);
        canWithdrawText = (TextView) findViewById(R.id.sceneadsdk_withdraw_dialog_can_withdraw_tv);
        canWithdrawText.setTypeface(typeface);
        setCanWithdraw(StringDecoder.decode(""));
        // Registered before the request is sent so its reply event is received; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        // Baseline for the login-change check in onResume.
        loggedIn = AdCoreConfig.isLoggedIn();
        // Hidden again by the UserEvent handler on code 2 or 3.
        showDialog();
        IUserService userService = ModuleService.getService(IUserService.class);
        userService.getUserInfoFromNet(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(WithdrawEvent event) {
        if (event != null && !isDestory()) {
            int what = event.getWhat();
            WithdrawBean withdrawBean = (WithdrawBean) event.getData();
            switch (what) {
                case 2:
                    hideDialog();
                    if (withdrawBean != null) {
                        // Code 2: the remaining coin and extractable money from the withdraw
                        // result replace the shown values.
                        coin = withdrawBean.getRemainderCoin();
                        updateCoin(coin);
                        setCanWithdraw(String.valueOf(withdrawBean.getExtractableMoney()));
                    }
                    break;
                case 3:
                    hideDialog();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 检查登录状态是否刚刚变更
        if (!firstResume && AdCoreConfig.isLoggedIn() && !loggedIn) {
            // Setting the cache here keeps later resumes from starting another withdrawal for the
            // same login.
            loggedIn = true;
            showDialog();
            WithdrawController.getIns(this).withdraw();
        }
        // Cleared after the first resume so only later resumes run the check.
        firstResume = false;
    }
}
