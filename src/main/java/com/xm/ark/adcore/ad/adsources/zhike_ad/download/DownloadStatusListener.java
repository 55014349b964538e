package com.xm.ark.adcore.ad.adsources.zhike_ad.download;

import com.liulishuo.filedownloader.o000O0;
import com.liulishuo.filedownloader.ooOoo00;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.io.File;

import unnamed.TaskEventListener;

class DownloadStatusListener extends ooOoo00 {

    final AdDownloadManager owner;

    DownloadStatusListener(AdDownloadManager owner) {
        super();
        this.owner = owner;
    }

    @Override
    protected void ooOoo00(o000O0 task) {
    }

    @Override
    protected void oO00O000(o000O0 task, int soFarBytes, int totalBytes) {
        synchronized (owner.lock) {
            if (owner.listeners != null) {
                for (TaskEventListener listener :owner.listeners) {
                    ThreadUtils.runInUIThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onWarn(task.getUrl());
                        }
                    });
                }
            }
            if (owner.pendingUrls.contains(task.getUrl())) {
                AdDownloadManager.showNotification(owner, task);
            }
        }
    }

    @Override
    protected void o0OoOo00(o000O0 task, Throwable e) {
        synchronized (owner.lock) {
            if (owner.listeners != null) {
                for (TaskEventListener listener :owner.listeners) {
                    ThreadUtils.runInUIThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(task.getUrl());
                        }
                    });
                }
            }
            if (owner.pendingUrls.contains(task.getUrl())) {
                AdDownloadManager.cancelNotification(owner, task);
            }
        }

    }

    @Override
    protected void oo00oOoO(o000O0 task, int soFarBytes, int totalBytes) {
        synchronized (owner.lock) {
            if (owner.listeners != null) {
                for (TaskEventListener listener :owner.listeners) {
                    ThreadUtils.runInUIThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onComplete(task.getUrl());
                        }
                    });
                }
            }
            if (owner.pendingUrls.contains(task.getUrl())) {
                AdDownloadManager.showNotification(owner, task);
            }
        }
    }

    @Override
    protected void oO0o0OoO(o000O0 task, int soFarBytes, int totalBytes) {
        synchronized (owner.lock) {
            if (owner.listeners != null) {
                for (TaskEventListener listener :owner.listeners) {
                    long total = task.OooOoO();
                    long soFar = task.O000OOO();
                    int percent = 0;
                    if (total > 0 && soFar > 0) {
                        percent = (int) (100 * soFar / total);
                    }
                    int finalPercent = percent;
                    ThreadUtils.runInUIThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onProgress(task.getUrl(), finalPercent, task.getSpeed());
                        }
                    });
                }
            }
            if (owner.pendingUrls.contains(task.getUrl())) {
                AdDownloadManager.showNotification(owner, task);
            }
        }

    }

    @Override
    protected void ooO00o0o(o000O0 task) {
        synchronized (owner.lock) {
            if (owner.listeners != null) {
                for (TaskEventListener listener :owner.listeners) {
                    ThreadUtils.runInUIThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onPause(task.getUrl());
                        }
                    });
                }
            }
            if (owner.pendingUrls.contains(task.getUrl())) {
                AdDownloadManager.cancelNotification(owner, task);
            }
            AppUtils.gotoInstall(owner.context, new File(task.getTargetFilePath()));

        }
    }
}
