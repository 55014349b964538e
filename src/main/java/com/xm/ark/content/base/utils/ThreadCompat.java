package com.xm.ark.content.base.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadCompat {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static final ExecutorService WORKER = Executors.newCachedThreadPool();

    private ThreadCompat() {
    }

    /**
     * 在子线程执行
     */
    public static void run(Runnable runnable) {
        WORKER.execute(runnable);
    }

    /**
     * 在主线程执行，已在主线程时直接执行
     */
    public static void runInUi(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }
}
