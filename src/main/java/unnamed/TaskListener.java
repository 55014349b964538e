/*
 * Download listener whose default onTaskChanged simply forwards the task to
 * onDownloadStateChanged.
 */
package unnamed;

import com.xm.ark.adcore.ad.reward_download.data.DownloadTask;

// 下载任务监听：任务变化时按其下载状态回调
public interface TaskListener extends DownloadStateCallback {

    default void onTaskChanged(DownloadTask task) {
        onDownloadStateChanged(task);
    }
}
