/*
 * Captures one ad click as a snapshot of its statistics bean, the bean's app package name and the
 * creation time; instances come only from the static factory, which rejects beans that are null or
 * lack a package name.
 */
package unnamed;

import android.text.TextUtils;

import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;

public class AdClickRecord {
    public final StatisticsAdBean bean;

    /**
     * 创建时间
     */
    private final long timestamp;

    /**
     * 广告包名
     */
    private final String packageName;


    private AdClickRecord(StatisticsAdBean bean, long timestamp) {
        this.timestamp = timestamp;
        // The package name is read once here; since create already checked it is non-empty,
        // getPackageName never returns an empty value.
        this.packageName = bean.getAdAppPackageName();
        this.bean = bean;
    }

    /**
     * 根据广告统计bean创建记录，没有广告包名时返回 null
     *
     * @param bean 广告统计bean
     * @return 广告点击记录
     */
    public static AdClickRecord create(StatisticsAdBean bean) {
        if (bean == null) {
            return null;
        }
        // 广告包名
        String packageName = bean.getAdAppPackageName();

        if (TextUtils.isEmpty(packageName)) {
            return null;
        }

        // The timestamp is taken when the record is made, not from any time carried by the bean.
        return new AdClickRecord(bean, System.currentTimeMillis());
    }

    public String getPackageName() {
        return packageName;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
