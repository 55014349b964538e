/*
 * A stateless, shared check-change listener that logs a toggle event only when the button becomes
 * checked, while every change, checked or unchecked, is reported to the Sensors Data auto-track
 * helper.
 */
package com.solvotor.shortvideo.module.main.other;

import android.widget.CompoundButton;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.solvotor.shortvideo.StringDecoder;

import unnamed.EventTracker;

public final class ToggleCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * One shared instance is enough because the listener keeps no state.
     */
    public static final ToggleCheckListener INSTANCE = new ToggleCheckListener();

    private ToggleCheckListener() {
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int i = NewUserCashDialogV2.INITIAL_VALUE;
        if (isChecked) {
            EventTracker.trackToggleEvent(StringDecoder.decode(""));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
    }
}
