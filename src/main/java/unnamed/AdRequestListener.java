/*
 * Every method has a default, so an implementer overrides only the hooks it needs. With no
 * overrides nothing is intercepted, because both check methods return 0, and the notification
 * methods do nothing.
 */
package unnamed;

import com.solvotor.shortvideo.StringDecoder;

/**
 * 广告请求规则：请求前检查是否拦截（返回非 0 的拦截原因），并接收请求、完成、事件通知
 */
public interface AdRequestListener {

    /** 曝光事件的标记 */
    String tagValue = StringDecoder.decode("");

    default int check(String platform, String posId, String adId, boolean isCache, boolean isInit) {
        return 0;
    }

    default int shouldIntercept(String positionId, String source, String tag, boolean reachThreshold, boolean fetchSuccess) {
        return 0;
    }

    default void onAdRequested(String platform, String adUnitId, String adUnitType) {
    }

    default void onAdFinished(String platform, String adUnitId, String adUnitType, int isPrefetch, String msg) {
    }

    default void onEvent(String positionId, String code, String dstId, int event, String msg) {
    }

    default void onReset(String positionId, String code, String dstId) {
    }
}
