/*
 * Contract for a setup step that runs once it is handed the Application instance.
 */
package unnamed;

import android.app.Application;

/**
 * 应用初始化接口
 */
public interface AppInitializer {
    void init(Application application);
}
