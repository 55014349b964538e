package com.xm.ark.base.utils.log;

import android.content.Context;

import com.xm.ark.base.BaseApplicationProxy;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日志开关与本地日志文件
 */
public class LogUtils {

    private static boolean sDebug;

    public static void setDebug(boolean debug) {
        sDebug = debug;
    }

    public static boolean isLogEnable() {
        return sDebug;
    }

    /**
     * 按 tag 写入应用私有目录下的日志文件
     */
    public static LocalLogWriter saveLocal(String tag) {
        return new LocalLogWriter(tag);
    }

    public static class LocalLogWriter {
        private final String tag;

        LocalLogWriter(String tag) {
            this.tag = tag;
        }

        public synchronized void writeContent(String content) {
            Context context = BaseApplicationProxy.getContext();
            if (context == null || content == null) {
                return;
            }
            File dir = new File(context.getFilesDir(), "log");
            if (!dir.exists() && !dir.mkdirs()) {
                return;
            }
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
            try (FileWriter writer = new FileWriter(new File(dir, tag + ".txt"), true)) {
                writer.write(time + " " + content + "\n");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
