package unnamed;

// 下载任务监听：任务变化时按其下载状态回调
public interface TaskListener extends DownloadStateCallback {
}
