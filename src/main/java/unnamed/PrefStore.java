/*
 * Stores, per task id, the time each scheduled callback last ran, and runs those callbacks on the
 * main thread. schedule replaces any task with the same id, posts a self-reposting Runnable on a
 * main-looper Handler, and keeps it in tasks so stop can remove it. Each run writes the current
 * time under the id's string key before it calls the listener.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

/**
 * 按名字取得的存储：保存各定时任务上次执行的时间，并按编号定时回调
 */
public class PrefStore {

    public interface SchedulerListener {
        default void onSchedule(int id) {
        }
    }

    private final SharedPreferences preferences;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final SparseArray<Runnable> tasks = new SparseArray<>();

    public PrefStore(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * 延迟 delay 毫秒后回调 listener；repeat 为 true 时之后每 period 毫秒再回调一次
     */
    public void schedule(final int id, long delay, final long period, final boolean repeat, final SchedulerListener listener) {
        // Cancels an earlier task with this id, so two loops never run for one id.
        stop(id);
        Runnable task = new Runnable() {
            @Override
            public void run() {
                preferences.edit().putLong(String.valueOf(id), System.currentTimeMillis()).apply();
                listener.onSchedule(id);
                if (repeat) {
                    // The next run is timed from the end of this one. With period 1000 and a
                    // listener that takes 50 ms, each later run slips by 50 ms.
                    handler.postDelayed(this, period);
                } else {
                    tasks.remove(id);
                }
            }
        };
        // run also changes tasks on the main thread, so calling schedule and stop from the main
        // thread keeps the SparseArray on one thread.
        tasks.put(id, task);
        handler.postDelayed(task, delay);
    }

    public void stop(int id) {
        Runnable task = tasks.get(id);
        if (task != null) {
            handler.removeCallbacks(task);
            tasks.remove(id);
        }
    }
}
