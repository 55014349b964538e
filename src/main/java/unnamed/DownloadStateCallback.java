/*
 * Callback that receives the download task each time its state changes.
 */
package unnamed;

import com.xm.ark.adcore.ad.reward_download.data.DownloadTask;

public interface DownloadStateCallback {
    void onDownloadStateChanged(DownloadTask task);
}
