package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;

import java.util.List;

/**
 * 进程信息
 */
public class ProcessHelper {

    /**
     * 当前进程名
     */
    public static String getProcessName(Context context) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
            if (processes != null) {
                int pid = Process.myPid();
                for (ActivityManager.RunningAppProcessInfo info : processes) {
                    if (info.pid == pid) {
                        return info.processName;
                    }
                }
            }
        }
        return context.getPackageName();
    }

    /**
     * 进程信息：进程名、pid、uid
     */
    public static String getProcessInfo(Context context) {
        return getProcessName(context) + ',' + Process.myPid() + ',' + Process.myUid();
    }
}
