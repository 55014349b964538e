/*
 * Queues statistic events on a private HandlerThread and stores them in a Room database, then
 * uploads pending rows in batches. The enqueue methods build a message on the caller's thread, and
 * handleMessage runs those messages one at a time on the background looper. An upload check counts
 * pending rows and, once the threshold is reached, runs call() inside a transaction to fetch and
 * flag them, then passes them to StatBatchReporter. A params message marks IDs from a server
 * response as uploaded, and a message that hits a locked database is resent after a delay.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteFullException;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import androidx.room.InvalidationTracker;

import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.SceneUtil;
import com.xm.ark.base.utils.TimeCompat;
import com.xm.ark.statistics.cache.repository.DatabaseHolder;
import com.xm.ark.statistics.cache.repository.Stat;
import com.xm.ark.statistics.cache.repository.StatDao;
import com.solvotor.shortvideo.StringDecoder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;

final class StatEventHandler implements Handler.Callback, Callable<List<Stat>> {

    /**
     * Values for Message.what; dispatchMessage ignores any other code.
     */
    private static final int MSG_CLEAR_DATA = 101;
    private static final int MSG_PARAM = 102;
    private static final int MSG_CHECK_UPLOAD = 103;
    private static final int MSG_POST = 104;

    // Payload of a message that is resent after the database was locked
    private static class MessageHolder {
        Object payload;
        /**
         * Set to 1 when a message is first wrapped for a resend.
         */
        int retryCount;
    }

    /**
     * Bound to the private thread's looper, so every message is handled there in the order it was
     * sent.
     */
    private final Handler handler;
    private final StatBatchReporter writer;
    private final StatListener listener;
    /**
     * Volatile because it is written on the handler thread; until the hook succeeds, every message
     * tries the reflection again.
     */
    private volatile boolean trackerHooked = false;

    StatEventHandler(ReportSink sink, StatListener listener) {
        this.writer = new StatBatchReporter(sink);
        this.listener = listener;
        // The thread is started before getLooper, which blocks until the looper exists.
        HandlerThread handlerThread = new HandlerThread(StringDecoder.decode(""));
        handlerThread.start();
        this.handler = new Handler(handlerThread.getLooper(), this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg == null) {
            return false;
        }
        if (!trackerHooked) {
            try {
                // Wrap the runnable held by the invalidation tracker in a TrackerObserver
                InvalidationTracker invalidationTracker = DatabaseHolder.getInstance().getInvalidationTracker();
                Class<?> aClass = invalidationTracker.getClass();
                Field runnableField = aClass.getDeclaredField(StringDecoder.decode(""));
                runnableField.setAccessible(true);
                Runnable runnable = (Runnable) runnableField.get(invalidationTracker);
                // Replaces the tracker's private Runnable with a TrackerObserver that wraps the
                // original. If the field is missing or null, the flag stays false and the next
                // message tries again; exceptions are swallowed.
                if (runnable != null) {
                    TrackerObserver trackerObserver = new TrackerObserver(this, runnable);
                    runnableField.set(invalidationTracker, trackerObserver);
                    trackerHooked = true;
                }
            } catch (Exception e) {
                StringDecoder.decode("");
            }
        }
        try {
            dispatchMessage(msg);
        } catch (SQLiteDatabaseLockedException sqlLockException) {
            // Copies the message, because the looper recycles the original once handleMessage
            // returns.
            Message messageCopy = Message.obtain(msg);
            Object originalPayload = messageCopy.obj;
            if (originalPayload instanceof MessageHolder) {
                MessageHolder holder = (MessageHolder) originalPayload;
                // Second and later locks: any open transaction is ended first, then the wrapped
                // copy is resent after 5000 ms.
                if (holder.retryCount == 1) {
                    if (DatabaseHolder.getInstance().inTransaction()) {
                        DatabaseHolder.getInstance().endTransaction();
                    }
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    handler.sendMessageDelayed(messageCopy, 5000);
                } else {
                    throw sqlLockException;
                }
            } else {
                // First lock: the raw payload is wrapped with retryCount 1 and resent after 3000
                // ms, so dispatchMessage must accept both raw and wrapped payloads.
                MessageHolder newHolder = new MessageHolder();
                newHolder.retryCount = 1;
                newHolder.payload = originalPayload;
                messageCopy.obj = newHolder;
                StringDecoder.decode("");
                StringDecoder.decode("");
                handler.sendMessageDelayed(messageCopy, 3000);
            }
        }
        // Returning false also lets the Handler's own handleMessage run; the plain Handler created
        // here does nothing there.
        return false;
    }

    private void dispatchMessage(Message msg) {
        Object msgObj = msg.obj;
        switch (msg.what) {
            // Collects the string under a fixed key from each object in the response's ID array.
            // For example, three objects give a list of three IDs, all passed to
            // markUploadSuccess; an empty or missing array changes nothing.
            case MSG_PARAM: {
                JSONObject paramJson = null;
                if (msgObj instanceof MessageHolder) {
                    paramJson = (JSONObject) ((MessageHolder) msgObj).payload;
                } else {
                    paramJson = (JSONObject) msgObj;
                }
                List<String> idList = null;
                if (paramJson != null) {
                    JSONArray ids = paramJson.optJSONArray(StringDecoder.decode(""));
                    if (ids != null && ids.length() != 0) {
                        idList = new ArrayList<>(ids.length());
                        for (int i = 0; i < ids.length(); i++) {
                            String id = ids.optJSONObject(i).optString(StringDecoder.decode(""));
                            idList.add(id);
                        }
                    }
                }
                if (idList != null && !idList.isEmpty()) {
                    ((StatDao) DatabaseHolder.statDao()).markUploadSuccess(idList);
                    String logMessage = StringDecoder.decode("") + idList;
                }
                break;
            }
            // The threshold comes from enqueueUploadCheck. A failed count is treated as 0, so
            // nothing is uploaded.
            case MSG_CHECK_UPLOAD: {
                StringDecoder.decode("");
                int targetCount = 0;
                if (msgObj instanceof MessageHolder) {
                    targetCount = (int) ((MessageHolder) msgObj).payload;
                } else {
                    targetCount = (int) msgObj;
                }
                int statCount = 0;
                try {
                    statCount = ((StatDao) DatabaseHolder.statDao()).countPending();
                } catch (Exception e) {
                    StringDecoder.decode("");
                }
                // The listener is notified whenever any rows are pending, even below the
                // threshold.
                if (listener != null && statCount != 0) {
                    ((DefaultStatListener) listener).onStatsPending(2);
                }
                // With a threshold of 20, 25 pending rows trigger an upload and 10 do not; zero
                // pending rows never upload, even with a threshold of 0.
                if (statCount != 0 && statCount >= targetCount) {
                    boolean blockAndroidId = ModuleService.getService(IModuleSceneAdService.class).isDisableAndroidId();
                    // When the Android ID is disabled, the whole upload is skipped and the rows
                    // stay pending.
                    if (blockAndroidId) {
                        StringDecoder.decode("");
                        return;
                    }
                    try {
                        // runInTransaction(this) runs call(), so deleting, querying and flagging
                        // happen as one transaction before the batch is reported.
                        List<Stat> stats = DatabaseHolder.getInstance().runInTransaction(this);
                        writer.reportStats(stats);
                        String logMessage = StringDecoder.decode("") + stats;
                    } catch (SQLiteFullException sqlException) {
                        // If the disk is full, the error is printed and the batch is not reported.
                        sqlException.printStackTrace();
                    }
                }
                break;
            }
            case MSG_POST: {
                Stat stat;
                if (msgObj instanceof MessageHolder) {
                    stat = (Stat) ((MessageHolder) msgObj).payload;
                } else {
                    stat = (Stat) msgObj;
                }
                try {
                    ((StatDao) DatabaseHolder.statDao()).insert(stat);
                } catch (SQLiteFullException sqlException) {
                    sqlException.printStackTrace();
                }
                String logMessage = StringDecoder.decode("") + stat;
                break;
            }
            case MSG_CLEAR_DATA: {
                ((StatDao) DatabaseHolder.statDao()).deleteOutdated();
                ((StatDao) DatabaseHolder.statDao()).deleteUploaded();
                StringDecoder.decode("");
                break;
            }
            default:
                break;
        }
    }

    void enqueueParams(JSONObject obj) {
        // Parses the response through NetSeverUtils on the caller's thread; only the parsed object
        // is queued.
        JSONObject resParams = NetSeverUtils.parseParamJsonObject(obj);
        Message message = handler.obtainMessage(MSG_PARAM, resParams);
        handler.sendMessage(message);
    }

    void enqueueUploadCheck(int minRecorded) {
        // The threshold travels boxed as the message object.
        Message message = handler.obtainMessage(MSG_CHECK_UPLOAD, minRecorded);
        handler.sendMessage(message);
    }

    void enqueueEvent(String eventName, JSONObject params) {
        // Builds the row on the caller's thread: each event gets a new session ID, its content is
        // empty when params is null, and it starts with both upload flags false.
        Stat stat = new Stat();
        stat.sessionId = SceneUtil.newSessionId();
        stat.eventName = eventName;
        stat.content = params == null ? "" : params.toString();
        stat.statCacheTime = TimeCompat.currentTimeMillis();
        stat.uploadEnable = false;
        stat.uploadSuccess = false;
        Message message = handler.obtainMessage(MSG_POST, stat);
        handler.sendMessage(message);
    }

    void enqueueCleanup() {
        Message message = handler.obtainMessage(MSG_CLEAR_DATA);
        handler.sendMessage(message);
    }

    /**
     * Runs inside the upload transaction. It deletes rows already uploaded and then reads the
     * pending ones; if the query fails, it returns an empty list without flagging anything.
     * Otherwise it flags every returned row's sessionId as upload-enabled, so three rows pass
     * three IDs.
     */
    @Override
    public List<Stat> call() throws Exception {
        ((StatDao) DatabaseHolder.statDao()).deleteUploaded();
        List<Stat> result = null;
        try {
            result = ((StatDao) DatabaseHolder.statDao()).queryPending();
        } catch (Exception e) {
            result = new ArrayList<>();
            StringDecoder.decode("");
        }
        List<String> sessionIdList = new ArrayList<>();
        if (result.isEmpty()) {
            return result;
        }
        for (Stat stat : result) {
            sessionIdList.add(stat.sessionId);
        }
        ((StatDao) DatabaseHolder.statDao()).markUploadEnabled(sessionIdList);
        return result;
    }
}
