/*
 * Shows a dialog, which the user cannot cancel, announcing a change to the privacy policy. init()
 * sets the title and builds the description: a plain prefix followed by a clickable link that logs
 * a click (dialog type 3, click type 2) and opens the policy page. It also wires the close icon to
 * dismiss the dialog. show() logs a show event for the same dialog type 3, so show and click
 * events can be matched.
 */
package com.xm.ark.privacyAgreement;

import android.graphics.Color;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SpanUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.R;
import com.xm.ark.base.dialog.AnimationDialog;
import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.ModuleService;
import com.solvotor.shortvideo.StringDecoder;

import unnamed.DensityUtils;

/**
 * 隐私政策变更弹窗
 */
public class PrivacyAgreementVChangeDialog extends AnimationDialog {


    protected PrivacyAgreementVChangeDialog() {
        super(null);
    }

    @Override
    protected void init() {
        // Back presses do not close the dialog; the close icon wired at the end of init() is the
        // way out.
        setCancelable(false);
        TextView contentTv = findViewById(R.id.tv_desc);

        //弹框标题
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(StringDecoder.decode(""));

        //弹窗描述
        {
            String dialogContent = null;
            if (!TextUtils.isEmpty(dialogContent)) {
                TextView tvDetail = findViewById(R.id.tv_detail);
                tvDetail.setText(Html.fromHtml(dialogContent));
            }
        }

        //描述内容文本添加点击事件
        {
            SpannableStringBuilder content = SpanUtils.with(null)
                    .append(StringDecoder.decode(""))
                    .create();
            // The clickable part is appended after the prefix, so only that part reacts to taps
            // and takes the link color.
            content.append(
                    SpanUtils.with(contentTv)
                            .append(StringDecoder.decode(""))
                            .setClickSpan(new ClickableSpan() {
                                @Override
                                @SensorsDataInstrumented
                                public void onClick(@NonNull View widget) {
                                    // Dialog type 3 matches the value passed to trackDialogShow in
                                    // show(). Click type 2 is the same code the policy spans use.
                                    int dialogType = 3;
                                    int clickType = 2;
                                    DensityUtils.trackDialogClick(dialogType, clickType);
                                    ModuleService.getService(ISupportService.class).launchPolicyPage(getContext());
                                    SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                                }

                                @Override
                                public void updateDrawState(@NonNull TextPaint ds) {
                                    super.updateDrawState(ds);
                                    // As in the other spans, the decoded string must parse as a
                                    // color, or drawing throws IllegalArgumentException.
                                    ds.setColor(Color.parseColor(StringDecoder.decode("")));
                                }
                            })
                            .create()
            );

            contentTv.setText(content);
        }

        // Dismissal goes through DismissClickListener, which also reports the tap to analytics.
        findViewById(R.id.iv_close).setOnClickListener(new DismissClickListener(this));
    }

    @Override
    public void show() {
        super.show();
        // The show event is logged after super.show() returns.
        DensityUtils.trackDialogShow(3);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_privacy_agreement_v_change_layout;
    }
}
