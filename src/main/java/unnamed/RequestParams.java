/*
 * Common request values: the app's version name, and the channel read from the APK through
 * ApkChannelReader.
 */
package unnamed;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;

/**
 * 请求公共参数
 */
public class RequestParams {

    public static String version() {
        return AppUtils.getAppVersionName();
    }

    public static String channel() {
        return ApkChannelReader.getChannel(Utils.getApp());
    }
}
