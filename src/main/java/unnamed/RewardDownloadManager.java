/*
 * Keeps one process-wide registry of reward download tasks and notifies two listener lists on the
 * main thread. addTask and removeTask change the task map, which is keyed by each task's unique
 * key, and then post a snapshot to every progress listener. onPackageInstalled sets matching tasks
 * to state 1, notifies task listeners and reports statistics. On a foreground event it shows a
 * TaskDialog for the first state -2 task whose package has been prompted fewer than two times. The
 * maps and lists are guarded by the instance monitor.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.xm.ark.adcore.ad.reward_download.data.DownloadTask;
import com.xm.ark.adcore.ad.reward_download.data.NativeAdTask;
import com.xm.ark.adcore.ad.reward_download.view.TaskDialog;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.obraren.tool.utils.ThreadUtils2;
import com.xm.ark.model.event.NotifyChangeForegroundEvent;
import com.xm.ark.statistics.StatisticsAgent;
import com.solvotor.shortvideo.StringDecoder;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RewardDownloadManager {


    // 保存当前的下载任务列表
    private Map<String, DownloadTask> downloadTasks = new HashMap<>();

    /**
     * Holds one DownloadState per source type, created the first time addTask sees that type.
     * Entries are never removed here.
     */
    private Map<String, DownloadState> packageStates = new HashMap<>();


    /**
     * These listeners receive onDownloadStateChanged calls from onPackageInstalled, and
     * registration changes take the instance lock.
     */
    private List<TaskListener> taskListeners = new LinkedList<>();
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
        StringDecoder.decode("");
    }

    /**
     * The field is volatile so that the double-checked locking in getInstance hands other threads
     * a fully constructed instance.
     */
    private static volatile RewardDownloadManager instance;
    //弹框提示次数
    private Map<String, Integer> foregroundPromptCounts = new HashMap<>();

    /**
     * The constructor initialises the ad core with the application and registers on EventBus, so
     * handleChangeForeground starts receiving events as soon as the singleton exists.
     */
    private RewardDownloadManager() {
        AdCoreConfig.initAdCore(AdCoreConfig.getApplication());
        EventBus.getDefault().register(this);
    }

    public static RewardDownloadManager getInstance() {
        if (instance == null) {
            synchronized (RewardDownloadManager.class) {
                if (instance == null) {
                    instance = new RewardDownloadManager();
                }
            }
        }
        return instance;
    }
    /**
     * Callers must pass a NativeAdTask, because the cast throws ClassCastException for any other
     * DownloadTask. If a task with the same unique key is already stored, the earlier entry is
     * kept.
     */
    public void addTask(DownloadTask downloadTask) {
        synchronized (this) {
            NativeAdTask task = (NativeAdTask) downloadTask;
            String sourceType = task.getSourceType();
            DownloadState state = packageStates.get(sourceType);
            if (state == null) {
                if (sourceType.hashCode() == 523476144) {
                    sourceType.equals(StringDecoder.decode(""));
                }
                state = new DownloadState();
                packageStates.put(sourceType, state);
            }
            if (!downloadTasks.containsKey(task.getUniqueKey())) {
                downloadTasks.put(task.getUniqueKey(), downloadTask);
            }
            // The snapshot is copied when the posted code runs on the main thread, so it shows the
            // map as it is at that moment, including any later changes.
            ThreadUtils2.runOnMainThread(() -> {
                List<DownloadTask> tasks = new LinkedList<>(downloadTasks.values());
                for (RewardDownloadCallback listener : progressListeners) {
                    listener.onRewardDataLoaded(tasks);
                }
            });
        }
    }

    public void removeTask(DownloadTask task) {
        // A null task is ignored. Removing a key that is not present still notifies progress
        // listeners with the current snapshot.
        if (task == null) return;
        String key = task.getUniqueKey();

        synchronized (this) {
            downloadTasks.remove(key);

            ThreadUtils2.runOnMainThread(() -> {
                List<DownloadTask> list = new LinkedList<>(downloadTasks.values());
                for (RewardDownloadCallback listener : progressListeners) {
                    listener.onRewardDataLoaded(list);
                }
            });
        }
    }

    /**
     * 前后台切换回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleChangeForeground(NotifyChangeForegroundEvent event) {
        if (event == null) {
            return;
        }
        // Only event code 1 is handled; any other code returns without doing anything.
        switch (event.getWhat()) {
            case 1:
                synchronized (this) {
                    Activity activity = AdCoreConfig.getCurrentActivity();

                    // Without a current activity the dialog cannot be shown, so the event is
                    // dropped and no prompt count changes.
                    if (activity == null) {
                        return;
                    }

                    Collection<DownloadTask> tasks;
                    synchronized (this) {
                        tasks = downloadTasks.values();
                    }

                    if (tasks == null) {
                        return;
                    }

                    for (DownloadTask task : tasks) {
                        // A task qualifies for a prompt only when its state is -2 and it has a
                        // non-empty package name.
                        if (task.getState() == -2
                                && !TextUtils.isEmpty(task.getPackageName())) {
                            Integer statue = foregroundPromptCounts.get(task.getPackageName());
                            if (statue == null) {
                                statue = 0;
                            }
                            //单个任务进行提示2次
                            if (statue < 2) {
                                TaskDialog taskDialog = new TaskDialog(activity);
                                taskDialog.show();
                                statue++;
                                foregroundPromptCounts.put(task.getPackageName(), statue);
                                // Returning after the first dialog limits each foreground event to
                                // one prompt. For example, a package at count 0 goes to 1 now,
                                // reaches 2 at the next qualifying event, and is skipped after
                                // that.
                                return;
                            }

                        }
                    }
                }
        }

    }
    /**
     * The contains check rejects duplicates, so registering the same listener twice still gives
     * one callback per change.
     */
    public void addTaskListener(TaskListener listener) {
        if (listener != null) {
            synchronized (this) {
                if (!taskListeners.contains(listener)) {
                    taskListeners.add(listener);
                }
            }
        }
    }

    public Collection<DownloadTask> getTasks() {
        synchronized (this) {
            // Returns the map's values view rather than a copy, so callers see later additions and
            // removals.
            return downloadTasks.values();
        }
    }

    /**
     * 应用安装结果
     */
    public void onPackageInstalled(String packageName) {
        synchronized (this) {
            // Every entry whose package equals packageName is handled, so several tasks for one
            // package each move to state 1 and each triggers callbacks and a statistics report.
            // TextUtils.equals treats two nulls as equal, so a null packageName matches tasks that
            // have no package name.
            Set<Map.Entry<String,DownloadTask>> entries = downloadTasks.entrySet();
            for (Map.Entry<String, DownloadTask> entry : entries) {
                DownloadTask config = entry.getValue();
                if (config != null && TextUtils.equals(config.getPackageName(), packageName)) {
                    String key = entry.getKey();
                    final DownloadTask task;
                    synchronized (this) {
                        task = downloadTasks.get(key);
                        if (task != null) {
                            task.setState(1);
                            ThreadUtils2.runOnMainThread(() -> {
                                for (TaskListener listener : taskListeners) {
                                    listener.onDownloadStateChanged(task);
                                }
                            });
                            reportStatistics(task.getAppName(), 1);
                        }
                    }

                    // This lookup uses packageName as the map key, so the refresh is posted only
                    // when a task is stored under a key equal to that package name.
                    if (downloadTasks.get(packageName) != null) {
                        ThreadUtils2.runOnMainThread(UiRefreshRunnable.INSTANCE);
                    }
                }
            }
        }
    }

    public void removeProgressListener(RewardDownloadCallback listener) {
        if (listener != null) {
            synchronized (this) {
                progressListeners.remove(listener);
            }
        }
    }

    /**
     * This list receives onRewardDataLoaded snapshots from addTask and removeTask.
     */
    private List<RewardDownloadCallback> progressListeners = new LinkedList<>();

    /**
     * Sends one tracked event holding the app name and a type label chosen by status. A status
     * other than -2, 1 or 2 keeps the default label; for example, onPackageInstalled passes 1,
     * which selects the second case.
     */
    private void reportStatistics(String appName, int status) {
        Map<String, String> map = new HashMap<>();
        map.put(StringDecoder.decode(""), appName);
        String type = StringDecoder.decode("");

        switch (status) {
            case -2:
                type = StringDecoder.decode("");
                break;
            case 1:
                type = StringDecoder.decode("");
                break;
            case 2:
                type = StringDecoder.decode("");
                break;
        }
        map.put(StringDecoder.decode(""), type);
        StatisticsAgent.getInstance(AdCoreConfig.getApplication()).track(StringDecoder.decode(""), map);
    }

    private ActionCallback noopCallback = new ActionCallback(){};


    /**
     * Uses the same duplicate check as addTaskListener, so each callback reaches a listener only
     * once.
     */
    public void addProgressListener(RewardDownloadCallback listener) {
        if (listener != null) {
            synchronized (this) {
                if (!progressListeners.contains(listener)) {
                    progressListeners.add(listener);
                }
            }
        }
    }

    /**
     * 移除任务监听
     */
    public void removeTaskListener(TaskListener listener) {
        // Removal takes the lock so it cannot interleave with additions. List.remove ignores a
        // listener that was never registered.
        if (listener != null) {
            synchronized (this) {
                taskListeners.remove(listener);
            }
        }
    }
}
