/*
 * Runs a task on one background thread, first after a delay and then every period milliseconds,
 * and can pause and resume with the time that was left. start stores the task and schedules it.
 * pause cancels the future and keeps the gap to nextRunAt in remaining. resume schedules again
 * with remaining as the first delay. The object's lock guards nextRunAt, remaining and future, and
 * the task loop takes that lock too.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * 可暂停的定时器：首次延迟 delay 后每隔 period 执行一次；暂停后恢复时从剩余时间继续
 */
class PausableTimer {

    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    private Runnable task;

    private long period;

    private long nextRunAt;

    private long remaining;

    private ScheduledFuture<?> future;

    synchronized void start(Runnable task, long delay, long period) {
        this.task = task;
        this.period = period;
        schedule(delay);
    }

    synchronized void pause() {
        if (future == null) {
            return;
        }
        future.cancel(false);
        future = null;
        // Example: with period 1000 ms and a pause 300 ms after a run, nextRunAt is 700 ms ahead,
        // so remaining is 700 and resume fires 700 ms later.
        remaining = Math.max(0L, nextRunAt - System.currentTimeMillis());
    }

    synchronized void resume() {
        if (future != null || task == null) {
            return;
        }
        schedule(remaining);
    }

    private void schedule(long delay) {
        nextRunAt = System.currentTimeMillis() + delay;
        future = executor.scheduleAtFixedRate(() -> {
            synchronized (PausableTimer.this) {
                nextRunAt = System.currentTimeMillis() + period;
            }
            // The task runs outside the lock, so a slow task doesn't block pause or resume. A
            // thrown exception ends all later runs of this schedule.
            task.run();
        }, delay, period, TimeUnit.MILLISECONDS);
    }
}
