/*
 * Runnable that defers the show report: when run, it builds a ReportTask for the wrapper and runs
 * it at once on the same thread.
 */
package com.xm.ark.adcore.core;

/**
 * 广告展示后上报本次请求的结果
 */
final class AdShowedRunnable implements Runnable {
    final AdListenerWrapper wrapper;

    AdShowedRunnable(AdListenerWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void run() {
        new ReportTask(wrapper).run();
    }
}
