/*
 * Reports a bidding group's result: a non-null current loader sends it down the success logging
 * path, otherwise the failure notifier runs.
 */
package com.xm.ark.adcore.ad.loader;

/**
 * 竞价组比价完成后回报结果：有可展示的广告回调加载成功，否则回调失败
 */
public final class NotifyResultTask implements Runnable {
    public final AbstractBiddingGroup group;

    public NotifyResultTask(AbstractBiddingGroup group) {
        this.group = group;
    }

    @Override
    public void run() {
        if (group.getCurrentLoader() != null) {
            // Both tasks are run directly on the calling thread, not posted elsewhere.
            new AdLoadedLogTask(group).run();
        } else {
            new AdFailedNotifier(group).run();
        }
    }
}
