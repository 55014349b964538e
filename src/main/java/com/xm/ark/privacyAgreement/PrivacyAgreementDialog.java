/*
 * Presents the first privacy consent dialog, filling a title and a detail text that names the app
 * and company and links to the agreement and policy pages. showWithCallbacks stores the agree and
 * disagree callbacks, shows the dialog and records a show event with PrivacyManager's session id.
 * Agree dismisses the dialog and runs agreeCallback. Disagree keeps this dialog open and opens a
 * PrivacyAgreementAgainDialog of type 2, whose buttons then run this dialog's callbacks and close
 * it. The layout and the views filled depend on PrivacyManager's dialog style, which
 * getLayoutResource and init both read.
 */
package com.xm.ark.privacyAgreement;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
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
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.base.dialog.AnimationDialog;
import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.MMKVUtils;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.deviceActivate.PrivacyManager;
import com.solvotor.shortvideo.StringDecoder;

import unnamed.DensityUtils;
import unnamed.EventTracker2;

public class PrivacyAgreementDialog extends AnimationDialog {

    /**
     * Set only by showWithCallbacks; when it is null, agreeing just dismisses the dialog.
     */
    private Runnable agreeCallback;
    private Runnable disagreeCallback;

    public PrivacyAgreementDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Builds the detail text in order: a line with the app name, an optional configured company
     * name formatted with the app name, an optional company name from MMKV storage followed by a
     * line break, and then two clickable links. Each link passes agreementTextColor to
     * Color.parseColor when it is drawn, and that call throws if the string is not a valid color.
     */
    private CharSequence buildContentText(TextView detailTv, String agreementTextColor) {
        String appName = AppUtils.getAppName(getContext(), getContext().getPackageName());
        // decodeString returns the null default when the key is absent, and the isEmpty check
        // below treats that like an empty name.
        String companyName = MMKVUtils.mmkvWithID(StringDecoder.decode("")).decodeString(StringDecoder.decode(""), null);
        SpannableStringBuilder spb = SpanUtils.with(null).append(StringDecoder.decode("") + appName + StringDecoder.decode("")).create();
        if (!TextUtils.isEmpty(AdCoreConfig.getParams().getCompanyName())) {
            // The format string receives appName and then the configured company name as its two
            // arguments.
            spb.append(String.format(StringDecoder.decode(""), appName, AdCoreConfig.getParams().getCompanyName()));
        }
        if (!TextUtils.isEmpty(companyName)) {
            spb.append(companyName).append("\n");
        }
        spb.append(StringDecoder.decode(""));
        spb.append(SpanUtils.with(detailTv).append(StringDecoder.decode("")).setClickSpan(new ClickableSpan() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(@NonNull View widget) {
                        // A tap on the agreement link is logged with the same codes (1, 1) as the
                        // agree button.
                        DensityUtils.trackDialogClick(1, 1);
                        ModuleService.getService(ISupportService.class).launchAgreementPage(PrivacyAgreementDialog.this.getContext());
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        // Sets the link color after the default link styling is applied.
                        ds.setColor(Color.parseColor(agreementTextColor));
                    }
                }).create())
                .append(StringDecoder.decode(""))
                .append(SpanUtils.with(detailTv).append(StringDecoder.decode("")).setClickSpan(new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(@NonNull View widget) {
                // A tap on the policy link shares codes (1, 2) with the disagree button.
                DensityUtils.trackDialogClick(1, 2);
                ModuleService.getService(ISupportService.class).launchPolicyPage(PrivacyAgreementDialog.this.getContext());
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor(agreementTextColor));
            }
        }).create()).append(StringDecoder.decode(""));
        spb.append(StringDecoder.decode(""));
        return spb;
    }

    @Override
    protected int getLayoutResource() {
        // init re-reads the style to choose which views to fill, so both must see the same value.
        return PrivacyManager.getInstance().getPrivacyDialogStyle2() == 0 ? R.layout.dialog_privacy_agreement_layout :
                R.layout.dialog_privacy_agreement_green_layout;
    }

    @SuppressLint("")
    @Override
    protected void init() {
        setCancelable(false);
        // Only style 0 fills a separate description view, while the other style fills just the
        // title and the detail.
        if (PrivacyManager.getInstance().getPrivacyDialogStyle2() == 0) {
            TextView descTv = findViewById(R.id.tv_desc);

            final String agreementTextColor = StringDecoder.decode("");
            AppUtils.getAppName(getContext(), getContext().getPackageName());
            TextView titleTv = findViewById(R.id.tv_title);
            titleTv.setText(StringDecoder.decode(""));

            TextView detailTv = findViewById(R.id.tv_detail);
            // detailTv is passed in so the link spans are built on the view that shows them.
            detailTv.setText(buildContentText(detailTv, agreementTextColor));
            descTv.setText(StringDecoder.decode(""));
        } else {
            AppUtils.getAppName(getContext(), getContext().getPackageName());
            TextView titleTv = findViewById(R.id.tv_title);
            titleTv.setText(StringDecoder.decode(""));

            TextView detailTv = findViewById(R.id.tv_detail);

            final String agreementTextColor = StringDecoder.decode("");
            detailTv.setText(buildContentText(detailTv, agreementTextColor));
        }

        findViewById(R.id.agree).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                DensityUtils.trackDialogClick(1, 1);
                // The event carries PrivacyManager's session id, as the show event does.
                EventTracker2.getInstance().trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), PrivacyManager.getInstance().getSessionId());
                dismissNoAnimation();
                if (agreeCallback != null) {
                    agreeCallback.run();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        findViewById(R.id.disagree).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                DensityUtils.trackDialogClick(1, 2);
                EventTracker2.getInstance().trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), PrivacyManager.getInstance().getSessionId());
                // This dialog stays open underneath. Type 2 lets the confirmation dialog dismiss
                // itself on disagree when a privacy category is configured, instead of finishing
                // all activities.
                new PrivacyAgreementAgainDialog(v.getContext(), 2)
                        .showWithCallbacks(new Runnable() {
                            @Override
                            public void run() {
                                EventTracker2.getInstance().trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), PrivacyManager.getInstance().getSessionId());
                                // This consent dialog is dismissed before agreeCallback runs, so
                                // the callback starts with it already gone.
                                dismissNoAnimation();
                                if (agreeCallback != null) {
                                    agreeCallback.run();
                                }
                            }
                        }, new Runnable() {
                            @Override
                            public void run() {
                                EventTracker2.getInstance().trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), PrivacyManager.getInstance().getSessionId());
                                if (disagreeCallback != null) {
                                    disagreeCallback.run();
                                }
                                // The dialog is dismissed after disagreeCallback, so the callback
                                // runs while this dialog is still showing.
                                dismiss();
                            }
                        });
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * The callbacks are stored before show() so the buttons find them, and the show is then
     * tracked with id 1 and an event carrying the session id.
     */
    public void showWithCallbacks(Runnable agreeCallback, Runnable disagreeCallback) {
        this.agreeCallback = agreeCallback;
        this.disagreeCallback = disagreeCallback;
        show();
        DensityUtils.trackDialogShow(1);
        EventTracker2.getInstance().trackEvent(StringDecoder.decode(""), null, PrivacyManager.getInstance().getSessionId());
    }
}
