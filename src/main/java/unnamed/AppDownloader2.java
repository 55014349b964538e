/*
 * Runs FileDownloader tasks keyed by package name and remembers, in private SharedPreferences, the
 * package names whose downloads completed. start puts the task in the map before starting it. The
 * finish listener removes that entry again and, on completion, adds the package name to the stored
 * set. cancel and close pause tasks and drop them from the map.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.liulishuo.filedownloader.util.FileDownloadHelper;
import com.solvotor.shortvideo.StringDecoder;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

// 网页应用下载：按包名管理 FileDownloader 任务，记录已下载完成的包名
class AppDownloader2 {
    private final Map<String, BaseDownloadTask> tasks = new ConcurrentHashMap<>();

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
    }

    Set<String> loadInstalledPackages(Context context) {
        if (context == null) {
            return null;
        }
        // The set returned by getStringSet must not be modified, so a copy is returned; a null
        // context gives null.
        return new HashSet<>(prefs(context).getStringSet(StringDecoder.decode(""), new HashSet<>()));
    }

    void start(String url, String path, String packageName, FileDownloadListener listener) {
        BaseDownloadTask task = FileDownloader.getImpl().create(url).setPath(path).setTag(packageName).setListener(listener);
        // The finish listener removes the map entry whatever the outcome, and only status
        // completed adds the package to the stored set.
        task.addFinishListener(t -> {
            tasks.remove(packageName);
            Context context = FileDownloadHelper.getAppContext();
            if (t.getStatus() == FileDownloadStatus.completed && context != null) {
                Set<String> set = loadInstalledPackages(context);
                set.add(packageName);
                prefs(context).edit().putStringSet(StringDecoder.decode(""), set).apply();
            }
        });
        // A second start with the same package name replaces the earlier map entry.
        tasks.put(packageName, task);
        task.start();
    }

    void cancel(String packageName) {
        BaseDownloadTask task = tasks.remove(packageName);
        if (task != null) {
            task.pause();
        }
    }

    void close() {
        for (BaseDownloadTask task : tasks.values()) {
            task.pause();
        }
        tasks.clear();
    }
}
