/*
 * Reads the channel from the installed APK through ApkChannelReader.
 */
package unnamed;

import android.content.Context;

/**
 * 渠道号：读取 apk 渠道信息
 */
public class ChannelResolver {

    public static String resolveChannel(Context context) {
        return ApkChannelReader.getChannel(context);
    }
}
