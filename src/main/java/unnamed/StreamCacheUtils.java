/*
 * Static stream-cache helpers. copyStream copies a stream in bufferSize chunks and reports
 * progress to an optional listener that may cancel the copy. getDiskCacheDir prefers the app's
 * cache folder on external storage, then falls back to Context.getCacheDir, then to a hand-built
 * /data/data path.
 */
package unnamed;

import android.Manifest.permission;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 流缓存工具类
 */
public final class StreamCacheUtils {

    /**
     * 将输入流复制到输出流
     */
    public static boolean copyStream(InputStream input, OutputStream output, ProgressListener listener, int bufferSize)
            throws IOException {
        int total = input.available();
        // available() is only an estimate and may be 0. In that case 512000 is used as the assumed
        // total, so the count reported to the listener can exceed the total.
        int length = (total > 0) ? total : 512000;
        byte[] buffer = new byte[bufferSize];
        if (isCopyAborted(listener, 0, length)) {
            return false;
        }

        int count = 0;
        while (true) {
            int read = input.read(buffer, 0, bufferSize);
            if (read == -1) {
                break;
            }

            output.write(buffer, 0, read);
            count += read;

            // Example: with a total of 1000, after 700 bytes the progress is 700*100/1000 = 70,
            // which is below 75, so a false from the listener stops the copy. After 800 bytes the
            // progress is 80, and a false is ignored.
            if (isCopyAborted(listener, count, length)) {
                return false;
            }
        }

        // The output is flushed only after a full copy; an aborted copy returns false without
        // flushing. Neither path closes the streams.
        output.flush();
        return true;
    }

    /**
     * 获取磁盘缓存目录
     */
    public static File getDiskCacheDir(Context context, boolean preferExternal) {
        File cacheDir = null;

        String state = "";
        try {
            state = Environment.getExternalStorageState();
        } catch (NullPointerException | IncompatibleClassChangeError e) {
        }
        // External storage is used only when it was requested, is mounted, and
        // WRITE_EXTERNAL_STORAGE is granted.
        if (preferExternal && Environment.MEDIA_MOUNTED.equals(state)
                && (context.checkCallingOrSelfPermission(permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED)) {
            // 扩展磁盘
            File dataDir = new File(new File(Environment.getExternalStorageDirectory(), "Android"), "data");
            File appCacheDir = new File(new File(dataDir, context.getPackageName()), "cache");

            if (!appCacheDir.exists()) {
                // If the directory cannot be created, cacheDir stays null and the internal
                // fallback below is used.
                if (!appCacheDir.mkdirs()) {
                    CacheLogger.warn("Unable to create external cache directory");
                } else {
                    try {
                        // 让媒体扫描忽略此目录
                        new File(appCacheDir, ".nomedia").createNewFile();
                    } catch (IOException e) {
                        CacheLogger.error("Can't create \".nomedia\" file in application external cache directory");
                    }
                    // A failed .nomedia creation is only logged, and the new directory is still
                    // used.
                    cacheDir = appCacheDir;
                }
            } else {
                cacheDir = appCacheDir;
            }
        }
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }
        if (cacheDir == null) {
            String cacheDirPath = StringHelper.newBuilderFrom("/data/data/").append(context.getPackageName())
                    .append("/cache/").toString();
            CacheLogger.warn("Can't define system cache directory! '%s' will be used.", cacheDirPath);
            cacheDir = new File(cacheDirPath);
        }
        return cacheDir;
    }

    /**
     * 检查复制是否应中止
     */
    private static boolean isCopyAborted(ProgressListener listener, int current, int count) {
        // Cancelling requires all three conditions: a listener, a false return, and progress under
        // 75%. count is never 0 here, because the caller substitutes 512000 for a non-positive
        // total.
        return listener != null && !listener.onBytesCopied(current, count) && current * 100 / count < 75;
    }

    /**
     * 复制进度监听接口
     */
    public interface ProgressListener {
        /**
         * 已复制的字节数
         * @return true - 继续复制流; false - 进度低于 75% 时中止复制
         */
        boolean onBytesCopied(int current, int total);
    }
}
