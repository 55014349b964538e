package unnamed;

import android.app.Activity;

/**
 * 应用前后台状态
 */
public class AppStateMonitor {

    /**
     * 前后台切换与页面生命周期回调
     */
    public interface Listener {

        void onAppForeground(Activity activity);

        void onAppBackground(Activity activity);

        void onActivityStarted(Activity activity);

        void onActivityDestroyed(Activity activity);
    }
}
