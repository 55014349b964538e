package com.xm.ark.adcore.ad.view;

/**
 * 延迟3s 任务启动
 */
class DelayedRepostRunnable implements Runnable {
    final WebTaskView.TaskOwner owner;

    DelayedRepostRunnable(WebTaskView.TaskOwner owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Once the task view is stopped, the retry is not posted again 3000 ms later.
        if (owner.webTaskView.stopped) {
            return;
        } else {
            owner.webTaskView.postDelayed(owner.webTaskView.networkRetryRunnable, 3000);
        }
    }
}
