/*
 * Shared constants. The image cache path is computed once, at class initialization, from the
 * external storage directory, a separator and a decoded segment.
 */
package com.xm.ark.base.common;

import android.os.Environment;

import com.solvotor.shortvideo.StringDecoder;

import java.io.File;

/**
 * 基础常量
 */
public interface BaseConstants {

    interface Path {
        /**
         * 图片缓存目录
         */
        String IMAGE_CACHE_PATH = Environment.getExternalStorageDirectory() + File.separator
                + StringDecoder.decode("");
    }
}
