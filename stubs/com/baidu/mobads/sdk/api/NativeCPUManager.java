// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api), a vendor SDK that Maven Central does not serve.
// The content-feed loader: no content server is reached, so each load answers onAdError on the main thread.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class NativeCPUManager {
    /** The SDK's code for a request that got no content. */
    public static final int ERROR_NO_CONTENT = 1040001;

    private final CPUAdListener listener;
    private int pageSize = 10;
    private int timeoutMillis;
    private CPUAdRequest request;

    public NativeCPUManager(Context context, String appId, CPUAdListener listener) {
        this.listener = listener;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setRequestTimeoutMillis(int millis) {
        this.timeoutMillis = millis;
    }

    public void setRequestParameter(CPUAdRequest request) {
        this.request = request;
    }

    public void loadAd(int pageIndex, int channelId, boolean showAd) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onAdError("no content", ERROR_NO_CONTENT));
        }
    }

    public interface CPUAdListener {
        default void onAdLoaded(List<Object> list) {
        }

        default void onAdError(String msg, int errorCode) {
        }

        default void onDisLikeAdClick(int position, String reason) {
        }

        default void onContentClick() {
        }

        default void onContentImpression(String impressionAdNums) {
        }

        default void onExitLp() {
        }
    }
}
