/*
 * Sends Runnables to the main thread, to a single background HandlerThread, or to a thread pool.
 * The two handlers are created under the class lock on first use, and the pool through
 * double-checked locking. Nothing here quits the HandlerThread, so it keeps running once started.
 */
package com.obraren.tool.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.solvotor.shortvideo.StringDecoder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程操作工具类
 */
public class ThreadUtils2 {

    /**
     * 主线程handler，用来switch client线程到MainLooper线程中执行
     */

    private static Handler mainHandler;

    /**
     * Every task posted through this handler runs in turn on the one HandlerThread.
     */
    private static Handler backgroundHandler;

    public static void runOnBackgroundDelayed(Runnable runnable, long delay) {
        getBackgroundHandler().postDelayed(runnable, delay);
    }

    private static synchronized Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }


    /**
     * 在主线程(UI线程)执行
     */
    public static void runOnMainThread(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        // On the main thread the runnable runs at once, inside this call, instead of being queued.
        boolean isMainThead = Looper.getMainLooper() == Looper.myLooper();
        if (isMainThead) {
            runnable.run();
        } else {
            getMainHandler().post(runnable);
        }
    }

    private static ThreadPoolExecutor threadPool;

    /**
     * 在异步线程执行
     *
     * @param runnable
     */
    public static void runOnThreadPool(Runnable runnable) {
        if (threadPool == null) {
            // 初始化变量
            synchronized (ThreadUtils2.class) {
                if (threadPool == null) {
                    // With an unbounded LinkedBlockingQueue, tasks queue once 5 threads are busy.
                    // No extra threads are added, so the maximum of 128 and the 30-second
                    // keep-alive never come into play.
                    threadPool = new ThreadPoolExecutor(
                            5,// corePoolThreads
                            128,// largest thread pool
                            30, // 30s
                            TimeUnit.SECONDS,
                            new LinkedBlockingQueue<Runnable>(),
                            new NamedThreadFactory());
                }
            }
        }
        // A null runnable makes execute throw a NullPointerException.
        threadPool.execute(runnable);
    }

    /**
     * 在异步线程执行
     *
     * @param runnable
     */
    public static void runOffMainThread(Runnable runnable) {
        // This is the reverse of runOnMainThread: off the main thread it runs inline, and from the
        // main thread it goes to the background HandlerThread, not the pool.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            getBackgroundHandler().post(runnable);
        } else {
            runnable.run();
        }
    }

    /**
     * 在主UI任务中延迟做
     *
     * @param r
     * @param delayMillis
     */
    public static void runOnMainDelayed(Runnable r, long delayMillis) {
        if (r == null) {
            return;
        }
        getMainHandler().postDelayed(r, delayMillis);
    }

    // ----------- 以下关于线程切换和线程任务管理的接口 ----------

    private static HandlerThread handlerThread;

    private static synchronized Handler getBackgroundHandler() {
        if (backgroundHandler == null) {
            handlerThread = new HandlerThread(StringDecoder.decode(""));
            handlerThread.start();
            backgroundHandler = new Handler(handlerThread.getLooper());
        }
        return backgroundHandler;
    }


    public static void cancelMainCallback(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        // Removes only pending posts of this exact Runnable from the main handler. Background and
        // pool tasks are not affected.
        getMainHandler().removeCallbacks(runnable);
    }


}
