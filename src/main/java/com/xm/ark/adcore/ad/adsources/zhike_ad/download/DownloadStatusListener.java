/*
 * Receives FileDownloader callbacks for every task started by AdDownloadManager. It passes them to
 * the manager's registered TaskEventListeners through ThreadUtils2.runOnMainThread, and it updates
 * or cancels the notification for URLs in pendingUrls. Each callback holds the manager's lock
 * while it walks both lists, so addListener and startDownload can't change them mid-iteration.
 * When a download completes, it also starts the installer for the downloaded file.
 */
package com.xm.ark.adcore.ad.adsources.zhike_ad.download;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.xm.ark.base.utils.device.AppUtils;
import com.obraren.tool.utils.ThreadUtils2;

import java.io.File;

import unnamed.TaskEventListener;

class DownloadStatusListener extends FileDownloadListener {

    final AdDownloadManager owner;

    DownloadStatusListener(AdDownloadManager owner) {
        super();
        this.owner = owner;
    }

    /**
     * Warn events are ignored entirely; FileDownloader raises them when an identical task is
     * already running.
     */
    @Override
    protected void warn(BaseDownloadTask task) {
    }

    @Override
    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        synchronized (owner.lock) {
            if (owner.listeners != null) {
                for (TaskEventListener listener :owner.listeners) {
                    ThreadUtils2.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onWarn(task.getUrl());
                        }
                    });
                }
            }
            // The notification first appears here, before any bytes arrive, with zero progress.
            if (owner.pendingUrls.contains(task.getUrl())) {
                AdDownloadManager.showNotification(owner, task);
            }
        }
    }

    @Override
    protected void error(BaseDownloadTask task, Throwable e) {
        synchronized (owner.lock) {
            if (owner.listeners != null) {
                for (TaskEventListener listener :owner.listeners) {
                    ThreadUtils2.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(task.getUrl());
                        }
                    });
                }
            }
            // A failed download removes its notification rather than leaving stale progress on
            // screen.
            if (owner.pendingUrls.contains(task.getUrl())) {
                AdDownloadManager.cancelNotification(owner, task);
            }
        }

    }

    @Override
    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        synchronized (owner.lock) {
            if (owner.listeners != null) {
                for (TaskEventListener listener :owner.listeners) {
                    ThreadUtils2.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onComplete(task.getUrl());
                        }
                    });
                }
            }
            // A paused download keeps its notification, showing progress as of the pause.
            if (owner.pendingUrls.contains(task.getUrl())) {
                AdDownloadManager.showNotification(owner, task);
            }
        }
    }

    @Override
    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        synchronized (owner.lock) {
            if (owner.listeners != null) {
                for (TaskEventListener listener :owner.listeners) {
                    // Uses the long byte counts rather than the int parameters, because the
                    // library caps those for files over 2 GB.
                    long total = task.getLargeFileTotalBytes();
                    long soFar = task.getLargeFileSoFarBytes();
                    int percent = 0;
                    if (total > 0 && soFar > 0) {
                        percent = (int) (100 * soFar / total);
                    }
                    // The anonymous Runnable can only capture an effectively final copy.
                    int finalPercent = percent;
                    ThreadUtils2.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onProgress(task.getUrl(), finalPercent, task.getSpeed());
                        }
                    });
                }
            }
            // Runs on every progress event, so the notification is rebuilt and reposted each time.
            if (owner.pendingUrls.contains(task.getUrl())) {
                AdDownloadManager.showNotification(owner, task);
            }
        }

    }

    @Override
    protected void completed(BaseDownloadTask task) {
        synchronized (owner.lock) {
            if (owner.listeners != null) {
                for (TaskEventListener listener :owner.listeners) {
                    ThreadUtils2.runOnMainThread(new Runnable() {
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
            // Runs for every completed task, whether or not its URL is in pendingUrls, using the
            // file path the library actually wrote to.
            AppUtils.gotoInstall(owner.context, new File(task.getTargetFilePath()));

        }
    }
}
