/*
 * Keeps the application context and sets up FileDownloader with it; a null context does nothing.
 */
package unnamed;

import android.content.Context;

import com.liulishuo.filedownloader.FileDownloader;

/**
 * 下载模块初始化：保存应用 Context，初始化下载引擎
 */
public class LogInitializer {

    private static volatile Context appContext;

    public static void init(Context context) {
        if (context != null) {
            // The application context is stored, so the static field never holds an Activity.
            appContext = context.getApplicationContext();
            FileDownloader.setup(appContext);
        }
    }
}
