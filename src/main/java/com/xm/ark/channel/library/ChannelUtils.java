package com.xm.ark.channel.library;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.solvotor.shortvideo.StringDecoder;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 读取安装包的渠道号: 先找安装包 META-INF 里的渠道文件, 再读清单的 meta-data
 */
public class ChannelUtils {

    private static String sChannel;

    public static synchronized String getChannel(Context context) {
        if (sChannel != null) {
            return sChannel;
        }
        if (context == null) {
            return null;
        }
        String channel = readFromApk(context);
        if (TextUtils.isEmpty(channel)) {
            channel = readFromMetaData(context);
        }
        sChannel = channel;
        return channel;
    }

    private static String readFromApk(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        if (info == null || info.sourceDir == null) {
            return null;
        }
        String prefix = StringDecoder.decode("");
        if (TextUtils.isEmpty(prefix)) {
            return null;
        }
        try (ZipFile zip = new ZipFile(info.sourceDir)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                String name = entries.nextElement().getName();
                if (name.startsWith(prefix)) {
                    return name.substring(prefix.length());
                }
            }
        } catch (IOException e) {
            return null;
        }
        return null;
    }

    private static String readFromMetaData(Context context) {
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo.metaData == null) {
                return null;
            }
            Object value = appInfo.metaData.get(StringDecoder.decode(""));
            return value == null ? null : String.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }
}
