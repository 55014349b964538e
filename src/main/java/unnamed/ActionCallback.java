package unnamed;

// 下载任务操作回调，默认不处理
abstract class ActionCallback {
}
