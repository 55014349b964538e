/*
 * Operations a web page can drive on app download tasks; each is keyed by package name, except
 * updateAppList, which takes a whole list of offers.
 */
package unnamed;

import java.util.List;

/**
 * 网页应用下载任务：下载、安装、打开、取消与状态查询
 */
public interface AppDownloadApi {

    void launchApp(String packageName);

    void cancelDownload(String packageName);

    void checkDownloadStatus(String packageName);

    void updateAppList(List<AppOfferInfo> list);

    void installApp(String packageName);

    void startDownload(String url, String packageName);

    void notifyInstalled(String packageName);

    void release();
}
