/*
 * Caps how many ad requests for one position, matched against a decoded constant, may run within a
 * sliding time window. onAdRequested records a key for each request in flight. onAdFinished moves
 * that key into a timestamp queue once the request ends. check counts the queued timestamps still
 * inside the window plus the keys still pending, and returns 6 when that sum reaches the limit and
 * 0 otherwise. setLimits must be called with two positive values first; until then check returns 0
 * and both callbacks do nothing.
 */
package unnamed;

import android.os.SystemClock;

import com.solvotor.shortvideo.StringDecoder;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

public class AdRequestFrequencyGuard implements AdRequestListener {
    /**
     * Window length in seconds; it stays 0, with the guard off, until setLimits runs.
     */
    private int windowSeconds = 0;
    /**
     * Ceiling on in-window finishes plus pending requests together.
     */
    private int maxCount = 0;
    /**
     * Keys of requests started but not yet finished; being a set, a repeated request for the same
     * pair counts once.
     */
    private Set pendingKeys;
    /**
     * Finish times from SystemClock.elapsedRealtime, oldest first, because onAdFinished only
     * appends to the tail.
     */
    private LinkedList<Long> timestamps;
    private boolean enabled;

    {
        pendingKeys = new HashSet();
        timestamps = new LinkedList<>();
        enabled = false;
    }

    /**
     * Joins the first string and the ad id through StringHelper, so onAdRequested and onAdFinished
     * build equal keys for the same platform and unit.
     */
    private String buildKey(String posId, String adId) {
        return StringHelper.appendDecoded("", StringHelper.newBuilderFrom(posId), adId);
    }

    @Override
    public int check(String platform, String posId, String adId, boolean isCache, boolean isInit) {
        if (!enabled) return 0;
        // Only the position equal to a decoded constant is limited, and cached loads never count
        // against the cap.
        if (!StringDecoder.decode("").equals(posId)) return 0;
        if (isCache) return 0;
        // Drop timestamps that are older than the time window
        Long nextKey = timestamps.peekFirst();
        while (nextKey != null) {
            long time = SystemClock.elapsedRealtime() - nextKey;
            // The queue is ordered, so the loop stops at the first entry younger than the window.
            // Example: with a window of 60, an entry 61000 ms old is dropped and one 59000 ms old
            // ends the loop.
            if (time >= windowSeconds * 1000) {
                timestamps.poll();
                nextKey = timestamps.peekFirst();
            } else {
                break;
            }
        }
        int cacheCount1 = timestamps.size();
        int cacheCount2 = pendingKeys.size();
        // Pending requests count too: with maxCount 3, two recent finishes and one request in
        // flight already block the next request.
        int cacheCount = cacheCount1 + cacheCount2;
        // The buffer collects a log text from the platform and both counts; its value is never
        // returned.
        StringBuffer buffer = new StringBuffer(StringDecoder.decode(""));
        buffer.append(platform);
        buffer.append(StringDecoder.decode(""));
        buffer.append(timestamps.size());
        buffer.append(StringDecoder.decode(""));
        buffer.append(StringDecoder.decode(""));
        buffer.append(pendingKeys.size());
        buffer.append(StringDecoder.decode(""));
        // A return of 6 tells the caller to block this request, and 0 lets it go ahead.
        if (cacheCount >= maxCount) {
            buffer.append(StringDecoder.decode(""));
            AdLogger.isLogEnabled();
            StringDecoder.decode("");
            buffer.toString();
            StringDecoder.decode("");
            return 6;
        } else {
            AdLogger.isLogEnabled();
            StringDecoder.decode("");
            buffer.toString();
            StringDecoder.decode("");
            return 0;
        }
    }

    public void setLimits(int windowSeconds, int maxCount) {
        this.windowSeconds = windowSeconds;
        this.maxCount = maxCount;
        // If either value is zero or negative, the guard turns off and check returns 0 for every
        // call.
        enabled = windowSeconds > 0 && maxCount > 0;
        AdLogger.isLogEnabled();
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode(enabled ? "" : "");
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    @Override
    public void onAdFinished(String adPlatform, String adUnitId, String adUnitType, int isPrefetch, String msg) {
        if (!enabled) {
            return;
        } else if (!StringDecoder.decode("").equals(adUnitType)) {
            return;
        } else {
            String key = this.buildKey(adPlatform, adUnitId);
            // A timestamp is added only when the key was pending, so a finish with no matching
            // request, or a second finish, is ignored.
            if (pendingKeys.remove(key)) {
                timestamps.offer(SystemClock.elapsedRealtime());
            }
        }
    }

    @Override
    public void onAdRequested(String platformName, String adUnitId, String adUnitType) {
        if (!enabled) return;
        // Only requests of one decoded unit type are tracked.
        if (!StringDecoder.decode("").equals(adUnitType)) return;
        pendingKeys.add(buildKey(platformName, adUnitId));
    }
}
