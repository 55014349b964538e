/*
 * File helpers: human-readable byte sizes, extension extraction, and hiding a directory from media
 * scanning with a .nomedia file.
 */
package com.xm.ark.base.utils;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

/**
 * 文件工具
 */
public class FileUtil {

    /**
     * 字节数转成易读的大小
     */
    public static String convertStorage(long size) {
        // Units are binary: 1 KB is 1024 bytes.
        long kb = 1024;
        long mb = kb * 1024;
        long gb = mb * 1024;
        if (size >= gb) {
            return String.format(Locale.US, "%.1f GB", (float) size / gb);
        } else if (size >= mb) {
            float f = (float) size / mb;
            // Above 100 units the decimal is dropped: 157286400 bytes gives "150 MB", while
            // exactly 100.0 still prints "100.0 MB".
            return String.format(Locale.US, f > 100 ? "%.0f MB" : "%.1f MB", f);
        } else if (size >= kb) {
            float f = (float) size / kb;
            return String.format(Locale.US, f > 100 ? "%.0f KB" : "%.1f KB", f);
        } else {
            // Below 1024, including zero and negative sizes, the raw count is printed: 512 gives
            // "512 B".
            return String.format(Locale.US, "%d B", size);
        }
    }

    /**
     * 文件扩展名, 没有扩展名时返回原名
     */
    public static String getExtensionName(String filename) {
        if (filename != null && filename.length() > 0) {
            int dot = filename.lastIndexOf('.');
            // With no dot or a trailing dot, the whole name is returned: "a.tar.gz" gives "gz",
            // "name." gives "name.", and ".bashrc" gives "bashrc". Null and empty input come back
            // as given.
            if (dot > -1 && dot < filename.length() - 1) {
                return filename.substring(dot + 1);
            }
        }
        return filename;
    }

    /**
     * 在目录里放 .nomedia, 不让相册扫描
     */
    public static void hideMedia(String dirPath) {
        if (dirPath == null) {
            return;
        }
        File dir = new File(dirPath);
        // Missing directories are created along the way; if that fails, no file is written.
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        File noMedia = new File(dir, ".nomedia");
        if (!noMedia.exists()) {
            try {
                // A creation failure is only printed; the caller is not told.
                noMedia.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
