/*
 * Resolves a channel string through a fixed fallback order. A cached value comes first. Next, when
 * the network is up, comes a non-empty AdSwitchConfig value, which is returned but not cached.
 * Then comes ChannelUtils, then a zip entry in the installed APK whose name starts with a prefix,
 * and last a default. The last three results are stored in the static channel field, so later
 * calls return them at once.
 */
package com.tools.base.utils;

import android.content.Context;
import android.text.TextUtils;

import com.xm.ark.channel.library.ChannelUtils;
import com.solvotor.shortvideo.StringDecoder;
import com.obraren.tool.utils.NetworkStatus;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import unnamed.AdSwitchConfig;

public class ChannelReader {
    private static String channelEntry;
    private static String channel;
    private static String defaultChannel;

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        defaultChannel = StringDecoder.decode("");
    }

    public static String getChannel(Context context) {
        if (!TextUtils.isEmpty(channel)) {
            return channel;
        } else {
            // Once a channel has been cached, the remote value is never consulted again, because
            // the early return above comes first.
            if (NetworkStatus.isConnected()) {
                String providedChannel = AdSwitchConfig.getStringValue();
                if (!TextUtils.isEmpty(providedChannel)) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    return providedChannel;
                }
            }

            // A non-empty result here is cached, and the APK scan is skipped.
            channel = ChannelUtils.getChannel(context);

            StringDecoder.decode("");
            StringDecoder.decode("");
            if (TextUtils.isEmpty(channel)) {
                if (channelEntry == null) {
                    // The APK scan runs under the class lock.
                    synchronized (ChannelReader.class) {
                        String sourceDir = context.getApplicationInfo().sourceDir;
                        String prefix = StringDecoder.decode("");
                        ZipFile zipfile = null;
                        // 在 apk 的文件条目中查找渠道标记
                        try {
                            zipfile = new ZipFile(sourceDir);
                            Enumeration<?> entries = zipfile.entries();
                            // The loop does not stop at a match, so when several entries carry the
                            // prefix, the last one in archive order wins.
                            while (entries.hasMoreElements()) {
                                String entryName = ((ZipEntry) entries.nextElement()).getName();
                                if (entryName.startsWith(prefix)) {
                                    channelEntry = entryName;
                                }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } finally {
                            if (zipfile != null) {
                                try {
                                    zipfile.close();
                                } catch (IOException ex) {
                                    ex.printStackTrace();
                                }
                            }
                            // Setting an empty string marks the scan as done even when nothing
                            // matched or the file could not be opened, so later calls never
                            // rescan.
                            if (channelEntry == null) {
                                channelEntry = "";
                            }
                        }
                    }
                }
                // With a limit of 2, only the first separator splits the name and the rest stays
                // in the second part; an empty entry or one without the separator yields a single
                // part and leaves channel empty.
                String[] split = channelEntry.split(StringDecoder.decode(""), 2);
                if (split.length >= 2) {
                    channel = split[1];
                }
                //                使用默认频道
                if (TextUtils.isEmpty(channel)) {
                    // The default from the static block is cached like any other result.
                    channel = defaultChannel;
                }
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
        }
        return channel;
    }
}
