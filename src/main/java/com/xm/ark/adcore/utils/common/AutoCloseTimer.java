/*
 * Starts a five-second countdown as soon as create() is called, handing the ActivityHolder to a
 * TickTimer that does the per-tick work.
 */
package com.xm.ark.adcore.utils.common;

import android.os.CountDownTimer;

import com.xm.ark.adcore.web.ActivityHolder;

import java.util.concurrent.TimeUnit;

public class AutoCloseTimer {
    private CountDownTimer timer;
    private static final long TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(5);

    private AutoCloseTimer(ActivityHolder h) {
        // 5000 ms in 500 ms steps, so TickTimer's onTick runs roughly ten times.
        timer = new TickTimer(this, TIMEOUT_MILLIS, 500, h);
        timer.start();
    }

    public static AutoCloseTimer create(ActivityHolder h) {
        return new AutoCloseTimer(h);
    }
}
