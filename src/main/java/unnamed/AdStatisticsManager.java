/*
 * Singleton holding a ConcurrentHashMap from ad session id to StatisticsAdBean, readable and
 * writable from any thread.
 */
package unnamed;

import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告统计数据表: 按广告会话 id 保存展示时的统计数据
 */
public final class AdStatisticsManager {

    private static final AdStatisticsManager INSTANCE = new AdStatisticsManager();

    private final Map<String, StatisticsAdBean> beans = new ConcurrentHashMap<>();

    public static AdStatisticsManager getInstance() {
        return INSTANCE;
    }

    public void putBean(String sessionId, StatisticsAdBean bean) {
        // ConcurrentHashMap rejects null keys and values, so nulls are ignored here instead of
        // throwing; a repeated session id replaces the earlier bean.
        if (sessionId != null && bean != null) {
            beans.put(sessionId, bean);
        }
    }

    public StatisticsAdBean getBean(String sessionId) {
        // A null id returns null instead of throwing from the map.
        return sessionId == null ? null : beans.get(sessionId);
    }
}
