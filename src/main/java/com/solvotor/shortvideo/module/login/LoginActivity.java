/*
 * Shows the login screen. initView sets up the status bar, the title and a clickable agreement and
 * policy sentence, and wires the close and login buttons. Login only starts when the agreement
 * checkbox is ticked. SettingsUtil.login reports back to LoginResultCallback, and initViewModel
 * sends red-packet data to NewbieRedPacketObserver; both can close the page. Closing may first
 * open NewUserStayActivity once, guarded by a boolean flag in MmkvStore, unless the
 * showNewUserStay extra was set. Close, login and back presses are reported through EventTracker.
 */
package com.solvotor.shortvideo.module.login;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.qq.e.R;
import com.tools.base.utils.MmkvStore;
import com.tools.base.utils.SettingsUtil;
import com.xm.ark.support.functions.FunctionEntrance;
import com.xm.ark.utils.StatusBarUtil;
import com.solvotor.shortvideo.StringDecoder;
import com.solvotor.shortvideo.databinding.ActivityLoginBinding;
import com.solvotor.shortvideo.module.main.BaseAbstractAct;
import com.solvotor.shortvideo.module.main.other.NewUserStayActivity;

import unnamed.EventTracker;
import unnamed.SensorsEventTracker;
import unnamed.StringHelper;

@Route(path = "/app/LoginActivity")
public class LoginActivity extends BaseAbstractAct {

    private LoginViewModel viewModel;
    /**
     * Set to this activity in initView; finishWithNewUserStay and the login call read it, so they
     * rely on initView having run first.
     */
    private Context context;

    /**
     * Filled by the ARouter injector from a boolean extra; when true, the close button finishes
     * without showing the retention page.
     */
    @Autowired
    boolean showNewUserStay;

    @Override
    protected ViewBinding createBinding(@NonNull LayoutInflater layoutInflater) {
        return ActivityLoginBinding.inflate(layoutInflater);
    }

    /**
     * 关闭页面，首次时显示新用户挽留页
     */
    final void finishWithNewUserStay() {
        // The flag is stored before NewUserStayActivity starts, so the retention page opens at
        // most once while the flag stays set; finish runs either way, and LoginResultCallback also
        // calls this method.
        if (!MmkvStore.getBoolean(StringDecoder.decode(""), false)) {
            MmkvStore.put(StringDecoder.decode(""), true);
            startActivity(new Intent(context, NewUserStayActivity.class));
        }

        finish();
    }

    /**
     * Builds the agreement sentence from a format string and two names built from the app name,
     * then makes each name a clickable span that opens its page.
     */
    private void setupAgreementText() {
        String appName = getString(R.string.app_name);
        String userAgreement = StringHelper.appendDecodedString("", StringHelper.newBuilderFrom(appName));
        String privacyPolicy = StringHelper.appendDecodedString("", StringHelper.newBuilderFrom(appName));

        ((ActivityLoginBinding) binding).tvAgreement.setHighlightColor(getResources().getColor(android.R.color.transparent));

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(String.format(StringDecoder.decode(""), userAgreement, privacyPolicy));

        ClickableSpan userAgreementSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                FunctionEntrance.launchAgreementPage(LoginActivity.this);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                StringHelper.applyTextStyle("", ds, false);
            }
        };

        ClickableSpan privacyPolicySpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                FunctionEntrance.launchPolicyPage(LoginActivity.this);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                StringHelper.applyTextStyle("", ds, false);
            }
        };

        // The span offsets are fixed. The first span starts at character 13 and covers
        // userAgreement. The second span starts 3 characters after the first ends and stops one
        // character before the end. For example, a 6-character userAgreement gives spans 13–19 and
        // 22 to length-1, so the format string's layout must match these numbers.
        spannableStringBuilder.setSpan(userAgreementSpan, 13, 13 + userAgreement.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(privacyPolicySpan, 13 + userAgreement.length() + 3, spannableStringBuilder.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        ((ActivityLoginBinding) binding).tvAgreement.setText(spannableStringBuilder);
        ((ActivityLoginBinding) binding).tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void initView() {
        EventTracker.trackPageView(StringDecoder.decode(""));
        // Passing 0, 0 turns off the opening animation; onDestroy does the same for the exit.
        overridePendingTransition(0, 0);

        context = this;
        ((ActivityLoginBinding) binding).tvTitle.setText(StringDecoder.decode(""));

        StatusBarUtil.setTranslate(this);
        StatusBarUtil.setFadeStatusBarHeight(context, ((ActivityLoginBinding) binding).statusBarView);
        StatusBarUtil.enableLightStatusBar(this);

        // 设置登录协议spannableStringBuilder
        setupAgreementText();

        ((ActivityLoginBinding) binding).btnClose.setOnClickListener(v -> {
            EventTracker.trackButtonClick(StringDecoder.decode(""));
            EventTracker.trackPageView(StringDecoder.decode(""));

            // With the extra set, closing skips the retention page.
            if (!showNewUserStay) {
                finishWithNewUserStay();
            } else {
                finish();
            }
        });

        ((ActivityLoginBinding) binding).btnLogin.setOnClickListener(v -> {
            SensorsEventTracker.trackEmptyEvent();
            EventTracker.trackButtonClick(StringDecoder.decode(""));
            EventTracker.trackPageView(StringDecoder.decode(""));

            // Without consent, a toast is shown and login is not started.
            if (!((ActivityLoginBinding) binding).cbAgreement.isChecked()) {
                ToastUtils.showShort(StringDecoder.decode(""));
                return;
            }

            // The callback either finishes the page or shows an error, depending on the login
            // result.
            SettingsUtil.login(context, new LoginResultCallback(this));
        });
    }

    @Override
    protected void initViewModel() {
        viewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        // The observer finishes the activity on every emission, including a null bean.
        viewModel.receiveRedPacketData.observe(this, new NewbieRedPacketObserver(this));
    }

    @Override
    public void onBackPressed() {
        // The back key only records a page event; since the super method is not called, the
        // activity stays open.
        EventTracker.trackPageView(StringDecoder.decode(""));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        overridePendingTransition(0, 0);
    }
}
