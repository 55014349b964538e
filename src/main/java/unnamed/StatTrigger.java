/*
 * Buffers tracked events and sends them in batches through StatBatchReporter. trackEvent queues a
 * Stat in pending. flush moves pending into inFlight and reports a copy of inFlight outside the
 * lock. trackResponse clears inFlight. Until a response arrives, each flush resends the earlier
 * batch together with any new events.
 */
package unnamed;

import com.xm.ark.base.utils.SceneUtil;
import com.xm.ark.base.utils.TimeCompat;
import com.xm.ark.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 打点暂存：事件先记下，flush 时整批上报；服务器回执后这批才丢弃，上报失败的留到下次 flush
 */
final class StatTrigger {
    private final StatBatchReporter reporter;
    private final List<Stat> pending = new ArrayList<>();
    private final List<Stat> inFlight = new ArrayList<>();

    StatTrigger(ReportSink sink) {
        reporter = new StatBatchReporter(sink);
    }

    synchronized void trackEvent(String eventName, JSONObject params) {
        Stat stat = new Stat();
        stat.sessionId = SceneUtil.newSessionId();
        stat.eventName = eventName;
        stat.content = params == null ? "" : params.toString();
        stat.statCacheTime = TimeCompat.currentTimeMillis();
        pending.add(stat);
    }

    void trackResponse(JSONObject response) {
        synchronized (this) {
            inFlight.clear();
        }
    }

    void flush() {
        List<Stat> batch;
        synchronized (this) {
            inFlight.addAll(pending);
            pending.clear();
            // The copy lets reportStats run without the lock while new events keep arriving.
            batch = new ArrayList<>(inFlight);
        }
        reporter.reportStats(batch);
    }
}
