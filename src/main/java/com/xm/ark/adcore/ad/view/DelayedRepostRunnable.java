/*
 * Unless the owning WebTaskView has been stopped, schedules its networkRetryRunnable to run 3000
 * ms later.
 */
package com.xm.ark.adcore.ad.view;

/**
 * 延迟3s 任务启动
 */
class DelayedRepostRunnable implements Runnable {
    final WebTaskView owner;

    DelayedRepostRunnable(WebTaskView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.stopped) {
            return;
        } else {
            owner.postDelayed(owner.networkRetryRunnable, 3000);
        }
    }
}
