/*
 * Writes ad log lines to a local log file when the core params allow it, and sets up a scheduled
 * job on a preference-backed store. startTimer may run more than once: the first call fetches the
 * store, and later calls reuse it and stop job 4 before it is scheduled again. Each start also
 * writes a timestamped line.
 */
package unnamed;

import static com.solvotor.shortvideo.StringDecoder.decode;

import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.base.utils.log.LogUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 广告日志类
 */
public class AdLogger {

    private static final String TAG = decode("");

    private static PrefStore logger;

    /**
     * 写入广告日志
     */
    static void writeLog(String adLog) {
        if(AdCoreConfig.isDebug()) {
            decode("");
        }
        // A missing params object counts as disabled, so nothing is written until params are set.
        if (AdCoreConfig.getParams() != null ? AdCoreConfig.getParams().isCanWriteLogFile():false) {
            LogUtils.saveLocal(TAG).writeContent(adLog);
        }
    }

    /**
     * 是否输出广告日志
     */
    public static boolean isLogEnabled() {
        return AdCoreConfig.isDebugMode();
    }

    /**
     * 启动日志任务储存
     */
    public static void startTimer() {
        // On later calls the existing store is reused, and its job 4 is stopped before the
        // schedule call below sets it up again.
        if(logger != null) {
            logger.stop(4);
        } else {
            logger = PrefStoreManager.getInstance(AdCoreConfig.getApplication()).getStore(decode(""));
        }
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(decode(""));
        writeLog(simpleDateFormat.format(date) + decode(""));

        // Schedules job 4 on the store with the values 300000 and 1500000 and a true flag. The
        // listener overrides nothing.
        logger.schedule(4,
                300000L,
                1500000L, true, new PrefStore.SchedulerListener() {

                });

    }



}
