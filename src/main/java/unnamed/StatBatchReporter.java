/*
 * Turns a batch of cached Stat records into one JSON payload of events and hands it to a
 * ReportSink. Each event carries the stat's name and session ID, plus its age since caching. Its
 * properties are the stored content with a per-batch session ID, this reporter's creation time and
 * the stat session ID added. Null or empty batches, and batches whose conversion fails, send
 * nothing.
 */
package unnamed;

import static com.solvotor.shortvideo.StringDecoder.decode;

import android.os.SystemClock;
import android.text.TextUtils;

import com.xm.ark.base.utils.SceneUtil;
import com.xm.ark.base.utils.TimeCompat;
import com.xm.ark.statistics.cache.repository.Stat;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class StatBatchReporter {
    /**
     * Elapsed-realtime milliseconds at construction, sent with every event, so all batches from
     * one reporter carry the same value.
     */
    private final long createdAt; // 创建时间
    private final ReportSink reporter;

    StatBatchReporter(ReportSink reporter) {
        this.reporter = reporter;
        createdAt = SystemClock.elapsedRealtime();
    }

    /**
     * 上报统计数据
     */
    void reportStats(List<Stat> stats) {
        if (stats == null || stats.isEmpty()) {
            return;
        } else {
            final long createdAt = this.createdAt;
            JSONObject sensorsJson = toSensorsJson(stats, createdAt);
            if (sensorsJson == null) {
                return;
            }
            reporter.sendReport(sensorsJson);
        }
    }

    private static JSONObject toSensorsJson(List<Stat> stats, long createdAt) {
        JSONObject sensorsJson = new JSONObject();
        JSONArray events = new JSONArray();
        try {

            final long now = TimeCompat.currentTimeMillis();
            // One session ID is made per batch, so all events in a call share it.
            final String globalSessionId = SceneUtil.newSessionId();
            for (Stat stat : stats) {
                JSONObject oneEvent = new JSONObject();
                oneEvent.put(decode(""), stat.eventName);
                oneEvent.put(decode(""), stat.sessionId);
                // Empty content starts empty properties; non-empty content must parse as a JSON
                // object, or the JSONException ends the whole batch.
                JSONObject property = TextUtils.isEmpty(stat.content) ? new JSONObject() : new JSONObject(stat.content);
                property.put(decode(""), globalSessionId);
                property.put(decode(""), createdAt);
                property.put(decode(""), stat.sessionId);
                oneEvent.put(decode(""), property);
                // Age is now minus cache time; for example, an item cached at 1000 and sent at
                // 4500 gives 3500.
                oneEvent.put(decode(""), now - stat.statCacheTime);
                events.put(oneEvent);
            }
            sensorsJson.put(decode(""), events);
        } catch (JSONException e) {
            String message = decode("") + e;
        }
        // After a JSON error the events array is never stored under its key, so this check returns
        // null and reportStats sends nothing.
        boolean isEmpty = !sensorsJson.has(decode(""));
        return isEmpty ? null : sensorsJson;
    }

}
