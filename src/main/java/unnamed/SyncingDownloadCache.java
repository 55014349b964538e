/*
 * A DownloadStore that serves reads from a memory cache and passes most writes on to a database
 * cache only for ids already in syncingIds. findSegments posts a delayed message whose what is the
 * task id to a dedicated HandlerThread. When that message runs, syncToDb copies the id's model and
 * connections from memory to the database, and the id is added to syncingIds. updateTotalBytes,
 * updateError and updateTotalCount cancel the pending sync and either wait for it or handle it
 * first, then drop the id. currentId and parkedThread let a caller wait for a sync that is already
 * running on the handler thread.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.liulishuo.filedownloader.model.FileDownloadModel;
import com.liulishuo.filedownloader.model.ConnectionModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.LockSupport;

public class SyncingDownloadCache implements DownloadStore {
    /**
     * Ids whose sync on the handler thread completed. Membership decides whether writes reach
     * dbCache.
     */
    private final List<Integer> syncingIds = new ArrayList<>();
    /**
     * Id whose sync is running on the handler thread, or 0 when none. Using 0 here matches message
     * 0 being reserved for wake-ups.
     */
    private AtomicInteger currentId = new AtomicInteger();
    /**
     * Caller thread parked until the running sync ends. Whichever side unparks it sets it back to
     * null.
     */
    private volatile Thread parkedThread;
    private Handler handler;
    private final MemoryCache memoryCache = new MemoryCache();
    private final DbCache dbCache = new DbCache();
    /**
     * Delay in milliseconds before a scheduled sync runs, read once at construction.
     */
    private final long syncDelay = Settings2.getInstance().downloadSyncDelay;

    public SyncingDownloadCache() {
        int i = Constants.value;
        HandlerThread thread = new HandlerThread("FileDownloader-RemitHandoverToDB");
        thread.start();
        Handler.Callback callback = new Handler.Callback() {
            @Override // android.os.Handler.Callback
            public boolean handleMessage(Message message) {
                int what = message.what;
                // Message 0 only wakes up a thread waiting for a running sync.
                if (what == 0) {
                    if (SyncingDownloadCache.this.parkedThread != null) {
                        LockSupport.unpark(SyncingDownloadCache.this.parkedThread);
                        SyncingDownloadCache.this.parkedThread = null;
                    }
                    return false;
                }
                // Any other what is a task id: it is marked current, synced, then added to
                // syncingIds. The finally block clears currentId and unparks a waiting caller even
                // if syncToDb throws, in which case the id is not added.
                try {
                    SyncingDownloadCache.this.currentId.set(what);
                    SyncingDownloadCache.this.syncToDb(what);
                    SyncingDownloadCache.this.syncingIds.add(Integer.valueOf(what));
                    return false;
                } finally {
                    SyncingDownloadCache.this.currentId.set(0);
                    if (SyncingDownloadCache.this.parkedThread != null) {
                        LockSupport.unpark(SyncingDownloadCache.this.parkedThread);
                        SyncingDownloadCache.this.parkedThread = null;
                    }
                }
            }
        };

        this.handler = new Handler(thread.getLooper(), callback);
    }

    /**
     * Cancels any scheduled sync for i. If that sync is running, the caller parks and queues
     * message 0 behind it. If the sync finished between the check and setting parkedThread, the
     * finally block sees no thread, and message 0 still unparks the caller. Otherwise syncToDb
     * runs on the calling thread, which does not add i to syncingIds.
     */
    private void waitForSync(int i) {
        this.handler.removeMessages(i);
        if (this.currentId.get() == i) {
            this.parkedThread = Thread.currentThread();
            this.handler.sendEmptyMessage(0);
            LockSupport.park();
            return;
        }
        syncToDb(i);
    }

    private boolean isNotSyncing(int i) {
        return !this.syncingIds.contains(Integer.valueOf(i));
    }

    /**
     * Updates the database from the memory model for i, then inserts each connection that memory
     * holds for i.
     */
    private void syncToDb(int i) {
        if (DebugFlags.enabled) {
            DebugFlags.log(this, "sync cache to db %d", Integer.valueOf(i));
        }
        this.dbCache.update(this.memoryCache.findTaskModel(i));
        List<ConnectionModel> find = this.memoryCache.findTaskModels(i);
        this.dbCache.findConnections(i);
        Iterator<ConnectionModel> iterator = find.iterator();
        while (iterator.hasNext()) {
            this.dbCache.insertConnection(iterator.next());
        }
    }

    @Override // unnamed.DownloadStore
    public void updateSoFarBytes(int i, long j) {
        // Ids not in syncingIds are ignored entirely here; the memory cache is not touched either.
        if (isNotSyncing(i)) {
            return;
        }
        this.dbCache.updateSoFarBytes(i, j);
    }

    @Override // unnamed.DownloadStore
    public void updateTotalBytes(int i, long j) {
        // An unsynced id is first synced or awaited, then its total is written. Removing the id
        // afterwards stops later writes for it from reaching the database.
        if (isNotSyncing(i)) {
            waitForSync(i);
        }
        this.dbCache.updateTotalBytes(i, j);
        this.syncingIds.remove(Integer.valueOf(i));
    }

    @Override // unnamed.DownloadStore
    public List<ConnectionModel> findTaskModels(int i) {
        return this.memoryCache.findTaskModels(i);
    }

    @Override // unnamed.DownloadStore
    public void clear() {
        MemoryCache memoryCache = this.memoryCache;
        // Only modelMap is cleared, under its own lock, before the database is cleared.
        synchronized (memoryCache.modelMap) {
            memoryCache.modelMap.clear();
        }
        this.dbCache.clear();
    }

    @Override // unnamed.DownloadStore
    public void insert(FileDownloadModel fileDownloadModel) {
        // Memory always gets the model. The database gets it only when the id from oO0o0OoO() is
        // in syncingIds.
        this.memoryCache.insert(fileDownloadModel);
        if (isNotSyncing(fileDownloadModel.oO0o0OoO())) {
            return;
        }
        this.dbCache.insert(fileDownloadModel);
    }

    @Override // unnamed.DownloadStore
    public void delete(int i) {
        if (isNotSyncing(i)) {
            return;
        }
        this.dbCache.delete(i);
    }

    @Override // unnamed.DownloadStore
    public void updateStatus(int i, int value) {
        if (isNotSyncing(i)) {
            return;
        }
        this.dbCache.updateStatus(i, value);
    }

    @Override // unnamed.DownloadStore
    public void updateSegment(int i, int index, long j) {
        // Memory is updated first regardless of sync state.
        this.memoryCache.updateSegment(i, index, j);
        if (isNotSyncing(i)) {
            return;
        }
        this.dbCache.updateSegment(i, index, j);
    }

    @Override // unnamed.DownloadStore
    public void updateTotalCount(int i, long j) {
        // Drops i from memory first. For an unsynced id the pending sync is cancelled, and only
        // when that sync is running does the caller wait and then remove the row the sync just
        // wrote. A synced id is removed from the database directly. In every case i leaves
        // syncingIds.
        this.memoryCache.remove(i);
        if (isNotSyncing(i)) {
            this.handler.removeMessages(i);
            if (this.currentId.get() == i) {
                this.parkedThread = Thread.currentThread();
                this.handler.sendEmptyMessage(0);
                LockSupport.park();
                this.dbCache.remove(i);
            }
        } else {
            this.dbCache.remove(i);
        }
        this.syncingIds.remove(Integer.valueOf(i));
    }

    @Override // unnamed.DownloadStore
    public void findConnections(int i) {
        this.memoryCache.findConnections(i);
        if (isNotSyncing(i)) {
            return;
        }
        this.dbCache.findConnections(i);
    }

    @Override // unnamed.DownloadStore
    public void updateTaskInfo(int i, String str, long j, long k, int n) {
        if (isNotSyncing(i)) {
            return;
        }
        this.dbCache.updateTaskInfo(i, str, j, k, n);
    }

    @Override // unnamed.DownloadStore
    public void findSegments(int i) {
        // Uses i as the message what, so i must be nonzero, since 0 is handled as a wake-up.
        // Repeated calls queue extra messages, and waitForSync removes all of them.
        this.handler.sendEmptyMessageDelayed(i, this.syncDelay);
    }

    @Override // unnamed.DownloadStore
    public void updateError(int i, Throwable th, long j) {
        if (isNotSyncing(i)) {
            // Same sync-or-wait step as updateTotalBytes before the error is written and the id
            // dropped.
            waitForSync(i);
        }
        this.dbCache.updateError(i, th, j);

        this.syncingIds.remove(Integer.valueOf(i));
    }

    @Override // unnamed.DownloadStore
    public void insertConnection(ConnectionModel connection) {
        this.memoryCache.insertConnection(connection);
        if (isNotSyncing(connection.ooOoo())) {
            return;
        }
        this.dbCache.insertConnection(connection);
    }

    @Override // unnamed.DownloadStore
    public FileDownloadModel findTaskModel(int i) {
        return this.memoryCache.findTaskModel(i);
    }

    @Override // unnamed.DownloadStore
    public ModelList getAllModels() {
        // Builds the list from both memory maps through an inner class of dbCache.
        return this.dbCache.new CachedModelList(this.memoryCache.modelMap, this.memoryCache.connectionMap);
    }

    @Override // unnamed.DownloadStore
    public void updateFailure(int i, Throwable th) {
        if (isNotSyncing(i)) {
            return;
        }
        this.dbCache.updateFailure(i, th);
    }

    @Override // unnamed.DownloadStore
    public void updateFileInfo(int i, long j, String str, String text) {
        if (isNotSyncing(i)) {
            return;
        }
        this.dbCache.updateFileInfo(i, j, str, text);
    }

    @Override // unnamed.DownloadStore
    public boolean remove(int i) {
        // Removes from both caches whatever the sync state and always returns true. The id stays
        // in syncingIds.
        this.dbCache.remove(i);
        this.memoryCache.remove(i);
        return true;
    }

    @Override // unnamed.DownloadStore
    public void update(FileDownloadModel fileDownloadModel) {
        // Like insert: memory always, the database only for synced ids.
        this.memoryCache.update(fileDownloadModel);
        if (isNotSyncing(fileDownloadModel.oO0o0OoO())) {
            return;
        }
        this.dbCache.update(fileDownloadModel);
    }
}
