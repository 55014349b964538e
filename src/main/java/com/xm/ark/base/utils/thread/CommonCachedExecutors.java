package com.xm.ark.base.utils.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 公共的缓存线程池
 */
public class CommonCachedExecutors {

    private static volatile ExecutorService sExecutor;

    public static ExecutorService getInstance() {
        if (sExecutor == null) {
            synchronized (CommonCachedExecutors.class) {
                if (sExecutor == null) {
                    sExecutor = Executors.newCachedThreadPool(new ThreadFactory() {
                        private final AtomicInteger mCount = new AtomicInteger(1);

                        @Override
                        public Thread newThread(Runnable r) {
                            return new Thread(r, "common-cached-" + mCount.getAndIncrement());
                        }
                    });
                }
            }
        }
        return sExecutor;
    }

    public static void runInThread(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        getInstance().execute(runnable);
    }
}
