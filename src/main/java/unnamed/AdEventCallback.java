package unnamed;

/**
 * 广告事件回调接口
 */
public interface AdEventCallback {
    
    /**
     * 当广告加载失败时被调用
     * @param reason 失败原因描述
     */
    void onLoadFailed(String reason);
    
    /**
     * 当广告成功展示时被调用
     * @param adUnitId 广告位ID
     */
    void onShow(String adUnitId);
    
    /**
     * 当广告被点击时被调用
     * @param adUnitId 广告位ID
     */
    void onClick(String adUnitId);
    
    /**
     * 当广告价格（ECPM）上报时被调用
     * @param adSourceName 广告源名称
     * @param ecpm 广告价格
     */
    void onPriceReport(String adSourceName, double ecpm);
}
