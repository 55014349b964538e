/*
 * Derives app foreground and background changes from activity lifecycle callbacks. register
 * installs one callback that counts started activities. The listener hears of every activity start
 * and destroy, plus a foreground call when the count leaves 0 and a background call when it
 * returns to 0. The other lifecycle events are ignored.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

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

    /**
     * 注册到应用：可见页面从无到有为回到前台，从有到无为退到后台
     */
    public static void register(Application application, Listener listener) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Counts activities that have started but not yet stopped. Lifecycle callbacks arrive
            // on the main thread, so it is not synchronized.
            private int started;

            @Override
            public void onActivityStarted(Activity activity) {
                listener.onActivityStarted(activity);
                // The post-increment compares the old value: when A starts, the count goes from 0
                // to 1 and fires foreground; when B then starts, it goes from 1 to 2 and fires
                // nothing.
                if (started++ == 0) {
                    listener.onAppForeground(activity);
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // The >0 check keeps the count from going negative when a stop arrives for an
                // activity that started before registration. Continuing the example, A stopping
                // takes the count from 2 to 1, and B stopping takes it from 1 to 0 and fires
                // background with B.
                if (started > 0 && --started == 0) {
                    listener.onAppBackground(activity);
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                listener.onActivityDestroyed(activity);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }
}
