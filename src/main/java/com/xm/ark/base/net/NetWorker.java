/*
 * Provides Volley request queues and the executor that one of them uses to deliver results.
 * getRequestQueue lazily creates one shared queue with Volley's default main-thread delivery.
 * getRequeQueueRespondInAsyn lazily creates a second shared queue whose responses go through
 * SERIAL_EXECUTOR, so callbacks run one at a time on pool threads. Both getters are synchronized
 * on the class, so concurrent first calls still create a single instance.
 */
package com.xm.ark.base.net;

import android.content.Context;

import com.android.volley.ExecutorDelivery;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HurlStack;
import com.solvotor.shortvideo.StringDecoder;

import java.io.File;
import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.StringHelper;

public class NetWorker {
    private static RequestQueue sRequestQueue;
    private static RequestQueue sAsynRequestQueue;

    /**
     * Example: with 4 processors the pool keeps 5 core threads and grows to at most 9, and extra
     * idle threads end after 1 second.
     */
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    private static final int CORE_POOL_SIZE = CPU_COUNT + 1;
    private static final int MAXIMUM_POOL_SIZE = CPU_COUNT * 2 + 1;
    private static final int KEEP_ALIVE = 1;

    private static final ThreadFactory sThreadFactory = new ThreadFactory() {
        private final AtomicInteger mCount = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {
            // Thread names are a decoded prefix followed by a counter that starts at 1.
            StringBuilder sbTcName = new StringBuilder().append(StringDecoder.decode(""));
            String tcName = StringHelper.appendAndIncrement(mCount, sbTcName);
            return new Thread(r, tcName);
        }
    };

    /**
     * Holds up to 128 waiting tasks. The pool grows past its core size only once this queue is
     * full; beyond both limits, the default policy rejects the task.
     */
    private static final BlockingQueue<Runnable> sPoolWorkQueue = new LinkedBlockingQueue<>(128);
    public static final Executor SERIAL_EXECUTOR = new SerialExecutor();
    private static final Executor THREAD_POOL_EXECUTOR;
    private static int ASYN_QUEUE_THREAD_POOL_SIZE = 3;

    static {
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(
                CORE_POOL_SIZE,
                MAXIMUM_POOL_SIZE,
                KEEP_ALIVE,
                TimeUnit.SECONDS,
                sPoolWorkQueue,
                sThreadFactory);
        THREAD_POOL_EXECUTOR = threadPoolExecutor;
    }

    private NetWorker() {
    }

    /**
     * Builds and starts a new queue on every call, each with its own dispatcher threads, and
     * caches it in a subdirectory of the app cache directory.
     */
    public static RequestQueue getAsynRequeQueueRespond(Context context, int ThreadPoolSize) {

        File cacheDir = new File(context.getCacheDir(), StringDecoder.decode(""));
        HttpStack stack;
        HurlStack hurlStack = new HurlStack();
        stack = hurlStack;
        BasicNetwork network = new BasicNetwork(stack);

        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network, ThreadPoolSize, new ExecutorDelivery(SERIAL_EXECUTOR));
        queue.start();

        return queue;
    }

    /**
     * The context is used only on the first call; later calls return the stored queue.
     */
    public synchronized static RequestQueue getRequeQueueRespondInAsyn(Context context) {
        if (sAsynRequestQueue == null) {
            sAsynRequestQueue = getAsynRequeQueueRespond(context, ASYN_QUEUE_THREAD_POOL_SIZE);
        }
        return sAsynRequestQueue;
    }

    public synchronized static RequestQueue getRequestQueue(Context context) {
        if (sRequestQueue == null) {
            sRequestQueue = newRequestQueue(context);
        }
        return sRequestQueue;
    }

    private static RequestQueue newRequestQueue(Context context) {
        HttpStack stack;
        HurlStack hurlStack = new HurlStack();
        stack = hurlStack;
        BasicNetwork network = new BasicNetwork(stack);
        File cacheDir = new File(context.getCacheDir(), StringDecoder.decode(""));
        // The network thread count lands between 4 and 6: 1 processor gives max(3,4)=4, 2 give 5,
        // and 4 give min(6,9)=6.
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network, Math.min(6, Math.max(MAXIMUM_POOL_SIZE, 4)));
        queue.start();
        return queue;
    }

    /**
     * Each task is wrapped so that its completion, even by exception, schedules the next. A
     * non-null mActive means a chain is already running, so new tasks only join the deque.
     */
    private static class SerialExecutor implements Executor {
        final ArrayDeque<Runnable> mTasks = new ArrayDeque<>();
        Runnable mActive;

        @Override
        public synchronized void execute(final Runnable r) {
            mTasks.offer(new Runnable() {
                @Override
                public void run() {
                    try {
                        r.run();
                    } finally {
                        scheduleNext();
                    }
                }
            });
            if (mActive == null) {
                scheduleNext();
            }
        }

        /**
         * Runs under the same lock as execute; polling an empty deque sets mActive back to null,
         * so the next execute restarts the chain.
         */
        protected synchronized void scheduleNext() {
            if ((mActive = mTasks.poll()) != null) {
                THREAD_POOL_EXECUTOR.execute(mActive);
            }
        }
    }
}
