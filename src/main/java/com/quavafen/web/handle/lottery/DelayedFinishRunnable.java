/*
 * Runnable posted 1500 ms after an ad fails to load; running it finishes the listener's
 * LotteryAdActivity.
 */
package com.quavafen.web.handle.lottery;

public final class DelayedFinishRunnable implements Runnable {
    public final LotteryAdListener listener;

    @Override
    public final void run() {
        listener.activity.finish();
    }

    public DelayedFinishRunnable(LotteryAdListener listener) {
        this.listener = listener;
    }
}
