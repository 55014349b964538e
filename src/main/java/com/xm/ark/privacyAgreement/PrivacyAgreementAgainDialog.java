/*
 * Shows a confirmation prompt about the user agreement and privacy policy, using one of two
 * layouts chosen by PrivacyManager's dialog style, and reports the user's choice. Callers
 * construct it with a dialogType and then call showWithCallbacks, which stores the callbacks
 * before showing. dialogType is the tracking id for shows and clicks. When it is 2 and a privacy
 * category is configured, disagree becomes a plain dismiss instead of finishing every activity.
 * The close icon only dismisses and runs neither callback.
 */
package com.xm.ark.privacyAgreement;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.R;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.base.dialog.AnimationDialog;
import com.xm.ark.deviceActivate.PrivacyManager;
import com.solvotor.shortvideo.StringDecoder;

import unnamed.DensityUtils;

public class PrivacyAgreementAgainDialog extends AnimationDialog {
    private Runnable agreeCallback;
    private Runnable disagreeCallback;

    /**
     * Callers in this package pass 2 from PrivacyAgreementDialog and 6 from
     * BackPrivacyAgreementAuthorizeDialog.
     */
    int dialogType;

    public PrivacyAgreementAgainDialog(@NonNull Context context, int dialogType) {
        super(context);
        this.dialogType = dialogType;
    }

    @Override
    protected int getLayoutResource() {
        // init repeats this style check to decide which text view to fill, so both must read the
        // same style value.
        return PrivacyManager.getInstance().getPrivacyDialogStyle2() == 0 ? R.layout.dialog_privacy_agreement_again_layout :
                R.layout.dialog_privacy_agreement_v_change_green_layout;
    }

    @Override
    protected void init() {
        setCancelable(false);


        if (PrivacyManager.getInstance().getPrivacyDialogStyle2() == 0) {
            TextView detailTv = findViewById(R.id.tv_desc);

            // The text is built as a plain prefix, a clickable agreement link, a separator, a
            // clickable policy link and a suffix, and the link spans are built against detailTv.
            SpannableStringBuilder builder =
                    SpanUtils.with(null).append(StringDecoder.decode("")).create();
            builder.append(SpanUtils.with(detailTv).append(StringDecoder.decode("")).setClickSpan(new AgreementClickSpan(this)).create())
                    .append(StringDecoder.decode("")).append(SpanUtils.with(detailTv).append(StringDecoder.decode("")).setClickSpan(new PolicyClickSpanCopy(this)).create())
                    .append(StringDecoder.decode(""));

            detailTv.setText(builder);
        } else {
            TextView detailTv = findViewById(R.id.tv_detail);

            SpannableStringBuilder builder = SpanUtils.with(null).append(StringDecoder.decode("")).create();
            builder.append(SpanUtils.with(detailTv).append(StringDecoder.decode("")).setClickSpan(new AgreementClickSpanCopy(this)).create())
                    .append(StringDecoder.decode("")).append(SpanUtils.with(detailTv).append(StringDecoder.decode("")).setClickSpan(new PolicyClickSpan(this)).create())
                    .append(StringDecoder.decode(""));
            detailTv.setText(builder);
        }

        TextView disagree = findViewById(R.id.disagree);
        // The button label here and the disagree behaviour below use the same condition, so
        // changing one without the other would mislabel the button.
        if (dialogType == 2 && !TextUtils.isEmpty(AdCoreConfig.getParams().getPrivacyCategory())) {
            disagree.setText(StringDecoder.decode(""));
        } else {
            disagree.setText(StringDecoder.decode(""));
        }


        findViewById(R.id.agree).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                DensityUtils.trackDialogClick(dialogType, 1);
                dismissNoAnimation();
                if (agreeCallback != null) {
                    agreeCallback.run();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        disagree.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                DensityUtils.trackDialogClick(dialogType, 2);
                // The callback runs before the dialog is dismissed or the activities are finished,
                // so it can still act while the app is up.
                if (disagreeCallback != null) {
                    disagreeCallback.run();
                }
                if (dialogType == 2 && !TextUtils.isEmpty(AdCoreConfig.getParams().getPrivacyCategory())) {
                    dismiss();
                } else {
                    // Outside the case of type 2 with a configured category, declining closes
                    // every activity in the app.
                    ActivityUtils.finishAllActivities();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                DensityUtils.trackDialogClick(dialogType, 3);
                // Closing here runs neither callback, and the click is logged with code 3.
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    /**
     * Callbacks must be set here before show(). If plain show() is used instead, both stay null,
     * so agree only dismisses and disagree only dismisses or finishes the activities.
     */
    public void showWithCallbacks(Runnable agreeCallback, Runnable disagreeCallback) {
        this.agreeCallback = agreeCallback;
        this.disagreeCallback = disagreeCallback;
        show();
        DensityUtils.trackDialogShow(dialogType);
    }
}
