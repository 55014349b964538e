/*
 * Callback that receives the list of reward download tasks once they are loaded.
 */
package unnamed;

import java.util.List;

import com.xm.ark.adcore.ad.reward_download.data.DownloadTask;

public interface RewardDownloadCallback {

    /**
     * 下载任务数据回调
     * @param list 下载任务列表
     */
    void onRewardDataLoaded(List<DownloadTask> list);
}
