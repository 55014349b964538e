/*
 * Runnable that registers the Application with blankj Utils; FlagStore and IntentLauncher read
 * that Application through Utils.getApp.
 */
package unnamed;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * 工具库初始化（在线程池中执行）
 */
public final class InitToolsTask implements Runnable {
    private final Application application;

    public InitToolsTask(Application application) {
        this.application = application;
    }

    @Override
    public void run() {
        Utils.init(application);
    }
}
