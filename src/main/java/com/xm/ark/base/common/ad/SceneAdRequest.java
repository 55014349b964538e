/*
 * Pairs a fixed ad product id with a SceneAdPath and forwards entrance and source access to that
 * path. Both the constructor and setAdPath replace a null path with an empty SceneAdPath, so the
 * delegating getters and setters never dereference null.
 */
package com.xm.ark.base.common.ad;

/**
 * 广告请求: 广告位(产品位)ID 与广告路径
 */
public class SceneAdRequest {

    private final String adProductId;
    /**
     * The entrance and source setters change this object in place, so a path shared with another
     * request changes for both.
     */
    private SceneAdPath adPath;

    public SceneAdRequest(String adProductId) {
        this(adProductId, null);
    }

    public SceneAdRequest(String adProductId, SceneAdPath adPath) {
        this.adProductId = adProductId;
        this.adPath = adPath != null ? adPath : new SceneAdPath();
    }

    public String getAdProductId() {
        return adProductId;
    }

    public SceneAdPath getAdPath() {
        return adPath;
    }

    public void setAdPath(SceneAdPath adPath) {
        this.adPath = adPath != null ? adPath : new SceneAdPath();
    }

    public String getActivityEntrance() {
        return adPath.getActivityEntrance();
    }

    public void setActivityEntrance(String activityEntrance) {
        adPath.setActivityEntrance(activityEntrance);
    }

    public String getActivitySource() {
        return adPath.getActivitySource();
    }

    public void setActivitySource(String activitySource) {
        adPath.setActivitySource(activitySource);
    }
}
