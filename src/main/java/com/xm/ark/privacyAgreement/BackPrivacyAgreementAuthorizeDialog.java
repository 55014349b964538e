/*
 * Shows a non-cancelable follow-up privacy prompt and passes the user's choice to two callbacks
 * supplied by the caller. showDialog builds the dialog, stores the callbacks and shows it, and
 * init wires the buttons. Pressing agree first opens a PrivacyAgreementAgainDialog of type 6. Only
 * that dialog's agree path dismisses this dialog and runs agreeCallback.
 */
package com.xm.ark.privacyAgreement;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.R;
import com.xm.ark.base.dialog.AnimationDialog;

import unnamed.DensityUtils;

public class BackPrivacyAgreementAuthorizeDialog extends AnimationDialog {
    /**
     * Runs after the user confirms; a null value is skipped.
     */
    private Runnable agreeCallback;
    /**
     * Runs only from the confirmation dialog's disagree path, and this dialog stays open in that
     * case.
     */
    private Runnable disagreeCallback;

    public BackPrivacyAgreementAuthorizeDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * The callbacks are assigned before show() so they are in place before any button can be
     * pressed, and the show is recorded under tracking id 5.
     */
    public static void showDialog(Activity context, Runnable agreeCallback, Runnable disagreeCallback) {
        BackPrivacyAgreementAuthorizeDialog dialog = new BackPrivacyAgreementAuthorizeDialog(context);
        dialog.agreeCallback = agreeCallback;
        dialog.disagreeCallback = disagreeCallback;
        dialog.show();
        DensityUtils.trackDialogShow(5);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_back_privacy_agreement_authorize_layout;
    }

    @Override
    protected void init() {
        // The user must press a button, because the back key and outside taps do not close the
        // dialog.
        setCancelable(false);
        findViewById(R.id.agree).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                DensityUtils.trackDialogClick(5, 1);
                // The confirmation dialog's buttons decide the outcome. Its agree dismisses this
                // dialog without animation and then runs agreeCallback, while its disagree leaves
                // this dialog showing.
                new PrivacyAgreementAgainDialog(v.getContext(), 6)
                        .showWithCallbacks(new Runnable() {
                            @Override
                            public void run() {
                                dismissNoAnimation();
                                if (agreeCallback != null) {
                                    agreeCallback.run();
                                }
                            }
                        }, new Runnable() {
                            @Override
                            public void run() {
                                if (disagreeCallback != null) {
                                    disagreeCallback.run();
                                }
                            }
                        });
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        findViewById(R.id.disagree).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Click code 2 is the disagree button, matching the code
                // PrivacyAgreementAgainDialog sends for its disagree button.
                DensityUtils.trackDialogClick(5, 2);
                dismissNoAnimation();
                if (agreeCallback != null) {
                    agreeCallback.run();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
