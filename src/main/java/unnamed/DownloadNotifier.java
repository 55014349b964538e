package unnamed;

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

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.xm.ark.R;
import com.xm.ark.adcore.ad.adsources.zhike_ad.data.AdPlanDto;
import com.xm.ark.adcore.ad.adsources.zhike_ad.download.AdDownloadManager;
import com.xm.ark.adcore.ad.adsources.zhike_ad.download.DownloadStatusDispatcher;
import com.xm.ark.adcore.ad.adsources.zhike_ad.download.ZhikeDownloadBean;
import com.xm.ark.adcore.installReminder.InstallReminderManager;
import com.xm.ark.adcore.installReminder.data.InstallAppData;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.solvotor.shortvideo.StringDecoder;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadNotifier {
    private static final String downloadAction;
    private static final String extraKey;
    private static volatile DownloadNotifier instance;
    private final Context appContext;
    private volatile boolean receiverRegistered;
    private Set<String> notifyKeys = new HashSet<>();
    private final Map<String, ZhikeDownloadBean> downloadBeans = new HashMap<>();
    private TaskEventListener downloadListener = new TaskEventListener() {
        @Override
        public void onPause(String key) {
            cancelNotification(DownloadNotifier.this, key);
            ZhikeDownloadBean bean = downloadBeans.get(key);
            if (bean != null) {
                StringDecoder.decode("");
                bean.getPackageName();
                InstallAppData installAdData = new InstallAppData();
                installAdData.setAdSource(StringDecoder.decode(""));
                installAdData.setPackageName(bean.getPackageName());
                installAdData.setFilePath(AdDownloadManager.getDownloadPath(bean.getDownloadUrl()));
                InstallReminderManager.getInstance().scan(installAdData);
                File file = new File(AdDownloadManager.getDownloadPath(bean.getDownloadUrl()));
                if (appContext != null && file.exists() && file.isFile()) {
                    StringDecoder.decode("");
                    bean.getPackageName();
                }
            }
        }


        @Override
        public void onProgress(String key, int percent, long userBean) {
            synchronized (downloadBeans) {
                ZhikeDownloadBean bean = downloadBeans.get(key);
                if (bean != null && System.currentTimeMillis() - bean.getLastUpdateTime() > 1000L) {
                    showNotification(DownloadNotifier.this, key);
                    bean.setLastUpdateTime(System.currentTimeMillis());
                }
            }
        }


        @Override
        public void onComplete(String key) {
            showNotification(DownloadNotifier.this, key);
            ZhikeDownloadBean bean = downloadBeans.get(key);
            if (bean != null) {
                StringDecoder.decode("");
                bean.getPackageName();
            }
        }

        @Override
        public void onError(String key) {
            cancelNotification(DownloadNotifier.this, key);
            ZhikeDownloadBean bean = downloadBeans.get(key);
            if (bean != null) {
                StringDecoder.decode("");
                bean.getPackageName();
            }
        }


        @Override
        public void onWarn(String key) {
            showNotification(DownloadNotifier.this, key);
            ZhikeDownloadBean bean = downloadBeans.get(key);
            if (bean != null) {
                StringDecoder.decode("");
                bean.getPackageName();
            }
        }
    };


    private long startTime = System.currentTimeMillis();

    private BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if (intent == null || intent.getAction() == null)
                return;
            String action = intent.getAction();
            if (action.hashCode() != 1526679004 || !action.equals(downloadAction))
                return;
            String key = intent.getStringExtra(extraKey);
            if (TextUtils.isEmpty(key))
                return;
            synchronized (downloadBeans) {
                if (!notifyKeys.contains(key))
                    return;
            }
            int status = AdDownloadManager.getDownloadStatus(key);
            if (status == FileDownloadStatus.paused) {
                startDownload(key, null, null, false);
            } else {
                AdDownloadManager.getInstance(context);
                if (!TextUtils.isEmpty(key)) {
                    com.liulishuo.filedownloader.FileDownloader.getImpl()
                            .pause(AdDownloadManager.getLocalFileSize(key));
                }
                showNotification(DownloadNotifier.this, key);
            }
        }

    };

    static {
        downloadAction = StringDecoder.decode("");
        extraKey = StringDecoder.decode("");
    }




    private Map<String, AdPlanDto> adPlans = new ConcurrentHashMap<>();

    private DownloadNotifier(Context context) {
        appContext = context.getApplicationContext();
    }

    public static DownloadNotifier getInstance(Context context) {
        if (instance == null)
            synchronized (DownloadNotifier.class) {
                if (instance == null)
                    instance = new DownloadNotifier(context);
            }
        return instance;
    }

    public boolean hasAdPlan(String pkgName) {
        AdPlanDto adPlan = adPlans.get(pkgName);
        if (adPlan != null) {
            StringDecoder.decode("");
            return true;
        }
        return false;
    }

    public void startDownload(String url, String title, String downloadStatusCallbackKey, boolean showNotification) {
        StringDecoder.decode("");
        StringDecoder.decode("");
        boolean added = false;
        synchronized (downloadBeans) {
            if (!downloadBeans.containsKey(url)) {
                downloadBeans.put(url, new ZhikeDownloadBean(url, title, downloadStatusCallbackKey));
                if (showNotification)
                    notifyKeys.add(url);
                added = true;
            }
        }
        if (added) {
            DownloadStatusDispatcher.getInstance().onDownloadStart(downloadStatusCallbackKey);
        }
        if (!receiverRegistered) {
            AdDownloadManager.getInstance(appContext).addListener(downloadListener);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(downloadAction);
            intentFilter.addCategory(appContext.getPackageName());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                appContext.registerReceiver(actionReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                appContext.registerReceiver(actionReceiver, intentFilter);
            }
            receiverRegistered = true;
        }
        if (AppUtils.isAppInstall(appContext, downloadStatusCallbackKey)) {
            AppUtils.launchApp(appContext, downloadStatusCallbackKey);
            StringDecoder.decode("");
        } else if (AdDownloadManager.isDownloaded(url)) {
            File file = new File(AdDownloadManager.getDownloadPath(url));
            AppUtils.gotoInstall(appContext, file);
            StringDecoder.decode("");
            InstallAppData installAdData = new InstallAppData();
            installAdData.setAdSource(StringDecoder.decode(""));
            installAdData.setPackageName(downloadStatusCallbackKey);
            installAdData.setFilePath(AdDownloadManager.getDownloadPath(url));
            InstallReminderManager.getInstance().scan(installAdData);
        } else {
            AdDownloadManager.getInstance(appContext).startDownload(url, title, false);
            ToastUtils.makeText(appContext, StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
        }
    }

    static void showNotification(DownloadNotifier notifier, String key) {
        synchronized (notifier.downloadBeans) {
            if (notifier.notifyKeys.contains(key)) {
                ZhikeDownloadBean bean = notifier.downloadBeans.get(key);
                if (bean != null)
                    try {
                        NotificationCompat.Builder builder = new NotificationCompat.Builder(notifier.appContext, StringDecoder.decode(""));
                        RemoteViews remoteViews = new RemoteViews(notifier.appContext.getPackageName(), R.layout.sceneadsdk_zhike_download_notification_layout);
                        builder.setAutoCancel(false)
                                .setCustomContentView(remoteViews)
                                .setWhen(notifier.startTime)
                                .setOngoing(false)
                                .setAutoCancel(true)
                                .setChannelId(StringDecoder.decode(""))
                                .setSmallIcon(android.R.drawable.stat_sys_download);
                        remoteViews.setTextViewText(R.id.download_name, bean.getAppName());
                        long totalSize = com.liulishuo.filedownloader.FileDownloader.getImpl().getTotal(AdDownloadManager.getLocalFileSize(key));
                        long currentSize = com.liulishuo.filedownloader.FileDownloader.getImpl().getSoFar(AdDownloadManager.getLocalFileSize(key));
                        remoteViews.setTextViewText(R.id.download_size_info, String.format(StringDecoder.decode(""),
                                DensityUtils.formatSize(currentSize, 1), DensityUtils.formatSize(totalSize, 1)));
                        int percent = AdDownloadManager.getDownloadPercent(key);
                        remoteViews.setProgressBar(R.id.download_notification_progressbar, 100, percent, false);
                        int status = AdDownloadManager.getDownloadStatus(key);
                        String btnName = StringDecoder.decode("");
                        String statusDescribe = StringDecoder.decode("");
                        if (status == FileDownloadStatus.paused) {
                            btnName = StringDecoder.decode("");
                            statusDescribe = StringDecoder.decode("");
                        }
                        remoteViews.setTextViewText(R.id.download_state, statusDescribe);
                        remoteViews.setTextViewText(R.id.pause_btn, btnName);
                        remoteViews.setOnClickPendingIntent(R.id.pause_btn, notifier.createPendingIntent(key));
                        Notification notification = builder.build();
                        NotificationManager notificationManager = (NotificationManager) notifier.appContext.getSystemService(StringDecoder.decode(""));
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            NotificationChannel notificationChannel = new NotificationChannel(StringDecoder.decode(""), StringDecoder.decode(""), NotificationManager.IMPORTANCE_LOW);
                            notificationChannel.enableVibration(false);
                            notificationManager.createNotificationChannel(notificationChannel);
                        }
                        int nid = AdDownloadManager.getLocalFileSize(key);
                        notificationManager.notify(nid, notification);
                        PushAutoTrackHelper.onNotify(notificationManager, nid, notification);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
            }
        }
    }

    static void cancelNotification(DownloadNotifier notifier, String key) {
        try {
            ((NotificationManager) notifier.appContext.getSystemService(StringDecoder.decode(""))).cancel(AdDownloadManager.getLocalFileSize(key));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private PendingIntent createPendingIntent(String key) {
        Intent intent = new Intent();
        intent.putExtra(extraKey, key);
        intent.setAction(downloadAction);
        intent.addCategory(appContext.getPackageName());
        int id = AdDownloadManager.getLocalFileSize(key) >> 2;
        PushAutoTrackHelper.hookIntentGetBroadcast(appContext, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(appContext, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, appContext, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return pendingIntent;
    }
}
