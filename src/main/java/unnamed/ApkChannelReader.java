/*
 * Resolves the app's distribution channel name through layered lookups and keeps the results in
 * static fields that all callers share. getChannel first returns its cached value. Next it tries a
 * remote switch value while the network is connected, then ChannelUtils. Last, it scans the
 * installed APK's zip entries for a name with a known prefix and falls back to a default channel
 * from the provider router. getApkChannel follows a similar path, but it starts from a channel map
 * read from the APK file and never falls back to the default.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import com.xm.ark.channel.library.ChannelUtils;
import com.solvotor.shortvideo.StringDecoder;
import com.obraren.tool.router.ProviderRouter;
import com.obraren.tool.utils.NetworkStatus;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 类描述：获取渠道信息
 */
public class ApkChannelReader {

    // 已经读取过的渠道
    private static String cachedChannel;
    // 已经读取过的apk渠道
    private static String cachedApkChannel;
    // 已经找到的apk渠道信息文件名
    private static String cachedEntryName;
    // 已经找到的渠道信息文件名
    private static String channelEntryName;
    // 如果都没读取到, 设置一下默认渠道名称
    private static String defaultChannel;

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        // Resolved only once, at class load, so getChannel never sees later changes from the
        // provider.
        defaultChannel = ProviderRouter.getInstance().getIiProvider().getDefaultChannel();
    }

    public static String getChannel(Context context) {
        // 渠道已经找过, 不为空则直接返回，为空的话最后返回默认值
        if (!TextUtils.isEmpty(cachedChannel)) {
            return cachedChannel;
        }
        // A non-empty remote value is returned without being stored in cachedChannel, so it is
        // fetched again on every call while online and never becomes the cached value.
        if (NetworkStatus.isConnected()) {
            String channel = AdSwitchConfig.getStringValue();
            if (!TextUtils.isEmpty(channel)) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                return channel;
            }
        }
        // Overwrites the cache with the locally recorded channel; an empty result leads to the APK
        // entry scan below.
        cachedChannel = ChannelUtils.getChannel(context);
        StringDecoder.decode("");
        StringDecoder.decode("");
        if (TextUtils.isEmpty(cachedChannel)) {
            // 为空的话就从apk中查找渠道信息文件
            if (channelEntryName == null) {
                // Holds the class lock while reading the APK so that concurrent scans do not
                // interleave their writes to channelEntryName.
                synchronized (ApkChannelReader.class) {
                    String sourceDir = context.getApplicationInfo().sourceDir;
                    // 渠道信息文件的开头是这几个字符
                    String startWith = StringDecoder.decode("");
                    ZipFile apkFile = null;
                    try {
                        apkFile = new ZipFile(sourceDir);
                        Enumeration<?> entries = apkFile.entries();
                        while (entries.hasMoreElements()) {
                            ZipEntry entry = ((ZipEntry) entries.nextElement());
                            String entryName = entry.getName();
                            // The loop does not break, so when several entries match, the last one
                            // in zip order wins.
                            if (entryName.startsWith(startWith)) {
                                channelEntryName = entryName;
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        if (apkFile != null) {
                            try {
                                apkFile.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        // Storing an empty string marks the scan as done even after an
                        // IOException, so later calls skip the scan and the split below never
                        // receives null.
                        if (channelEntryName == null) {
                            channelEntryName = "";
                        }
                    }
                }
            }

            // A limit of 2 keeps everything after the first separator as the channel, e.g. a name
            // of prefix + separator + "abc" gives split[1] = "abc"; an empty name gives one
            // element and no channel.
            String[] split = channelEntryName.split(StringDecoder.decode(""), 2);
            if (split.length >= 2) {
                cachedChannel = split[1];
            }
            // If the default is also empty, the cache stays empty, so the next call repeats the
            // lookups but skips the already finished scan.
            if (TextUtils.isEmpty(cachedChannel)) {
                cachedChannel = defaultChannel;
            }
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        return cachedChannel;
    }

    /**
     * 获取apk中写入的渠道信息
     */
    public static String getApkChannel(Context context) {
        if (!TextUtils.isEmpty(cachedApkChannel)) {
            return cachedApkChannel;
        }
        // The key for the channel map read from the APK; getChannel never consults this map.
        String startWith = StringDecoder.decode("");
        String sourceDir = null;
        try {
            final ApplicationInfo applicationInfo = context.getApplicationInfo();
            if (applicationInfo != null) {
                sourceDir = applicationInfo.sourceDir;
            }
        } catch (Throwable throwable) {

        }
        // Any failure to get the application info leaves sourceDir null, which skips the map read
        // and leaves channelMap null.
        Map<String, String> channelMap = TextUtils.isEmpty(sourceDir) ? null : DensityUtils.readChannelMap(new File(sourceDir));

        // A null map or a missing key leaves the candidate empty and sends control to the zip
        // entry scan.
        cachedApkChannel = channelMap == null ? null : channelMap.get(startWith);
        if (TextUtils.isEmpty(cachedApkChannel)) {
            // 之前没有缓存的名字, 就从apk中查找渠道信息文件
            if (cachedEntryName == null) {
                String sourceDir1 = context.getApplicationInfo().sourceDir;
                // 渠道信息文件的开头是这几个字符,以此来过滤渠道文件
                String entryPrefix = StringDecoder.decode("");
                ZipFile apkFile = null;
                try {
                    apkFile = new ZipFile(sourceDir1);
                    Enumeration<?> entries = apkFile.entries();
                    // 从apk包中获取zip实体类
                    while (entries.hasMoreElements()) {
                        ZipEntry entry = ((ZipEntry) entries.nextElement());
                        // 获取到zip实体的名称
                        String entryName = entry.getName();
                        // 查找以指定前缀开头的文件名
                        if (entryName.startsWith(entryPrefix)) {
                            // The loop keeps no lock, unlike getChannel, and the last matching
                            // entry in zip order is the one kept.
                            cachedEntryName = entryName;
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (apkFile != null) {
                        // 关闭apk的zip实体类
                        try {
                            apkFile.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // An empty name records that the scan already ran, so it is not repeated on
                    // later calls.
                    if (cachedEntryName == null) {
                        cachedEntryName = "";
                    }
                }
            }

            // 根据渠道文件分隔符分隔渠道信息，0为文件前缀，1才是真正的渠道信息
            try {
                // Same limit-2 split as getChannel; when nothing matched, the result stays empty,
                // no default is applied, and the next call reads the map again.
                String[] split = cachedEntryName.split(StringDecoder.decode(""), 2);
                if (split.length >= 2) { //保证数组长度大于等于2
                    cachedApkChannel = split[1];
                }
            } catch (Exception e) {
                e.printStackTrace();
                // If splitting throws, the value from StringDecoder is returned instead.
                cachedApkChannel = StringDecoder.decode("");
            }
        }

        return cachedApkChannel;
    }
}
