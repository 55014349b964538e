/*
 * Holds SDK-wide constants; the nested Path group builds the app download directory from the
 * external storage root, a file separator and a decoded segment.
 */
package com.xm.ark.base.common;

import android.os.Environment;

import com.solvotor.shortvideo.StringDecoder;

import java.io.File;

/**
 * SDK 常量
 */
public interface IConstants {

    interface Path {
        /**
         * 应用下载目录
         */
        String DOWNLOAD_APP_PATH = Environment.getExternalStorageDirectory() + File.separator
                + StringDecoder.decode("");
    }
}
