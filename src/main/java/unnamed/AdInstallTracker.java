/*
 * Records app installs that follow ad clicks and reports each one as an install statistic. track()
 * stores a pending entry per package name in a concurrent map, which the constructor first fills
 * from JSON saved in MMKV. postSaveTask starts a HandlerThread on first use and queues
 * persistPending to run at once. persistPending drops expired entries and uploads install
 * statistics for packages now installed. It then saves what is left to MMKV on a cached executor
 * and runs itself again every 60 seconds while entries remain. Both start() and track() do nothing
 * unless the install-statistics switch in AdCoreConfig is on.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.tencent.mmkv.MMKV;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.base.utils.MMKVUtils;
import com.xm.ark.base.utils.thread.CommonCachedExecutors;
import com.solvotor.shortvideo.StringDecoder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告点击后下载安装上报管理类
 */
public class AdInstallTracker {

    private static final String logTag = StringDecoder.decode("");
    private static final String cacheKey;
    /**
     * Keyed by package name, so a second click for the same package replaces the earlier entry. A
     * concurrent map lets track() add entries on the caller's thread while persistPending scans
     * the map on the work thread.
     */
    private final Map<String, TrackedInstall> pendingInstalls = new ConcurrentHashMap<>();
    private final MMKV mmkv = MMKVUtils.mmkvWithID(StringDecoder.decode(""));
    /**
     * Created on the first postSaveTask call and then reused for the life of the singleton.
     */
    private DelayedWorkThread workThread;

    static {
        StringDecoder.decode("");
        cacheKey = StringDecoder.decode("");
    }

    /**
     * Restores entries saved earlier. A missing or empty string leaves the map empty, and a null
     * parse result is ignored.
     */
    AdInstallTracker(PendingInstallsTypeToken requestBuilder) {
        // 从MMKV恢复数据
        String json = mmkv.decodeString(StringDecoder.decode(""));
        if (!TextUtils.isEmpty(json)) {
            Map<String, TrackedInstall> map = GsonUtils.fromJson(json, new PendingInstallsTypeToken(this).getType());
            if (map != null) {
                pendingInstalls.putAll(map);
            }
        }
    }

    /**
     * startThread must run before postTask, because startThread is what creates the handler
     * postTask uses. Nothing is queued while the map is empty.
     */
    private void postSaveTask() {
        if (workThread == null) {
            workThread = new DelayedWorkThread(this::persistPending);
            DelayedWorkThread.startThread(workThread);
        }
        if (!pendingInstalls.isEmpty()) {
            StringDecoder.decode("");
            // Delay 0 runs persistPending as soon as the work thread is free. postTask first
            // clears anything already queued, so calls in quick succession still give one run.
            DelayedWorkThread.postTask(workThread, 0);
        }
    }

    public static AdInstallTracker getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Resumes the periodic check for entries restored from storage, which otherwise would wait for
     * the next track() call.
     */
    public void start() {
        // 检查开关
        if (!AdCoreConfig.getParams().isEnableAdClickStatisticsInstall()) {
            StringDecoder.decode("");
            return;
        }

        if (pendingInstalls.isEmpty()) {
            StringDecoder.decode("");
            return;
        }
        postSaveTask();
    }

    public void track(AdClickRecord adClickRecord) {
        // 检查开关
        if (!AdCoreConfig.getParams().isEnableAdClickStatisticsInstall()) {
            StringDecoder.decode("");
            return;
        }

        // 检查参数有效性
        if (adClickRecord == null) {
            return;
        }
        TrackedInstall trackedInstall = new TrackedInstall();
        String packageName = adClickRecord.getPackageName();
        // Skipped when the package is already installed at click time, since no later install
        // could be credited to this click.
        if (AppUtils.isAppInstalled(packageName)) {
            StringDecoder.decode("");
            return;
        }

        trackedInstall.setPackageName(packageName);
        trackedInstall.setTimestamp(adClickRecord.getTimestamp());
        // The ad bean is stored as JSON so it survives MMKV persistence and can be parsed back
        // into a StatisticsAdBean when the install is seen.
        trackedInstall.setAdData(GsonUtils.toJson(adClickRecord.bean));
        pendingInstalls.put(packageName, trackedInstall);
        postSaveTask();
    }

    public void persistPending() {
        if (pendingInstalls.isEmpty()) {
            StringDecoder.decode("");
            return;
        }

        StringDecoder.decode("");
        if (AdCoreConfig.isDebug()) {
            String str = StringDecoder.decode("") + pendingInstalls;
        }

        // 检查当前正在跟踪的数据项
        Iterator<String> iterator = pendingInstalls.keySet().iterator();
        // Keys to drop are collected here and removed only after the scan ends.
        ArrayList<String> tempList = new ArrayList<>();
        while (iterator.hasNext()) {
            String pkg = iterator.next();
            // Expired entries are dropped without any report.
            if (pendingInstalls.get(pkg).isExpired()) {
                // 如果当前要跟踪的包已过期，则直接移除
                StringDecoder.decode("");
                tempList.add(pkg);
                continue;
            }
            // An installed package is reported once with install set to true and then removed. An
            // entry with null ad data is removed without a report.
            if (AppUtils.isAppInstalled(pkg)) {
                StringDecoder.decode("");
                String json = pendingInstalls.get(pkg).getAdData();
                if (json != null) {
                    StatisticsAdBean statisticsAdBean = GsonUtils.fromJson(json, StatisticsAdBean.class);
                    statisticsAdBean.setInstall(true);
                    AdConstants2.uploadStatistics(statisticsAdBean);
                }
                tempList.add(pkg);
            } else {
                StringDecoder.decode("");
            }
        }

        // 从待跟踪列表里删除
        for (String pkg : tempList) {
            pendingInstalls.remove(pkg);
        }

        // 存储新的数据
        CommonCachedExecutors.getInstance().execute(() -> mmkv.encode(cacheKey, GsonUtils.toJson(pendingInstalls)));

        // 继续推送一个60s倒计时的任务到工作线程里，继续定时检查
        if (!pendingInstalls.isEmpty()) {
            StringDecoder.decode("");
            // 60 * 1000 = 60000 ms between checks. When the map becomes empty nothing is queued,
            // and the next track() call restarts the cycle through postSaveTask.
            DelayedWorkThread.postTask(workThread, 60 * 1000);
        } else {
            StringDecoder.decode("");
        }
    }


    /**
     * A HandlerThread that runs one fixed Runnable. Every post replaces any earlier pending post.
     */
    private static class DelayedWorkThread extends HandlerThread {
        private Handler handler;
        private final Runnable task;

        public DelayedWorkThread(Runnable task) {
            super(StringDecoder.decode(""));
            this.task = task;
        }

        static void startThread(DelayedWorkThread thread) {
            thread.start();
            // getLooper() blocks until the started thread has its looper ready, so the handler can
            // be built right after start().
            if (thread.handler == null) {
                thread.handler = new Handler(thread.getLooper());
            }
        }

        static void postTask(DelayedWorkThread thread, long delay) {
            // Clears all pending posts on this handler before queuing the task again, so at most
            // one run is ever waiting.
            thread.handler.removeCallbacksAndMessages(null);
            thread.handler.postDelayed(thread.task, delay);
        }
    }

    /**
     * The holder class is initialized on the first getInstance() call, and JVM class
     * initialization builds the instance only once.
     */
    private static class SingletonHolder {
        private static final AdInstallTracker INSTANCE = new AdInstallTracker(null);
    }
}
