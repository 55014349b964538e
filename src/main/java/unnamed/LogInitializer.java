package unnamed;

import android.content.Context;

/**
 * 下载模块初始化：保存应用 Context
 */
public class LogInitializer {

    private static volatile Context appContext;

    public static void init(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext();
        }
    }
}
