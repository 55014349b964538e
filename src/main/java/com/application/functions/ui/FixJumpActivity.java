/*
 * onCreate raises the static isRunning flag and posts FinishActivityTask on the main looper
 * FINISH_DELAY (1000 ms) later; onDestroy cancels that post and lowers the flag.
 */
package com.application.functions.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import unnamed.FinishActivityTask;

/**
 * 跳转中转页：打开后短暂停留再自行关闭，显示期间 isRunning 为 true
 */
public class FixJumpActivity extends Activity {
    private static final long FINISH_DELAY = 1000L;

    public static boolean isRunning;

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isRunning = true;
        handler.postDelayed(new FinishActivityTask(this), FINISH_DELAY);
    }

    @Override
    protected void onDestroy() {
        // Drops the pending task so it cannot run after this activity is destroyed, e.g. when the
        // user leaves within the first second.
        handler.removeCallbacksAndMessages(null);
        isRunning = false;
        super.onDestroy();
    }
}
