package com.xm.ark.adcore.utils.common;

import android.util.SparseBooleanArray;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * To support multiple time call {@link java.util.concurrent.CountDownLatch#countDown()},
 * For example:
 * If an event need to be waited to finish, but may triggered more than one time and
 * number of triggering is unknown, you can use the CountDownLatchSet so that
 * each index only counts down once.
 */
public class CountDownLatchSet {
    private final CountDownLatch latch;
    private final SparseBooleanArray signaled;

    /**
     * @param plannedCount - number of distinct indices that must be signaled before await returns
     */
    public CountDownLatchSet (int plannedCount) {
        latch = new CountDownLatch(plannedCount);
        signaled = new SparseBooleanArray();
    }

    public boolean await (long timeout, TimeUnit unit) throws Exception {
        return latch.await(timeout, unit);
    }

    /**
     * Mark a index is signaled, and the count down will given 1 only when
     * the index has never been signaled.
     * How to filter the index highly depends on the caller.
     *
     * @param index the index to mark as signaled
     */
    public synchronized void markDone (int index) {
        if (!signaled.get(index)) {
            signaled.put(index, true);
            latch.countDown();
        }
    }
}
