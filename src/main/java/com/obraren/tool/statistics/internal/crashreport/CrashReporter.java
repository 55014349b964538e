/*
 * Takes over the process-wide uncaught-exception handler and, while enabled, writes each crash's
 * stack trace and a memory dump to a private file, keeping only the newest few. It then tells the
 * user according to the chosen mode, either a notification built from resource ids in the config
 * Bundle or a toast thread, and finally passes the crash to whatever handler was installed before.
 * The shared singleton is set up in order: init stores the context and installs the handler,
 * enable turns reporting on, and setResources and setReportingInteractionMode may be called at any
 * time before a crash.
 */
package com.obraren.tool.statistics.internal.crashreport;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.obraren.tool.statistics.CrashReportConfigurer;
import com.solvotor.shortvideo.StringDecoder;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.Arrays;
import java.util.Comparator;

/**
 * 崩溃收集：接管未捕获异常，把堆栈和内存信息写入崩溃日志文件，按模式发通知或 toast 提示用户，再交给原来的处理器
 */
public class CrashReporter implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "CrashReporter";
    /**
     * Cap on kept log files; older ones beyond this count are deleted after each new write.
     */
    private static final int MAX_LOG_FILES = 5;
    /**
     * Milliseconds the crashing thread waits so the toast can appear before the previous handler
     * runs.
     */
    private static final long TIP_DURATION = 2000L;
    private static final String CHANNEL_ID = "crash_report";
    /**
     * Fixed id, so a newer crash notification replaces the earlier one instead of stacking.
     */
    private static final int NOTIFICATION_ID = 0x0C4A5;
    private static CrashReporter instance;

    Context context;
    /**
     * Holds resource ids keyed by CrashReportConfigurer keys; a key that is not there reads as 0
     * through getInt.
     */
    Bundle config = new Bundle();
    private ReportingInteractionMode mode = ReportingInteractionMode.SILENT;
    /**
     * Handler that was installed before init; it is null until init runs.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * False by default, so nothing is logged or shown until enable() is called.
     */
    private boolean enabled;

    /**
     * Lazily created on first call; synchronized so two threads cannot build two instances.
     */
    public static synchronized CrashReporter getInstance() {
        if (instance == null) {
            instance = new CrashReporter();
        }
        return instance;
    }

    public void setReportingInteractionMode(ReportingInteractionMode mode) {
        this.mode = mode;
    }

    public void setResources(Bundle resources) {
        // A null argument becomes an empty Bundle, so the later getInt and containsKey calls never
        // hit null.
        config = resources != null ? resources : new Bundle();
    }

    /**
     * Each call refreshes the context, but the handler is captured and replaced only once. A
     * second registration would store this object as its own previous handler, and every crash
     * would then recurse into itself.
     */
    public void init(Context context) {
        this.context = context;
        if (defaultHandler == null) {
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    public void enable() {
        enabled = true;
    }

    public void disable() {
        enabled = false;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // Logging and user notice need both enable() and init(); without them the crash only goes
        // on to the previous handler.
        if (enabled && context != null) {
            saveCrashLog(throwable);
            if (mode == ReportingInteractionMode.NOTIFICATION) {
                notifyCrash();
            } else if (mode == ReportingInteractionMode.TOAST) {
                // Which toast thread runs depends only on whether the config holds that key.
                Thread tip = config.containsKey(StringDecoder.decode("")) ? new ConfigToastThread(this) : new CrashTipToastThread(this);
                tip.start();
                // The toast runs on its own thread, so this thread sleeps to give it time; an
                // interrupt just cuts the wait short.
                try {
                    Thread.sleep(TIP_DURATION);
                } catch (InterruptedException ignored) {
                }
            }
        }
        // Called in every mode and also when reporting is off, so the earlier handler still sees
        // the crash; with none installed, this method simply returns.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        }
    }

    /**
     * 用配置里的图标和文字发一条崩溃通知
     */
    private void notifyCrash() {
        try {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager == null) {
                return;
            }
            // Android O and later need a channel before a notification can post; creating one that
            // already exists is harmless.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, TAG, NotificationManager.IMPORTANCE_DEFAULT));
            }
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                    .setSmallIcon(config.getInt(CrashReportConfigurer.iconKey, android.R.drawable.stat_notify_error))
                    .setAutoCancel(true);
            // 0 means the id was not configured, so the matching text is left unset rather than
            // looked up.
            int ticker = config.getInt(CrashReportConfigurer.tickerKey);
            int title = config.getInt(CrashReportConfigurer.titleKey);
            int text = config.getInt(CrashReportConfigurer.textKey);
            if (ticker != 0) {
                builder.setTicker(context.getText(ticker));
            }
            if (title != 0) {
                builder.setContentTitle(context.getText(title));
            }
            if (text != 0) {
                builder.setContentText(context.getText(text));
            }
            manager.notify(NOTIFICATION_ID, builder.build());
        } catch (Exception e) {
            CrashLog.error(TAG, e.getMessage(), e);
        }
    }

    /**
     * 写崩溃日志到单独的目录，只保留最近几份
     */
    File saveCrashLog(Throwable throwable) {
        // Logs go under the app's private files directory; if the folder cannot be made, null is
        // returned and nothing is written.
        File dir = new File(context.getFilesDir(), "crash");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, "crash-" + System.currentTimeMillis() + StringDecoder.decode(""));
        // If writing fails, null is returned before pruning, so old logs are kept.
        try (PrintWriter writer = new PrintWriter(new FileWriter(file))) {
            throwable.printStackTrace(writer);
            String memory = new MemoryInfoCollector(context).dump();
            if (memory != null) {
                writer.println(memory);
            }
        } catch (Exception e) {
            CrashLog.error(TAG, e.getMessage(), e);
            return null;
        }
        // Sorted newest first by modification time, then every entry from index MAX_LOG_FILES on
        // is deleted. With 7 logs, indexes 5 and 6, the two oldest, go, leaving 5. The file just
        // written is never deleted, even if its timestamp puts it past the cut.
        File[] logs = dir.listFiles(new LogFileFilter(this));
        if (logs != null && logs.length > MAX_LOG_FILES) {
            Arrays.sort(logs, new Comparator<File>() {
                @Override
                public int compare(File a, File b) {
                    return Long.compare(b.lastModified(), a.lastModified());
                }
            });
            for (int i = MAX_LOG_FILES; i < logs.length; i++) {
                if (!logs[i].equals(file)) {
                    logs[i].delete();
                }
            }
        }
        return file;
    }
}
