package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.solvotor.shortvideo.StringDecoder;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 应用墙的下载：按包名下载安装包，记下经此下载过的包名
 */
final class AppDownloader2 {
    private static final String PREFS_NAME = StringDecoder.decode("");
    private static final String KEY_PACKAGES = StringDecoder.decode("");

    private final Map<String, Integer> tasks = new ConcurrentHashMap<>();

    void start(String url, String path, String packageName, FileDownloadListener listener) {
        BaseDownloadTask task = FileDownloader.getImpl().create(url).setPath(path).setTag(packageName).setListener(listener);
        tasks.put(packageName, task.start());
        Context context = com.blankj.utilcode.util.Utils.getApp();
        Set<String> packages = loadInstalledPackages(context);
        packages.add(packageName);
        prefs(context).edit().putStringSet(KEY_PACKAGES, packages).apply();
    }

    void cancel(String packageName) {
        Integer id = tasks.remove(packageName);
        if (id != null) {
            FileDownloader.getImpl().pause(id);
        }
    }

    Set<String> loadInstalledPackages(Context context) {
        return context == null ? null : new HashSet<>(prefs(context).getStringSet(KEY_PACKAGES, new HashSet<>()));
    }

    void close() {
        for (String packageName : tasks.keySet()) {
            cancel(packageName);
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
