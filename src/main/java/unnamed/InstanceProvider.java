/*
 * Lazily creates one shared instance with double-checked locking. The volatile field makes the
 * built object visible to other threads, and the context argument is not used.
 */
package unnamed;

import android.content.Context;

public class InstanceProvider {

    /**
     * 单例模式
     */
    private static volatile InstanceProvider instance;

    /**
     * 获取单例
     */
    public static InstanceProvider getInstance(Context context) {
        if (instance == null) {
            synchronized (InstanceProvider.class) {
                if (instance == null) {
                    instance = new InstanceProvider();
                }
            }
        }
        return instance;
    }

    private InstanceProvider() {
    }
}
