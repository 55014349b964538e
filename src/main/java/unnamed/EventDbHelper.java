/*
 * Keeps a local SQLite event log behind one lazily created helper. The first getWritableDatabase
 * call on a new database file runs onCreate, which builds the schema with four statements.
 * insertRecord queues each write on a single background thread, stamps it with the current time
 * and stores the event type, time and data. Writes never block the caller, and any SQLException
 * just drops that record.
 */
package unnamed;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.solvotor.shortvideo.StringDecoder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class EventDbHelper extends SQLiteOpenHelper {

    /**
     * Created on the first getInstance call and reused after that.
     */
    private static EventDbHelper instance = null;
    private SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(""), Locale.ENGLISH);
    private Executor executor;
    private static final String createTableSql = StringDecoder.decode(""),
            createIndexSql = StringDecoder.decode(""),
            createTriggerSql = StringDecoder.decode(""),
            createSummarySql = StringDecoder.decode("");

    public static EventDbHelper getInstance(Context context) {
        if (instance == null) {
            // The application context is used so the shared helper does not keep a shorter-lived
            // context such as an Activity alive.
            instance = new EventDbHelper(context.getApplicationContext(), StringDecoder.decode(""), null, 1);
        }

        return instance;
    }

    private EventDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, null, version);
        new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    Objects.requireNonNull(EventDbHelper.this);
                    throw new NullPointerException();
                } else if (msg.what == 2) {
                    Objects.requireNonNull(EventDbHelper.this);
                    throw new NullPointerException();
                } else if (msg.what == 3) {
                    Objects.requireNonNull(EventDbHelper.this);
                    throw new NullPointerException();
                } else if (msg.what == 4) {
                    Objects.requireNonNull(EventDbHelper.this);
                    throw new NullPointerException();
                }
            }
        };
        // A single-thread executor runs inserts one at a time in the order they were queued.
        executor = Executors.newSingleThreadExecutor();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // These run only when the database file is first created, and they run in this order; an
        // existing file skips onCreate.
        db.execSQL(createTableSql);
        db.execSQL(createIndexSql);
        db.execSQL(createTriggerSql);
        db.execSQL(createSummarySql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public void insertRecord(final String eventType, final String eventData) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Opening the database here keeps disk work off the caller's thread, and a first
                // open also triggers onCreate.
                SQLiteDatabase db = instance.getWritableDatabase();
                // The time is taken when the task runs, not when it was queued. SimpleDateFormat
                // is only used from the single executor thread.
                String time = dateFormat.format(new Date(System.currentTimeMillis()));
                String insertTableSql = StringDecoder.decode("");
                try {
                    // The bind order (type, time, data) must match the placeholder order in the
                    // insert statement.
                    db.execSQL(insertTableSql, new Object[]{eventType, time, eventData});
                } catch (SQLException e) {
                    // On a failed insert the record is discarded with no retry or report.
                    return;
                }
            }
        });
    }
}
