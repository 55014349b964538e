/*
 * A singleton around the FileDownloader library that downloads files to a path derived from the
 * URL, reports their status and shows a progress notification. startDownload creates a task whose
 * file path comes from getDownloadPath and whose listener is one shared DownloadStatusListener.
 * That listener reads listeners and pendingUrls under lock and calls back into showNotification
 * and cancelNotification. The static helpers rebuild the task id and path from the URL alone, so
 * they match a running task only because both sides use getDownloadPath. Only listeners added
 * through addListener before an event arrives hear that event.
 */
package com.xm.ark.adcore.ad.adsources.zhike_ad.download;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.ImageUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.DownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.xm.ark.R;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.base.common.IConstants;
import com.xm.ark.base.utils.FileUtil;
import com.xm.ark.base.utils.device.AppUtils;
import com.solvotor.shortvideo.StringDecoder;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import unnamed.Constants;
import unnamed.LogInitializer;
import unnamed.StringHelper;
import unnamed.TaskEventListener;

public class AdDownloadManager {

    /**
     * volatile so that the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile AdDownloadManager instance;

    /**
     * Created lazily by addListener and read by DownloadStatusListener while it holds lock; null
     * means no listener has been added yet.
     */
    List<TaskEventListener> listeners;
    /**
     * URLs whose downloads get a notification. startDownload appends here without a duplicate
     * check, so starting the same URL twice adds it twice.
     */
    ArrayList<String> pendingUrls = new ArrayList();
    /**
     * A zero-length array used only as the monitor that guards listeners and pendingUrls.
     */
    final byte[] lock = new byte[0];
    /**
     * Cached app icon, rebuilt by showNotification when it is missing or has been recycled.
     */
    private Bitmap appIconBitmap;
    final Context context;
    /**
     * Read once at construction and passed to setWhen for every notification.
     */
    private final long createdAt;
    /**
     * The single callback object shared by every task, created on the first startDownload.
     */
    private FileDownloadListener downloadTask;

    private AdDownloadManager(Context context) {
        // The application context is kept so the long-lived singleton does not hold on to an
        // Activity.
        this.context = context.getApplicationContext();

        LogInitializer.init(this.context.getApplicationContext());
        final int maxParallelRunningCount = 100;

        // Callbacks are batched to the UI thread every 100 ms, and sub-packages are handled 100 at
        // a time.
        FileDownloader.setGlobalPost2UIInterval(maxParallelRunningCount);
        FileDownloader.setGlobalHandleSubPackageSize(100);

        // The service is bound only when it is not already connected; once it is bound, the
        // network thread count is capped at 5.
        if (!FileDownloader.getImpl().isServiceConnected()) {
            FileDownloader.getImpl().bindService(new Runnable() {
                @Override
                public void run() {
                    FileDownloader.getImpl().setMaxNetworkThreadCount(5);
                }
            });
        }
        this.createdAt = SystemClock.currentThreadTimeMillis();
        AdCoreConfig.initAdCore(context);
    }

    public static int getLocalFileSize(String url) {
        // The value from Constants.generateId for the URL and its local path; getDownloadStatus
        // and getDownloadPercent pass it to FileDownloader as the task id.
        return Constants.generateId(url, getDownloadPath(url));
    }

    public static boolean isDownloaded(String s) {
        // An empty URL maps to the path "", and File("").exists() returns false for it.
        return new File(getDownloadPath(s)).exists();
    }


    /**
     * Only the first caller's context is used; later contexts are ignored.
     */
    public static AdDownloadManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AdDownloadManager.class) {
                if (instance == null) {
                    instance = new AdDownloadManager(context);
                }
            }
        }
        return instance;
    }

    public static int getDownloadStatus(String url) {
        return FileDownloader.getImpl().getStatus(getLocalFileSize(url), getDownloadPath(url));
    }

    /**
     * Static and given the manager explicitly. DownloadStatusListener calls it while holding the
     * manager's lock.
     */
    static void showNotification(AdDownloadManager downloadManager, BaseDownloadTask task) {
        try {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(downloadManager.context, StringDecoder.decode(""));
            RemoteViews notificationView = new RemoteViews(downloadManager.context.getPackageName(),
                    R.layout.sceneadsdk_download_notification_layout);
            builder.setAutoCancel(false)
                    .setCustomContentView(notificationView)
                    .setWhen(downloadManager.createdAt).setOngoing(false).setAutoCancel(true)
                    .setChannelId(StringDecoder.decode(""))
                    .setSmallIcon(android.R.drawable.stat_sys_download);


            int speed = 0;
            // Status 3 is the progress state in FileDownloadStatus; in any other state the speed
            // shows as 0.
            if (task.getStatus() == 3) {
                speed = task.getSpeed();
            }
            long total = task.getLargeFileTotalBytes();
            long soFar = task.getLargeFileSoFarBytes();
            int percent = 0;
            // The guard avoids dividing by zero or a negative total while the size is unknown. For
            // example, 512 of 2048 bytes gives 25.
            if (total > 0 && soFar > 0) {
                percent = (int) (100 * soFar / total);
            }

            notificationView.setTextViewText(R.id.sceneadsdk_download_notification_title, String.format(downloadManager.context.getResources().getString(R.string.sceneadsdk_download_notification_title), task.getTag()));
            Bitmap icon = null;
            // This uses a different monitor from lock, so the icon is built at most once even when
            // two callbacks race. If the app icon can't be loaded, icon stays null.
            synchronized (downloadManager) {
                if (downloadManager.appIconBitmap == null || downloadManager.appIconBitmap.isRecycled()) {
                    Drawable appIconDrawable = AppUtils.getAppIcon(downloadManager.context, downloadManager.context.getPackageName());
                    if (appIconDrawable != null) {
                        downloadManager.appIconBitmap = ImageUtils.drawable2Bitmap(appIconDrawable);
                    }
                }
                icon = downloadManager.appIconBitmap;
            }
            notificationView.setImageViewBitmap(R.id.sceneadsdk_download_notification_app_icon, icon);
            // getSpeed reports KB/s, so it is multiplied by 1024 to give convertStorage a byte
            // count.
            notificationView.setTextViewText(R.id.sceneadsdk_download_notification_speed, String.format(StringDecoder.decode(""), FileUtil.convertStorage(speed * 1024)));
            notificationView.setProgressBar(R.id.sceneadsdk_download_notification_progressbar, 100, percent, false);
            notificationView.setTextViewText(R.id.sceneadsdk_download_notification_progress, String.format( StringDecoder.decode(""), FileUtil.convertStorage(soFar), FileUtil.convertStorage(total)));
            Notification notification = builder.build();
            NotificationManager notificationManager = (NotificationManager) downloadManager.context.getSystemService(StringDecoder.decode(""));
            // Creating a channel that already exists keeps the user's settings for it, so
            // repeating this on each update changes nothing the user chose.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // CHANNEL_ID：通道名称，通道的注册名称，用于存储设置的唯一id
                NotificationChannel notificationChannel = new NotificationChannel(StringDecoder.decode(""), StringDecoder.decode(""), NotificationManager.IMPORTANCE_LOW);
                notificationChannel.enableVibration(false);
                notificationManager.createNotificationChannel(notificationChannel);
            }
            // Using the task id as the notification id makes each update replace the same
            // notification, and it lets cancelNotification remove it.
            int notifyId = task.getId();
            notificationManager.notify(notifyId, notification);
            PushAutoTrackHelper.onNotify(notificationManager, notifyId, notification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static boolean isDownloadActive(String url) {
        int downloadStatus = getDownloadStatus(url);
        // These are FileDownloadStatus pending (1), started (6), connected (2) and progress (3).
        // Paused, error, completed and unknown all count as inactive.
        return downloadStatus == 1
                || downloadStatus == 6
                || downloadStatus == 2
                || downloadStatus == 3;
    }

    static void cancelNotification(AdDownloadManager downloadManager, BaseDownloadTask task) {
        try {
            NotificationManager notificationManager = (NotificationManager) downloadManager.context.getSystemService(StringDecoder.decode(""));
            // Uses the same task id that showNotification posted under.
            notificationManager.cancel(task.getId());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static int getDownloadPercent(String url) {
        long soFarBytes = FileDownloader.getImpl().getSoFar(getLocalFileSize(url));
        long totalBytes = FileDownloader.getImpl().getTotal(getLocalFileSize(url));
        // Returns 0 while either byte count is unknown. For example, 300 of 1200 bytes gives 25.
        if (totalBytes <= 0 || soFarBytes <= 0) {
            return 0;
        }
        int percent = (int) (soFarBytes * 100 / totalBytes);
        return percent;
    }

    // Local file path: download folder, hex digest of the url, then the url's suffix
    public static String getDownloadPath(String fetchUrl) {
        String fileHash = "";
        // A null or empty URL yields an empty path, which isDownloaded treats as missing.
        if (TextUtils.isEmpty(fetchUrl)) {
            return "";
        }
        String[] split = fetchUrl.split(StringDecoder.decode(""));
        String suffix = "";
        // A suffix is added only when the separator occurs. It is the decoded prefix plus the last
        // piece after the separator.
        if (split.length > 1) {
            suffix = StringDecoder.decode("") + split[split.length - 1];
        }
        StringBuilder pathBuilder = new StringBuilder().append(IConstants.Path.DOWNLOAD_APP_PATH).append(File.separator);
        try {
            // The digest runs over the URL's UTF-8 bytes, so the same URL always maps to the same
            // file name.
            byte[] digest = MessageDigest.getInstance("").digest(fetchUrl.getBytes("UTF-8"));
            StringBuilder hexBuilder = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff turns the signed byte into 0 to 255. A single hex digit gets a leading
                // zero, so byte 0x0a becomes "0a" and every byte takes two characters.
                String hex = Integer.toHexString(b & 0xff);
                if (hex.length() == 1) {
                    hexBuilder.append("0");
                }
                hexBuilder.append(hex);
            }
            fileHash = hexBuilder.toString();
        } catch (GeneralSecurityException | UnsupportedEncodingException e) {
            // the hash part stays empty
        }
        return StringHelper.appendTwo(pathBuilder, fileHash, suffix);
    }


    /**
     * Both the lazy list creation and the duplicate check happen under lock, so concurrent callers
     * can't add the same listener twice.
     */
    public void addListener(TaskEventListener listener) {
        synchronized (this.lock) {
            if (this.listeners == null) {
                this.listeners = new ArrayList<>();
            }

            if (!this.listeners.contains(listener)) {
                this.listeners.add(listener);
            }
        }
    }

    /**
     * The path argument becomes the task tag, which showNotification formats into the title. The
     * file always goes to getDownloadPath(url).
     */
    public void startDownload(String url, String path, boolean registerStatusListener) {
        if (downloadTask == null) {
            downloadTask = new DownloadStatusListener(this);
        }

        BaseDownloadTask task = FileDownloader.getImpl().create(url);
        String filePath = getDownloadPath(url);
        // This local variable shadows the field, which is why the listener is passed as
        // this.downloadTask.
        DownloadTask downloadTask = (DownloadTask) task;
        downloadTask.setPath(filePath);
        downloadTask.setTag(path);
        // Forces a fresh download even when a finished file already exists at that path.
        downloadTask.setForceReDownload(true);
        downloadTask.setListener(this.downloadTask);
        downloadTask.start();

        // Only URLs added here get notifications from DownloadStatusListener.
        if (registerStatusListener) {
            synchronized (this.lock) {
                pendingUrls.add(url);
            }
        }

    }

}
