/*
 * A CountDownTimer that, on every tick, asks the held activity to show its task tip with argument
 * 0; finishing does nothing.
 */
package com.xm.ark.adcore.utils.common;

import android.os.CountDownTimer;

import com.xm.ark.adcore.web.ActivityHolder;

class TickTimer extends CountDownTimer {

    final ActivityHolder callback;

    TickTimer(AutoCloseTimer autoCloseTimer, long millisInFuture, long countDownInterval, ActivityHolder h) {
        super(millisInFuture, countDownInterval);
        callback = h;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // callback.activity must stay non-null for the whole countdown, or each tick throws
        // NullPointerException.
        callback.activity.showTaskTip(0);
    }

    @Override
    public void onFinish() {
    }
}
