/*
 * Sets up a NativeCPUManager from a CpuRequestConfig and requests content pages through it. The
 * constructor reads the scene id and app id from the config. When the app id is empty, it reports
 * the error to the listener and the log and leaves cpuManager null, so loadContent then does
 * nothing. Otherwise the page size, timeout and request parameters are applied before any load.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.mobads.sdk.api.NativeCPUManager;
import com.xm.ark.content.base.ContentLog;
import com.xm.ark.content.base.info.InfoNativeListener;

public final class BaiduContentLoader {

    private NativeCPUManager cpuManager;
    private int sceneId;
    private int requestCount = 0;

    public BaiduContentLoader(Context context, CpuRequestConfig config,
                              InfoNativeListener listener) {
        sceneId = config.getChannelId();
        String appId = config.getSourceId();
        if (TextUtils.isEmpty(appId)) {
            if (listener != null) {
                listener.onLoadedContentError("\u8bf7\u5728\u540e\u53f0\u914d\u7f6e\u8d44\u6e90\u4f4d(\u767e\u5ea6appId)");
            }
            ContentLog.e("info_baidu", "\u8bf7\u5728\u540e\u53f0\u914d\u7f6e\u8d44\u6e90\u4f4d(\u767e\u5ea6appId)");
            return;
        }

        BaiduCpuAdListener baiduCpuAdListener = new BaiduCpuAdListener() {

        };

        cpuManager = new NativeCPUManager(context, appId, baiduCpuAdListener);
        cpuManager.setPageSize(config.getPageSize());
        cpuManager.setRequestTimeoutMillis(config.getRequestTimeout());
        cpuManager.setRequestParameter(config.buildAdRequest());
    }

    public void loadContent() {
        if (cpuManager == null) {
            return;
        }
        // The pre-increment numbers the first request 1 and later calls 2, 3 and so on, all with
        // the same stored scene id.
        cpuManager.loadAd(++requestCount, sceneId, true);
    }
}
