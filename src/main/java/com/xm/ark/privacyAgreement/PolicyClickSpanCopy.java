/*
 * Makes a span of text clickable: a tap logs a dialog click of type 2 with the owning dialog's
 * dialogType, opens the policy page through the support service, then reports the view click to
 * analytics.
 */
package com.xm.ark.privacyAgreement;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.ModuleService;
import com.solvotor.shortvideo.StringDecoder;

import unnamed.DensityUtils;

class PolicyClickSpanCopy extends ClickableSpan {

    /**
     * Read on every click for its dialogType and its Context, so the span should only be used in
     * text inside this dialog.
     */
    final PrivacyAgreementAgainDialog dialog;

    PolicyClickSpanCopy(PrivacyAgreementAgainDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(@NonNull View widget) {
        int clickType = 2;
        DensityUtils.trackDialogClick(dialog.dialogType, clickType);
        ModuleService.getService(ISupportService.class).launchPolicyPage(dialog.getContext());
        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        // The decoded string must be a color Color.parseColor accepts, or drawing the text throws
        // IllegalArgumentException.
        ds.setColor(Color.parseColor(StringDecoder.decode("")));
    }
}
