/*
 * Single post-launch step that calls AppState.recordToday.
 */
package unnamed;

/**
 * 启动完成后的任务：记录今天已启动
 */
public class LaunchTasks {

    public static void run() {
        AppState.recordToday();
    }
}
