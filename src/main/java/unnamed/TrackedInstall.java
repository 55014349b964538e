/*
 * Record of an ad app awaiting installation, held as a value in the map typed by
 * PendingInstallsTypeToken.
 */
package unnamed;

/**
 * 待确认安装的广告应用：包名、点击时间、广告统计数据（JSON）
 */
public class TrackedInstall {

    /** 点击后超过 24 小时未安装则不再跟踪 */
    private static final long EXPIRE_MILLIS = 24 * 60 * 60 * 1000L;

    private String packageName;

    private long timestamp;

    private String adData;

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getAdData() {
        return adData;
    }

    public void setAdData(String adData) {
        this.adData = adData;
    }

    public boolean isExpired() {
        // Expired only when more than 24 hours have passed: exactly 86,400,000 ms is still live,
        // and an unset timestamp of 0 counts as expired.
        return System.currentTimeMillis() - timestamp > EXPIRE_MILLIS;
    }

    @Override
    public String toString() {
        // Example: package "pkg" with timestamp 5000 prints "pkg@5000".
        return packageName + '@' + timestamp;
    }
}
