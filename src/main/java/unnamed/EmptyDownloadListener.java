/*
 * Download listener that ignores every download-task state change.
 */
package unnamed;

import com.xm.ark.adcore.ad.reward_download.data.DownloadTask;

public class EmptyDownloadListener implements TaskListener {
    @Override
    public void onDownloadStateChanged(DownloadTask item) {

    }
}
