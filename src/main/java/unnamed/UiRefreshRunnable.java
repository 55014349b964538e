/*
 * Single-instance Runnable that copies RewardDownloadManager's task list and passes a task from it
 * back to addTask.
 */
package unnamed;

import com.xm.ark.adcore.ad.reward_download.data.DownloadTask;

import java.util.ArrayList;

// 在主线程把当前下载任务列表重新发给列表监听（已有任务再次加入只会重发列表）
enum UiRefreshRunnable implements Runnable {
    INSTANCE;

    @Override
    public void run() {
        RewardDownloadManager manager = RewardDownloadManager.getInstance();
        for (DownloadTask task : new ArrayList<DownloadTask>(manager.getTasks())) {
            manager.addTask(task);
            return;
        }
    }
}
