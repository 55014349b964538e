/*
 * Times how long the Baidu AppActivity lives. Creation records a timestamp under the class name,
 * and destruction sends a Hummer_LP_info_impression statistic whose browse_duration is the elapsed
 * milliseconds. Other activities and the remaining lifecycle events are ignored.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.AppActivity;
import com.xm.ark.content.base.model.ContentConfig;
import com.xm.ark.content.base.network.stat.ContentStatistics;

import java.util.HashMap;
import java.util.Map;

/**
 * 应用级 Activity 生命周期追踪器（用于上报 Hummer_LP 页停留时长）。
 */
public final class AppActivityTracker implements Application.ActivityLifecycleCallbacks {

    /** 按 Activity 完整类名存储创建时间。 */
    private final Map<String, Long> activityCreateTimes = new HashMap<>();

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        if (activity instanceof AppActivity) {
            // The key is the class name rather than the instance. A second AppActivity created
            // before the first is destroyed therefore overwrites the stored time, and both
            // destructions measure from the later creation.
            activityCreateTimes.put(AppActivity.class.getName(), System.currentTimeMillis());
        }
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        if (activity instanceof AppActivity) {
            Long ts = activityCreateTimes.get(AppActivity.class.getName());
            // If no start time was recorded, the start is taken as 0, so the duration becomes the
            // current epoch time in milliseconds.
            if (ts == null) ts = 0L;
            long duration = System.currentTimeMillis() - ts;
            ContentStatistics
                    .newRequest("Hummer_LP_info_impression")
                    .config((ContentConfig) null)
                    .put("browse_duration", duration)
                    .request23();
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }
}
