/*
 * A ClickableSpan whose draw state is restyled by a string helper after the default styling. Its
 * click only reports the widget to SensorsData auto-tracking.
 */
package com.solvotor.shortvideo.module.video;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.StringHelper;

/**
 * 可点击文字Span
 */
class UnderlineClickableSpan extends ClickableSpan {
    
    UnderlineClickableSpan(VideoSecondFragment$ProtocolClickListener protocolClickListener) {
        // 参数未使用
    }
    
    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // The superclass first sets the link colour and underline, so applyTextStyle's changes are
        // applied on top of them.
        super.updateDrawState(ds);
        StringHelper.applyTextStyle("Xk2aAWbxP6I9gtxGJXRXtw==",
                ds, false);
    }
    
    /**
     * 用户点击事件
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(@NonNull View widget) {
        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
    }
}
