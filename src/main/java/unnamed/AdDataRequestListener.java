/*
 * Handles the result of an eCPM request made for an AdRevenueTracker. On success, onSuccess merges
 * the response into the tracker's per-platform and per-position eCPM maps, saves it as JSON in the
 * tracker's store, sets lastResetTime and clears resetPending. On failure, onFail falls back to
 * the last saved JSON. Both paths go through handleAdData, which reports to the wrapped listener
 * when there is one.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.xm.ark.adcore.ad.data.EcpmResponseBean;
import com.xm.ark.base.net.ICommonRequestListener;
import com.solvotor.shortvideo.StringDecoder;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListSet;

class AdDataRequestListener implements ICommonRequestListener {
    final AdRevenueTracker adCache;
    final ICommonRequestListener delegate;

    AdDataRequestListener(AdRevenueTracker advertLibraryCache, ICommonRequestListener listener) {
        this.adCache = advertLibraryCache;
        this.delegate = listener;
    }

    /**
     * Null data sends onFail with a decoded message to the delegate. Otherwise each list is copied
     * into a ConcurrentSkipListSet before iterating, which sorts the items by natural order and
     * keeps one of any that compare equal. The delegate then gets onSuccess(200) whether or not
     * either list was present.
     */
    private void handleAdData(EcpmResponseBean data) {
        if (data == null) {
            ICommonRequestListener cb = this.delegate;
            if (cb != null) {
                cb.onFail(StringDecoder.decode(""));
                return;
            }
            return;
        }

        if (data.adIdEcpms != null) {
            Iterator<EcpmResponseBean.EcpmAdIdItem> it = new ConcurrentSkipListSet<>(data.adIdEcpms).iterator();
            while (true) {
                if (it.hasNext()) {
                    EcpmResponseBean.EcpmAdIdItem next = it.next();
                    if (next != null && next.adPlatform != null) {
                        // Items are grouped per adPlatform in an inner map keyed by codeId,
                        // created on first use. The put always runs, so a later item with the same
                        // platform and codeId replaces the earlier ecpm.
                        Map map = this.adCache.ecpmBySource.containsKey(next.adPlatform) ? this.adCache.ecpmBySource.get(next.adPlatform) : null;
                        if (map == null) {
                            map = new HashMap<>();
                            this.adCache.ecpmBySource.put(next.adPlatform, map);
                        }
                        if (!map.containsKey(next.codeId)) {
                            map.put(next.codeId, next.ecpm);
                        }
                        map.put(next.codeId, next.ecpm);
                    }
                } else {
                    break;
                }
            }
        }

        if (data.seriesEcpms != null) {
            Iterator<EcpmResponseBean.EcpmSeriesItem> it2 = new ConcurrentSkipListSet<>(data.seriesEcpms).iterator();
            while (it2.hasNext()) {
                EcpmResponseBean.EcpmSeriesItem next2 = it2.next();
                // Unlike the per-platform map, this map keeps the first ecpm seen for an adType. A
                // key already present, even from an earlier response, is not overwritten.
                if (!this.adCache.ecpmByPosition.containsKey(next2.adType)) {
                    this.adCache.ecpmByPosition.put(next2.adType, next2.ecpm);
                }
            }
        }

        ICommonRequestListener cb2 = this.delegate;
        if (cb2 != null) {
            cb2.onSuccess(200);
        }
    }

    @Override
    public void onFail(String msg) {
        // Reads the JSON saved by onSuccess under the same decoded key. No saved JSON, or JSON
        // that parses to null, makes the delegate receive onFail.
        String json = this.adCache.store.getString(StringDecoder.decode(""), null);
        if (TextUtils.isEmpty(json)) {
            handleAdData(null);
        } else {
            EcpmResponseBean bean = JSON.parseObject(json, EcpmResponseBean.class);
            if (bean != null) {
                handleAdData(bean);
                // Returning here skips the resetPending reset below. Only the two null-data paths
                // reach that reset.
                return;
            } else {
                handleAdData(null);
            }
        }
        this.adCache.resetPending.set(false);
    }

    @Override
    public void onSuccess(Object obj) {
        EcpmResponseBean bean = (EcpmResponseBean) obj;
        handleAdData(bean);
        // Saved so a later failed request can reuse this response through onFail.
        this.adCache.store.putString(StringDecoder.decode(""), JSON.toJSONString(bean));
        // lastResetTime is zeroed, then set to now only when both the local hour and the minute
        // are at least 12. For example, 14:05 fails the minute test and leaves 0, while 13:30
        // records the current time.
        this.adCache.lastResetTime = 0L;
        Calendar cal = Calendar.getInstance();
        if (cal.get(Calendar.HOUR_OF_DAY) >= 12 && cal.get(Calendar.MINUTE) >= 12) {
            this.adCache.lastResetTime = System.currentTimeMillis();
        }

        this.adCache.resetPending.set(false);
    }
}
