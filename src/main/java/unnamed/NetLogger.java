/*
 * Debug logging of one request line, with url, request and response separated by spaces, written
 * only when LogUtils reports that logging is enabled.
 */
package unnamed;

import android.util.Log;

import com.xm.ark.base.utils.log.LogUtils;

/**
 * 网络请求日志：打开日志开关时输出请求地址、请求与返回内容
 */
final class NetLogger {

    private NetLogger() {
    }

    static void log(String tag, String url, String request, String response) {
        if (LogUtils.isLogEnable()) {
            Log.d(tag, url + " " + request + " " + response);
        }
    }
}
