/*
 * Decides whether an ad request should be intercepted, using a per-day set of position codes
 * collected from events. onEvent adds a code when event 20001 arrives with the tag message and
 * removes it on any other event for the matching destination. For a whitelisted tag from the
 * matching source that neither reached its threshold nor fetched successfully, shouldIntercept
 * returns 5 with a chance of triggerPercent percent when the position ID is in that set, and 0
 * otherwise. The class stays disabled until configure receives a non-empty whitelist.
 */
package unnamed;

import android.text.TextUtils;

import com.solvotor.shortvideo.StringDecoder;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class AdInterceptor implements AdRequestListener {

    private  final String tagValue = StringDecoder.decode("");

    /**
     * Day of month at the last check; -1 means no check has run yet, so the first call only
     * records the day.
     */
    private int lastDay = -1;

    private Set<String> seenIds = new HashSet<>();

    /**
     * Interception chance in percent, compared against a draw from 0 to 99, so 0 never intercepts
     * and 100 or more always does.
     */
    private int triggerPercent;

    private List<String> whiteList;

    private boolean enabled = false;


    private void resetDailyIfNeeded() {
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        if (lastDay == -1) {
            lastDay = day;
        } else {
            if (lastDay != day) {
                // 说明到了新的一天，把当天已看过的ID清空，重新开始
                seenIds.clear();
                lastDay = day;
            }
        }
    }

    @Override
    public int shouldIntercept(String positionId, String source, String tag, boolean reachThreshold, boolean fetchSuccess) {
        if (!enabled) {
            return 0;
        }

        if (!StringDecoder.decode("").equals(source)) {
            return 0;
        }

        if (reachThreshold || fetchSuccess) {
            return 0;
        }

        // A null or empty tag, or one not in the whitelist, is never intercepted.
        if (TextUtils.isEmpty(tag) || whiteList == null || !whiteList.contains(tag)) {
            return 0;
        }

        resetDailyIfNeeded();

        if (seenIds.contains(positionId)) {
            // Example: with triggerPercent 30, draws 0 to 29 return 5, so about 30 of every 100
            // repeat requests are intercepted.
            int r = new Random().nextInt(100);
            if (r < triggerPercent) {
                // 触发拦截
                AdLogger.isLogEnabled();
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");

                return 5;
            }

            // 不拦截
            AdLogger.isLogEnabled();
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
        }

        return 0;
    }

    @Override
    public void onReset(String positionId, String code, String dstId) {

    }

    @Override
    public void onEvent(String positionId, String code, String dstId, int event, String msg) {
        if (!enabled) {
            return;
        }

        if (!StringDecoder.decode("").equals(dstId)) {
            return;
        }


        resetDailyIfNeeded();
        if (20001 == event && tagValue.equals(msg)) {
            if (seenIds.add(code)) {
                AdLogger.isLogEnabled();
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
        } else {
            if (seenIds.remove(code)) {
                AdLogger.isLogEnabled();
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
        }
    }



    public void configure(int triggerPercent, List<String> whiteList) {
        this.triggerPercent = triggerPercent;
        this.whiteList = whiteList;
        // Only a list with at least one entry enables the class; a null or empty list turns both
        // shouldIntercept and onEvent into no-ops.
        this.enabled = whiteList != null && whiteList.size() > 0;

        if (whiteList != null) {
            whiteList.toString();
        } else {
            StringDecoder.decode("");
        }
        AdLogger.isLogEnabled();
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode(enabled ? "" : "");
        StringDecoder.decode("");
        StringDecoder.decode("");
    }
}
