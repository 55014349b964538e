package unnamed;

import java.util.List;

/**
 * 广告请求结果回调
 */
public interface RequestResultCallback {
    
    /**
     * 请求结果回调
     * @param success 是否成功
     * @param winNoticeUrls 赢价通知URL列表
     * @param lossNoticeUrls 输价通知URL列表
     */
    void onRequestResult(boolean success, List<String> winNoticeUrls, List<String> lossNoticeUrls);
}
