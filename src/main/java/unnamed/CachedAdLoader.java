/*
 * Wraps an AdLoader with the elapsed-realtime moment it entered a cache, so the cache can rank
 * loaders and find stale ones. The same timestamp is also pushed into the loader itself at
 * construction. compareTo ranks loaders best-first, where a negative result puts this entry
 * earlier. isExpired compares the entry's age against the loader's expire setting, which is given
 * in minutes.
 */
package unnamed;

import android.os.SystemClock;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.solvotor.shortvideo.StringDecoder;

public class CachedAdLoader implements Comparable {

    public final AdLoader loader;
    /**
     * 加入缓存的时间，用于判断缓存是否过期
     */
    private final long cacheTime;

    private CachedAdLoader(AdLoader loader, long cacheTime) {
        this.loader = loader;
        this.cacheTime = cacheTime;
        this.loader.setCacheTime(cacheTime);
    }

    public static CachedAdLoader create(AdLoader adLoader) {
        // elapsedRealtime counts from boot, so changing the wall clock does not move the expiry
        // window.
        return new CachedAdLoader(adLoader, SystemClock.elapsedRealtime());
    }

    @Override
    public int compareTo(Object another) {
        CachedAdLoader anotherCached = (CachedAdLoader) another;
        // The same loader instance compares equal with 0; otherwise the rules below are tried in
        // order, and the first one that separates the two loaders decides.
        if (this.loader != anotherCached.loader) {

            /* 共享池 - 依据eCPM倒序 */
            if (this.loader.isAdCodeSharePoolCache() && anotherCached.loader.isAdCodeSharePoolCache()) {
                // Applies only when both entries are share-pool entries: higher eCPM sorts first,
                // so 12.5 against 8.0 returns -1; equal eCPM falls through to the next rule.
                if (this.loader.getEcpm() > anotherCached.loader.getEcpm()) {
                    return -1;
                } else if (this.loader.getEcpm() < anotherCached.loader.getEcpm()) {
                    return 1;
                }
            }

            //高ecpm池，按照ecpm，从大到小排序
            if (this.loader.isHighEcpmPoolCache() && anotherCached.loader.isHighEcpmPoolCache()) {
                // Same eCPM-descending rule for the high-eCPM pool, again only when both entries
                // belong to it.
                if (this.loader.getEcpm() > anotherCached.loader.getEcpm()) {
                    return -1;
                } else if (this.loader.getEcpm() < anotherCached.loader.getEcpm()) {
                    return 1;
                }
            }

            /* 任一方没有优先级时，依据eCPM倒序 */
            if (this.loader.getPriorityS() == 0 || (anotherCached.loader != null && anotherCached.loader.getPriorityS() == 0)) {
                // If either priority is 0, eCPM decides first; an eCPM tie still falls through to
                // the priority comparison below.
                if (this.loader.getEcpm() > anotherCached.loader.getEcpm()) {
                    return -1;
                } else if (this.loader.getEcpm() < anotherCached.loader.getEcpm()) {
                    return 1;
                }
            }
            // A lower priority value sorts first, so priorities 1 and 3 give -1; on equal
            // priority, the lower weight sorts first.
            if (this.loader.getPriorityS() < anotherCached.loader.getPriorityS()) {
                return -1;
            } else if (this.loader.getPriorityS() > anotherCached.loader.getPriorityS()) {
                return 1;
            } else {
                if (this.loader.getWeightL() < anotherCached.loader.getWeightL()) {
                    return -1;
                } else if (this.loader.getWeightL() > anotherCached.loader.getWeightL()) {
                    return 1;
                } else {
                    // Last tie-break on the loaders' hash codes, reached only when priority and
                    // weight are both equal.
                    return Integer.compare(this.loader.hashCode(), anotherCached.loader.hashCode());
                }
            }
        }
        return 0;
    }

    public boolean isExpired() {
        long cacheValid = SystemClock.elapsedRealtime() - cacheTime;

        // The expire setting is in minutes, so 30 becomes 30*60*1000 = 1,800,000 ms; the entry
        // counts as expired once its age reaches that value, inclusive.
        return cacheValid >= loader.getCacheExpireTime() * 60L * 1000L;
    }

    @Override
    public String toString() {
        // Debug text built from priority, weight, position id, source type and eCPM, plus the
        // target worker's debug info, or an empty piece when there is no worker.
        return StringDecoder.decode("")
                + loader.getPriorityS()
                + StringDecoder.decode("")
                + loader.getWeightL()
                + StringDecoder.decode("")
                + loader.getPositionId()
                + StringDecoder.decode("")
                + loader.getSource().getSourceType()
                + StringDecoder.decode("")
                + loader.getEcpm()
                + '}'
                + StringDecoder.decode("")
                + (loader.getTargetWorker() == null ? "" : loader.getTargetWorker().getDebugInfo())
                + StringDecoder.decode("");
    }
}
