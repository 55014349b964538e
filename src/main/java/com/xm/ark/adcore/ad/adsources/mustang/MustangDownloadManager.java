/*
 * Runs ad-driven app downloads and keeps an optional progress notification for each download,
 * keyed by download URL. startDownloadTask records one bean per URL, adding it to notifySet when a
 * notification is wanted, and registers the shared download listener and the notification-button
 * receiver once. It then launches an installed app, opens the installer for a finished file, or
 * starts a download. Listener events refresh or cancel the notification and send statistics, while
 * the receiver toggles pause and resume.
 */
package com.xm.ark.adcore.ad.adsources.mustang;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.liulishuo.filedownloader.FileDownloader;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.xm.ark.R;
import com.xm.ark.adcore.ad.adsources.zhike_ad.data.AdPlanDto;
import com.xm.ark.adcore.ad.adsources.zhike_ad.download.AdDownloadManager;
import com.xm.ark.adcore.ad.adsources.zhike_ad.download.DownloadUrlRegistry;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.adcore.core.launch.strategy.data.CommonAdDownloadInfo;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.solvotor.shortvideo.StringDecoder;

import java.io.File;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.AdConstants2;
import unnamed.DensityUtils;
import unnamed.TaskEventListener;

public class MustangDownloadManager {

    /**
     * Built lazily by getInstance with double-checked locking; volatile makes the fully built
     * object visible to other threads.
     */
    private static volatile MustangDownloadManager instance;
    private static final String downloadAction = StringDecoder.decode("");
    private static final String extraKey = StringDecoder.decode("");
    private final Context appContext;
    /**
     * Set by the first startDownloadTask after registration, so later tasks skip registering the
     * listener and receiver again.
     */
    private volatile boolean receiverRegistered;
    /**
     * URLs whose downloads show a notification; this is a plain HashSet, so each access here is
     * inside synchronized (downloadBeans).
     */
    private Set<String> notifySet = new HashSet<>();
    /**
     * One bean per download URL, added only when the URL is not already present.
     */
    private final Map<String, MustangDownloadBean> downloadBeans = new ConcurrentHashMap<>();

    /**
     * Shared by every download; each callback gets the download path and does nothing beyond
     * notification handling for paths with no recorded bean.
     */
    private TaskEventListener downloadListener = new TaskEventListener() {
        @Override
        public void onPause(String path) {
            cancelNotification(MustangDownloadManager.this, path);
            MustangDownloadBean downloadBean = downloadBeans.get(path);
            if (downloadBean != null) {
                StringDecoder.decode("");
                downloadBean.getPackageName();

                // If the complete file is already on disk at pause time, both the
                // download-finished and the install-start statistics are sent.
                File file = new File(AdDownloadManager.getDownloadPath(downloadBean.getDownloadUrl()));
                if (appContext != null && file.exists() && file.isFile()) {
                    StringDecoder.decode("");
                    downloadBean.getPackageName();
                    AdPlanDto adPlanDto = downloadBean.getAdPlanDto();
                    if (adPlanDto != null) {
                        AdConstants2.trackDownloadFinished(adPlanDto.getStatisticsAdBean());
                        AdConstants2.trackInstallStart(adPlanDto.getStatisticsAdBean());
                    }
                }
            }
        }

        @Override
        public void onProgress(String path, int progress, long fileBytes) {
            // Holding the lock makes the time check and its update atomic, so two progress events
            // cannot both refresh within one window.
            synchronized (downloadBeans) {
                MustangDownloadBean downloadBean = downloadBeans.get(path);
                if (downloadBean != null) {
                    // For example, with the last update at 10000 ms, an event at 10800 ms is
                    // skipped and one at 11001 ms refreshes and stores the new time.
                    long now = System.currentTimeMillis();
                    // Refresh the notification at most once per second
                    if (now - downloadBean.getLastUpdateTime() > 1000) {
                        updateNotification(MustangDownloadManager.this, path);
                        downloadBean.setLastUpdateTime(System.currentTimeMillis());
                    }
                }
            }
        }

        @Override
        public void onComplete(String path) {
            // The notification is refreshed, not cancelled, so the final progress stays visible.
            updateNotification(MustangDownloadManager.this, path);

            MustangDownloadBean downloadBean = downloadBeans.get(path);
            if (downloadBean != null) {
                StringDecoder.decode("");
                downloadBean.getPackageName();
            }

        }

        @Override
        public void onError(String path) {
            // A failed download loses its notification but keeps its bean, so a later start for
            // the same URL is not treated as a new task.
            cancelNotification(MustangDownloadManager.this, path);

            MustangDownloadBean downloadBean = downloadBeans.get(path);
            if (downloadBean != null) {
                StringDecoder.decode("");
                downloadBean.getPackageName();
            }
        }

        @Override
        public void onWarn(String path) {
            updateNotification(MustangDownloadManager.this, path);

            MustangDownloadBean downloadBean = downloadBeans.get(path);
            if (downloadBean != null) {
                StringDecoder.decode("");
                downloadBean.getPackageName();
                AdPlanDto adPlanDto = downloadBean.getAdPlanDto();
                if (adPlanDto != null) {
                    AdConstants2.trackDownloadStart(adPlanDto.getStatisticsAdBean());
                }
            }
        }
    };


    /**
     * Taken at construction and used as the when time of every notification.
     */
    private long startTime = System.currentTimeMillis();

    // Handles the pause/resume button of the download notification
    private BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            // Broadcasts without an action are ignored, and only paths in notifySet are acted on.
            if (intent == null || intent.getAction() == null) {
                return;
            }

            String action = intent.getAction();
            if (action.equals(StringDecoder.decode(""))) {
                String path = intent.getStringExtra(StringDecoder.decode(""));
                if (!TextUtils.isEmpty(path) && isNotifiedPath(path)) {
                    // Status -2 is treated as paused, as in updateNotification: a paused download
                    // is started again, and any other state is paused and its notification
                    // redrawn.
                    if (AdDownloadManager.getDownloadStatus(path) == -2) { // paused
                        // The path already has a bean, so restarting adds no bean and leaves
                        // notification membership unchanged.
                        restartDownload(path, null, null);
                    } else {
                        AdDownloadManager.getInstance(context);
                        if (!TextUtils.isEmpty(path)) {
                            // The int from getLocalFileSize serves as the downloader task id here
                            // and as the notification id elsewhere, so pausing, progress lookups
                            // and notifications all use one number.
                            FileDownloader.getImpl().pause(AdDownloadManager.getLocalFileSize(path));
                        }
                        updateNotification(MustangDownloadManager.this, path);
                    }
                }
            }
        }
    };


    private MustangDownloadManager(Context context) {
        appContext = context.getApplicationContext();
    }

    private boolean isNotifiedPath(String path) {
        synchronized (downloadBeans) {
            return notifySet.contains(path);
        }
    }

    public static MustangDownloadManager getInstance(Context context) {
        if (instance == null) {
            synchronized (MustangDownloadManager.class) {
                if (instance == null) {
                    instance = new MustangDownloadManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Removes the first bean whose package matches, sends its installed statistic and returns
     * true, or returns false if none match; packageName must not be null. The key view of a
     * ConcurrentHashMap allows removal during iteration.
     */
    public boolean removeByPackageName(String packageName) {
        Set<String> urls = downloadBeans.keySet();
        for (String url : urls) {
            MustangDownloadBean downloadBean = downloadBeans.get(url);
            if (downloadBean != null && packageName.equals(downloadBean.getPackageName())) {
                AdPlanDto adPlanDto = downloadBean.getAdPlanDto();
                if (adPlanDto != null) {
                    AdConstants2.trackInstalled(adPlanDto.getStatisticsAdBean());
                }
                downloadBeans.remove(url);
                return true;
            }
        }

        StringDecoder.decode("");
        return false;
    }

    /**
     * The plan and its download info must be non-null; the URL, name, package and notify flag all
     * come from that info.
     */
    public void download(AdPlanDto adPlan) {
        CommonAdDownloadInfo commonAdDownloadInfo = adPlan.getCommonAdDownloadInfo();
        startDownloadTask(commonAdDownloadInfo.getDownloadUrl(), commonAdDownloadInfo.getAppName(), commonAdDownloadInfo.getPackageName(), commonAdDownloadInfo.isNeedNotify(), adPlan);
    }

    /**
     * path is the download URL and the map key. Only the first call for a URL creates a bean and
     * decides on notification; later calls keep the original name, package, plan and notify
     * choice.
     */
    private void startDownloadTask(String path, String appName, String packageName, boolean notify, AdPlanDto adPlanDto) {
        StringDecoder.decode("");
        StringDecoder.decode("");
        boolean isNewTask = false;
        synchronized (downloadBeans) {
            if (!downloadBeans.containsKey(path)) {
                downloadBeans.put(path, new MustangDownloadBean(path, appName, packageName, adPlanDto));
                if (notify) {
                    notifySet.add(path);
                }
                isNewTask = true;
            }
        }

        if (isNewTask) {
            DownloadUrlRegistry.getInstance().addUrl(packageName);
        }

        // On first use this initialises the ad core, attaches the shared listener and registers
        // the button receiver.
        if (!receiverRegistered) {
            AdCoreConfig.initAdCore(appContext);
            AdDownloadManager.getInstance(appContext).addListener(downloadListener);
            IntentFilter actionFilter = new IntentFilter();
            actionFilter.addAction(downloadAction);
            // With the app's package as a category, a broadcast must carry that category to match
            // the filter, and createActionIntent adds it.
            actionFilter.addCategory(appContext.getPackageName());
            // From API level TIRAMISU the receiver is registered as not exported, so broadcasts
            // from other apps do not reach it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                appContext.registerReceiver(actionReceiver, actionFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                appContext.registerReceiver(actionReceiver, actionFilter);
            }
            receiverRegistered = true;
        }

        // An app that is already installed is launched instead of downloaded, and the method stops
        // there.
        if (AppUtils.isAppInstall(appContext, packageName)) {
            AppUtils.launchApp(appContext, packageName);
            StringDecoder.decode("");
            return;
        }

        // A finished file goes straight to the installer with an install-start statistic, with no
        // new download.
        if (AdDownloadManager.isDownloaded(path)) {
            File file = new File(AdDownloadManager.getDownloadPath(path));
            AppUtils.gotoInstall(appContext, file);
            StringDecoder.decode("");
            AdConstants2.trackInstallStart(adPlanDto.getStatisticsAdBean());
            return;
        }

        AdDownloadManager.getInstance(appContext).startDownload(path, appName, false);
        ToastUtils.makeText(appContext, StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
    }

    /**
     * Passes only the path on, so it relies on the bean recorded by an earlier start for that URL.
     */
    public void restartDownload(String path, String appName, String packageName) {
        startDownloadTask(path, null, null, false, null);
    }


    /**
     * Redraws one path's notification from the downloader's current state, and only if the path is
     * in notifySet and has a bean. It runs under the downloadBeans lock, and any exception while
     * building or posting is caught and printed.
     */
    static void updateNotification(MustangDownloadManager manager, String path) {
        synchronized (manager.downloadBeans) {
            if (!manager.notifySet.contains(path)) {
                return;
            }

            MustangDownloadBean downloadBean = manager.downloadBeans.get(path);
            if (downloadBean != null) {
                try {
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(manager.appContext, StringDecoder.decode(""));
                    RemoteViews remoteViews = new RemoteViews(manager.appContext.getPackageName(), R.layout.sceneadsdk_zhike_download_notification_layout);
                    builder.setAutoCancel(false).setCustomContentView(remoteViews).setWhen(manager.startTime).setOngoing(false).setAutoCancel(true).setChannelId(StringDecoder.decode("")).setSmallIcon(android.R.drawable.stat_sys_download);

                    remoteViews.setTextViewText(R.id.download_name, downloadBean.getAppName());

                    long totalSize = FileDownloader.getImpl().getTotal(AdDownloadManager.getLocalFileSize(path));
                    long currentSize = FileDownloader.getImpl().getSoFar(AdDownloadManager.getLocalFileSize(path));
                    remoteViews.setTextViewText(R.id.download_size_info, String.format(StringDecoder.decode(""), DensityUtils.formatSize(currentSize, 1), DensityUtils.formatSize(totalSize, 1)));
                    int percent = AdDownloadManager.getDownloadPercent(path);
                    // The bar's maximum is 100, so the percent is taken as 0 to 100; for example
                    // 37 fills 37 percent of the bar.
                    remoteViews.setProgressBar(R.id.download_notification_progressbar, 100, percent, false);
                    int status = AdDownloadManager.getDownloadStatus(path);
                    String downloadBtnText = StringDecoder.decode("");
                    String downloadStateText = StringDecoder.decode("");
                    // Paused downloads get the alternate button and state texts; every other
                    // status keeps the defaults.
                    if (status == -2) { // paused
                        downloadBtnText = StringDecoder.decode("");
                        downloadStateText = StringDecoder.decode("");
                    }

                    remoteViews.setTextViewText(R.id.download_state, downloadStateText);
                    remoteViews.setTextViewText(R.id.pause_btn, downloadBtnText);
                    remoteViews.setOnClickPendingIntent(R.id.pause_btn, manager.createActionIntent(path));
                    Notification notification = builder.build();
                    NotificationManager notificationManager = (NotificationManager) manager.appContext.getSystemService(StringDecoder.decode(""));
                    // Channels exist only from API level O; creating a channel that already exists
                    // adds no duplicate, so it can run on every update.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        NotificationChannel channel = new NotificationChannel(StringDecoder.decode(""), StringDecoder.decode(""), NotificationManager.IMPORTANCE_LOW);
                        channel.enableVibration(false);
                        notificationManager.createNotificationChannel(channel);
                    }
                    // cancelNotification uses the same id, so posting replaces this download's
                    // previous notification instead of adding another.
                    int notifyId = AdDownloadManager.getLocalFileSize(path);
                    notificationManager.notify(notifyId, notification);
                    PushAutoTrackHelper.onNotify(notificationManager, notifyId, notification);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Builds the pause-button broadcast, carrying the path under extraKey with this app's action,
     * category and explicit package.
     */
    private PendingIntent createActionIntent(String path) {
        Intent intent = new Intent();
        intent.putExtra(extraKey, path);
        intent.setAction(downloadAction);
        intent.addCategory(appContext.getPackageName());
        intent.setPackage(appContext.getPackageName());
        // The request code is the task id shifted right by two, for example id 40 gives 10.
        int requestCode = AdDownloadManager.getLocalFileSize(path) >> 2;
        // FLAG_UPDATE_CURRENT refreshes the extras of a matching PendingIntent, and FLAG_IMMUTABLE
        // stops the sent intent from being altered.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        PushAutoTrackHelper.hookIntentGetBroadcast(appContext, requestCode, intent, flags);
        PendingIntent hookBroadcast = PendingIntent.getBroadcast(appContext, requestCode, intent, flags);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(hookBroadcast, appContext, requestCode, intent, flags);
        return hookBroadcast;
    }

    /**
     * Removes the notification using the id it was posted with; failures are caught and printed.
     */
    static void cancelNotification(MustangDownloadManager manager, String path) {
        try {
            NotificationManager notificationManager = (NotificationManager) manager.appContext.getSystemService(StringDecoder.decode(""));
            notificationManager.cancel(AdDownloadManager.getLocalFileSize(path));
        } catch (Exception e) {

            e.printStackTrace();
        }
    }
}
