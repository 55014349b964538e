/*
 * Declares the persistence contract for download tasks. It stores FileDownloadModel records keyed
 * by an int download id, plus ConnectionModel rows for per-segment progress. Most update methods
 * change a few values, such as status, bytes so far, total bytes, segment offset or error, for one
 * id. getAllModels returns a ModelList that callers iterate, modify and release.
 */
package unnamed;

import com.liulishuo.filedownloader.model.ConnectionModel;
import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.util.List;

/**
 * Used for store all of the task(s) model(s).
 */
public interface DownloadStore {

    void clear();

    void insert(FileDownloadModel model);

    void insertConnection(ConnectionModel connectionModel);

    void updateStatus(int downloadId, int status);

    void updateSoFarBytes(int downloadId, long soFarBytes);

    void updateTotalBytes(int downloadId, long totalBytes);

    void updateSegment(int downloadId, int segmentIndex, long currentOffset);

    void updateError(int downloadId, Throwable ex, long sofarBytes);

    void updateTaskInfo(int downloadId, String etag, long totalBytes, long sofarBytes, int connectionCount);

    void updateFileInfo(int downloadId, long totalBytes, String etag, String filename);

    void updateTotalCount(int downloadId, long count);

    void updateFailure(int downloadId, Throwable ex);

    FileDownloadModel findTaskModel(int id);

    void removeSegments(int id);

    void resetTask(int id);

    List<ConnectionModel> findConnections(int id);

    boolean remove(int id);

    void delete(int id);

    void update(FileDownloadModel obj);

    ModelList getAllModels();

    /**
     * An iterable collection of task models that also accepts appends, positional inserts, removal
     * of a given model and a release call.
     */
    interface ModelList extends Iterable<FileDownloadModel> {

        void add(FileDownloadModel model);

        void insertAt(int position, FileDownloadModel model);

        void release();

        void removeModel(FileDownloadModel fileDownloadModel);

    }

}
