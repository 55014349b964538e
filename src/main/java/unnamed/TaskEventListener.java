/*
 * Per-task lifecycle callbacks keyed by task id, with progress reporting both a value and a total.
 */
package unnamed;

public interface TaskEventListener{
    void onComplete(String taskId);
    void onPause(String taskId);
    void onError(String taskId);
    void onWarn(String taskId);
    void onProgress(String taskId,int progress,long total);
}
