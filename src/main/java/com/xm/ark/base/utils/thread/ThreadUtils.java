package com.xm.ark.base.utils.thread;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.obraren.tool.utils.ThreadUtils2;

/**
 * 线程工具: 主线程与全局工作线程的任务投递; 主线程的交给应用的 ThreadUtils2
 */
public class ThreadUtils {

    private static volatile Handler sGlobalWorkHandler;

    private static Handler getGlobalWorkHandler() {
        if (sGlobalWorkHandler == null || !sGlobalWorkHandler.getLooper().getThread().isAlive()) {
            synchronized (ThreadUtils.class) {
                if (sGlobalWorkHandler == null || !sGlobalWorkHandler.getLooper().getThread().isAlive()) {
                    HandlerThread thread = new HandlerThread("global-work-thread");
                    thread.start();
                    sGlobalWorkHandler = new Handler(thread.getLooper());
                }
            }
        }
        return sGlobalWorkHandler;
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * 在主线程执行
     *
     * @param canRunInCurThread 当前为主线程时是否直接执行, 否则总是投递
     */
    public static void runInUIThread(Runnable runnable, boolean canRunInCurThread) {
        if (canRunInCurThread) {
            ThreadUtils2.runOnMainThread(runnable);
        } else {
            ThreadUtils2.runOnMainDelayed(runnable, 0);
        }
    }

    public static void runInGlobalWorkThread(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        getGlobalWorkHandler().post(runnable);
    }

    public static void runInGlobalWorkThreadDelay(Runnable runnable, long delayMillis) {
        if (runnable == null) {
            return;
        }
        getGlobalWorkHandler().postDelayed(runnable, delayMillis);
    }

    public static void removeFromGlobalWorkThread(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        getGlobalWorkHandler().removeCallbacks(runnable);
    }
}
