package unnamed;

import com.xm.ark.adcore.ad.reward_download.data.DownloadTask;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.adcore.installReminder.InstallReminderManager;
import com.xm.ark.adcore.installReminder.data.InstallAppData;
import com.xm.ark.base.utils.device.AppUtils;

import java.io.File;

// 已下载未安装的任务：找到其安装包并打开安装
public class SourceTypeDownloadListener implements TaskListener {
    @Override
    public void onDownloadStateChanged(DownloadTask task) {
        for (InstallAppData data : InstallReminderManager.getInstance().getPendingApps()) {
            if (data.getPackageName().equals(task.getPackageName())) {
                AppUtils.gotoInstall(AdCoreConfig.getApplication(), new File(data.getFilePath()));
                return;
            }
        }
    }
}
