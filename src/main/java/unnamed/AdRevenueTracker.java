/*
 * Estimates and accumulates ad revenue for bidding. bidWith reads a loader's position type, source
 * type, position id and eCPM. loadEcpm uses a non-zero eCPM as is, or looks one up in cached
 * tables and fetches ad config when they lack it. recordRevenue then adds the result to per-day
 * totals: show count, summed eCPM, derived ARPU and date. A read-write lock guards these totals,
 * they are saved as JSON in an MMKV store, and the constructor restores them at start. The eCPM
 * tables are package-visible fields that this class only reads, and resetDailyStats refreshes them
 * through AdConfigController.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.xm.ark.adcore.ad.controller.AdConfigController;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.utils.MMKVUtils;
import com.xm.ark.base.utils.TimeCompat;
import com.xm.ark.base.utils.device.Machine;
import com.solvotor.shortvideo.StringDecoder;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdRevenueTracker implements BiddingAdapter {

    /**
     * Receives the eCPM that loadEcpm resolves; each branch of loadEcpm ends in one call to it,
     * with zero as the fallback.
     */
    public interface RevenueCallback {
        void onResult(BigDecimal revenue);
    }

    /**
     * Persisted snapshot of the daily totals; the JSONField names set the stored keys, so renaming
     * a Java field is harmless but changing a key stops already stored data from being read back.
     */
    private static class CachedRevenue {
        @JSONField(name = "currentAdShowCount")
        public int showCount;

        @JSONField(name = "accumulativeEcpm")
        public String accumulatedEcpm;

        @JSONField(name = "accumulativeARPU")
        public String accumulatedArpu;

        /**
         * Despite the key name, this holds lastRecordDate, the formatted date of the last record,
         * which the constructor reads back.
         */
        @JSONField(name = "cacheDayARPU")
        public String dayArpu;

        /**
         * The totals are passed as strings so the BigDecimal values round-trip exactly through
         * JSON.
         */
        public static String toJson(int showCount, String accumulatedEcpm, String accumulatedArpu, String dayArpu) {
            CachedRevenue bean = new CachedRevenue();
            bean.showCount = showCount;
            bean.accumulatedEcpm = accumulatedEcpm;
            bean.accumulatedArpu = accumulatedArpu;
            bean.dayArpu = dayArpu;
            return JSON.toJSONString(bean);
        }
    }

    private static final String emptyKey = StringDecoder.decode("");
    /**
     * Write-locked for the whole of recordRevenue so the day reset, increment, sum and save happen
     * as one step per record.
     */
    private final ReadWriteLock cacheLock = new ReentrantReadWriteLock();
    /**
     * Minute after 12:00 from which a stale reset day triggers a refresh; set once in the
     * constructor to a value from 12 to 21.
     */
    private final int resetMinute;

    private static final String dateKey;
    private static final String revenueKey;
    /**
     * Source type, then position id, to eCPM string; findCachedEcpm checks it first.
     */
    final Map<String, Map<String, String>> ecpmBySource = new HashMap();
    /**
     * Position type to eCPM string; the fallback when the source table has no entry.
     */
    final Map<Integer, String> ecpmByPosition = new HashMap();
    final MMKV store;
    private final SimpleDateFormat dateFormat;
    /**
     * Set to true by resetDailyStats before a fetch, so concurrent calls start only one.
     */
    final AtomicBoolean resetPending;
    /**
     * Time of the last reset in milliseconds; -1 means none and disables the day-change refresh in
     * findCachedEcpm.
     */
    long lastResetTime;
    private int showCount;
    private BigDecimal accumulatedEcpm;
    private BigDecimal accumulatedArpu;
    /**
     * Formatted date of the last recordRevenue call; empty or a different date means the totals
     * belong to an earlier day.
     */
    private String lastRecordDate;

    static {
        StringDecoder.decode("");
        dateKey = StringDecoder.decode("");
        revenueKey = StringDecoder.decode("");
        StringDecoder.decode("");
    }

    /**
     * Holder idiom: the single instance is built on the first getInstance call, and all callers
     * share its totals and tables.
     */
    private static class SingletonHolder {
        private static final AdRevenueTracker INSTANCE = new AdRevenueTracker();
    }

    public static AdRevenueTracker getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Adds one ad's revenue to today's totals and saves them. Example: a summed eCPM of 20 plus a
     * value of 5 gives 25, and ARPU becomes 25 × 100 / 1000 = 2.500. The store key is the static
     * revenueKey field, not this parameter.
     */
    public void recordRevenue(String revenueKey, BiddingAdapter.BiddingTokenCallback callback, BigDecimal revenueValue) {
        this.cacheLock.writeLock().lock();
        try {
            StringDecoder.decode("");
            String revenueLog = StringDecoder.decode("") + revenueValue;
            // A first run or a date change resets the counters before adding, so the totals never
            // span two dates.
            boolean isNewDay = TextUtils.isEmpty(this.lastRecordDate) || !this.lastRecordDate.equals(this.dateFormat.format(Long.valueOf(System.currentTimeMillis())));

            if (isNewDay) {
                showCount = 0;
                accumulatedEcpm = new BigDecimal(0);
                accumulatedArpu = new BigDecimal(0);
            }

            StringDecoder.decode("");
            StringDecoder.decode("");
            accumulatedEcpm.toString();
            StringDecoder.decode("");
            accumulatedArpu.toString();
            showCount++;
            accumulatedEcpm = accumulatedEcpm.add(revenueValue);
            StringDecoder.decode("");
            StringDecoder.decode("");
            accumulatedEcpm.toString();
            // ARPU is the summed eCPM divided by 10, kept to 3 decimals and rounded away from
            // zero, e.g. 7.0001 gives 0.70001 and then 0.701.
            BigDecimal newArpu = accumulatedEcpm.multiply(BigDecimal.valueOf(100L)).divide(BigDecimal.valueOf(1000L), 3, RoundingMode.UP);
            StringDecoder.decode("");
            newArpu.toString();
            // The token is reported only when checkFirstRecordToday holds and the ARPU actually
            // changed; an unchanged value sends nothing.
            if (checkFirstRecordToday()) {
                StringDecoder.decode("");
                if (newArpu.compareTo(accumulatedArpu) != 0) {
                    StringDecoder.decode("");
                    if (callback != null) {
                        callback.onTokenReceived(newArpu.toString());
                    }
                }
            } else {
                StringDecoder.decode("");
            }
            StringDecoder.decode("");
            // Updated after the comparison, so the next call compares against this value.
            accumulatedArpu = newArpu;
            lastRecordDate = dateFormat.format(Long.valueOf(System.currentTimeMillis()));
            String json = CachedRevenue.toJson(showCount, accumulatedEcpm.toString(), accumulatedArpu.toString(), lastRecordDate);
            // Saved inside the lock, so the stored JSON matches the in-memory totals.
            store.putString(this.revenueKey, json);
        } finally {
            this.cacheLock.writeLock().unlock();
        }
    }

    /**
     * Returns true when no date is stored, after saving today's, or when the stored date equals
     * today; once that day has passed it returns false until the stored date changes.
     */
    private boolean checkFirstRecordToday() {
        String dayKey = store.getString(dateKey, null);

        if (TextUtils.isEmpty(dayKey)) {
            store.putString(dateKey, dateFormat.format(Long.valueOf(System.currentTimeMillis())));
            return true;
        }

        return dayKey.equals(dateFormat.format(Long.valueOf(System.currentTimeMillis())));
    }

    public void resetDailyStats() {
        // Starts at most one ad-config fetch while resetPending is true; this fetch passes no
        // listener of its own.
        if (resetPending.compareAndSet(false, true)) {
            AdConfigController.getInstance(AdCoreConfig.getApplication())
                    .fetchAdData(new AdDataRequestListener(this, null));
        }
    }

    /**
     * Looks up an eCPM, first by source type and position id, then by position type, and returns
     * null if neither has one. With isCallbackCheck set and both tables empty, it only starts a
     * refresh and returns null.
     */
    private BigDecimal findCachedEcpm(int hash, String className, String name, boolean isCallbackCheck) {
        if (isCallbackCheck && ecpmBySource.isEmpty() && ecpmByPosition.isEmpty()) {
            resetDailyStats();
            return null;
        }

        long lastReset = lastResetTime;
        // Once the recorded reset is from an earlier day, a refresh starts after noon: in any hour
        // after 12, or in hour 12 from resetMinute on. Example: a resetMinute of 17 refreshes at
        // 12:17 but not at 12:16. The lookup below still uses the current tables.
        if (lastReset != -1L && !TimeCompat.isSameDay(lastReset, System.currentTimeMillis())) {
            Calendar cal = Calendar.getInstance();
            int hour = cal.get(Calendar.HOUR_OF_DAY);

            if (hour >= 12) {
                if (hour > 12) {
                    resetDailyStats();
                } else if (Calendar.getInstance().get(Calendar.MINUTE) >= resetMinute) {
                    resetDailyStats();
                }
            }
        }

        // source + name 查找
        if (!ecpmBySource.isEmpty() && ecpmBySource.containsKey(className)) {
            // A position id missing under a known source falls through to the position table
            // instead of returning.
            Map<String, String> map = ecpmBySource.get(className);
            if (map != null) {
                String ecpm = map.get(name);
                if (ecpm != null) {
                    return new BigDecimal(ecpm);
                }
            }
        }

        // 按广告位类型查找
        if (!ecpmByPosition.isEmpty() && ecpmByPosition.containsKey(hash)) {
            String ecpm = ecpmByPosition.get(hash);
            if (ecpm != null) {
                return new BigDecimal(ecpm);
            }
        }

        return null;
    }

    /**
     * A non-zero existingEcpm is passed on unchanged. Zero means unknown, so the cache is tried
     * first; failing that, ad config is fetched and the lookup repeated, with zero as the result
     * on a miss or failure.
     */
    public void loadEcpm(int hashCode, String className, String name, double existingEcpm, RevenueCallback callback) {
        if (existingEcpm == 0.0D) {

            BigDecimal cached = findCachedEcpm(hashCode, className, name, false);
            if (cached != null) {
                callback.onResult(cached);
            } else {

                ICommonRequestListener<Integer> listener = new ICommonRequestListener<Integer>() {
                    @Override
                    public void onSuccess(Integer integer) {

                        // Passes false, so tables still empty after the fetch start no further
                        // refresh.
                        BigDecimal result = findCachedEcpm(hashCode, className, name, false);

                        if (result != null) {
                            callback.onResult(result);
                        } else {
                            callback.onResult(BigDecimal.valueOf(0L));
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        callback.onResult(BigDecimal.valueOf(0L));
                    }
                };

                AdConfigController.getInstance(AdCoreConfig.getApplication())
                        .fetchAdData(new AdDataRequestListener(this, listener));
            }
        } else {
            callback.onResult(BigDecimal.valueOf(existingEcpm));
        }
    }

    /**
     * Unlike loadEcpm, this passes true, so empty tables start a refresh and the call returns null
     * at once.
     */
    public BigDecimal getCachedEcpm(int hashCode, String className, String name) {
        return findCachedEcpm(hashCode, className, name, true);
    }

    @Override
    public void bidWith(AdLoader baseAdLoader, BiddingAdapter.BiddingTokenCallback callback) {
        // With no loader nothing is recorded and the callback is never called.
        if (baseAdLoader == null) {
            return;
        }

        int hashCode = baseAdLoader.getPositionType();
        String className = baseAdLoader.getSource().getSourceType();
        String name = baseAdLoader.getPositionId();
        double ecpm = baseAdLoader.getEcpm();

        loadEcpm(hashCode, className, name, ecpm, new RevenueCallback() {
            @Override
            public void onResult(BigDecimal revenue) {
                // Every resolved eCPM, even zero, is recorded as one more show.
                recordRevenue(name, callback, revenue);
            }
        });
    }

    @Override
    public void fetchBiddingToken(BiddingAdapter.BiddingTokenCallback biddingTokenCallback) {
    }

    @Override
    public int getAdPlatform() {
        return 10;
    }

    /**
     * Restores the last saved totals from MMKV; any total missing from the store starts at zero.
     */
    private AdRevenueTracker() {
        MMKV mmkvWithID;
        String cachedJson;
        CachedRevenue cachedRevenue;
        this.dateFormat = new SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault());
        this.lastResetTime = -1L;
        this.resetPending = new AtomicBoolean(false);
        this.showCount = 0;

        mmkvWithID = MMKVUtils.mmkvWithID(StringDecoder.decode(""));
        this.store = mmkvWithID;
        cachedJson = mmkvWithID.getString(StringDecoder.decode(""), null);
        if (!TextUtils.isEmpty(cachedJson)) {
            cachedRevenue = JSON.parseObject(cachedJson, CachedRevenue.class);
            if (cachedRevenue != null) {
                this.showCount = cachedRevenue.showCount;
                this.accumulatedEcpm = new BigDecimal(cachedRevenue.accumulatedEcpm);
                this.accumulatedArpu = new BigDecimal(cachedRevenue.accumulatedArpu);
                this.lastRecordDate = cachedRevenue.dayArpu;
            }
        }
        if (this.accumulatedEcpm == null) {
            this.accumulatedEcpm = new BigDecimal(0);
        }
        if (this.accumulatedArpu == null) {
            this.accumulatedArpu = new BigDecimal(0);
        }

        // Spreads the refresh minute across devices: the Android ID hash modulo 10 lies in -9..9,
        // and its absolute value plus 12 gives 12..21; e.g. a remainder of -4 gives 16.
        this.resetMinute = (Math.abs(Machine.getAndroidId(AdCoreConfig.getApplication()).hashCode() % 10)) + 12;
    }

}
