/*
 * Process-wide singleton that tracks downloaded but not yet installed apps, keyed by package name.
 * scan adds or drops an entry depending on whether the downloaded file exists, onInstalled drops
 * it, and getPendingApps returns a snapshot list.
 */
package com.xm.ark.adcore.installReminder;

import android.text.TextUtils;

import com.xm.ark.adcore.installReminder.data.InstallAppData;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 记录已下载、待安装的广告应用，用于安装提醒
 */
public class InstallReminderManager {

    private static final InstallReminderManager INSTANCE = new InstallReminderManager();

    /**
     * A concurrent map, so scan, onInstalled and reads can run on different threads. A second scan
     * for the same package replaces the earlier entry.
     */
    private final Map<String, InstallAppData> pending = new ConcurrentHashMap<>();

    public static InstallReminderManager getInstance() {
        return INSTANCE;
    }

    /**
     * 检查下载的安装包：文件存在时加入待安装提醒，不存在时移除
     */
    public void scan(InstallAppData data) {
        // Data without a package name is ignored because it has no key to store under.
        if (data == null || TextUtils.isEmpty(data.getPackageName())) {
            return;
        }
        String path = data.getFilePath();
        // isFile is false both for a missing path and for a directory, so either case removes the
        // entry.
        if (!TextUtils.isEmpty(path) && new File(path).isFile()) {
            pending.put(data.getPackageName(), data);
        } else {
            pending.remove(data.getPackageName());
        }
    }

    public void onInstalled(String packageName) {
        if (packageName != null) {
            pending.remove(packageName);
        }
    }

    /**
     * Returns a new list, so changing it does not touch the map. Its order follows the map's
     * iteration, not insertion.
     */
    public List<InstallAppData> getPendingApps() {
        return new ArrayList<>(pending.values());
    }
}
