package unnamed;

// 某一广告来源的下载任务状态
class DownloadState {
}
