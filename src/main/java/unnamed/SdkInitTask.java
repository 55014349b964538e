/*
 * Runnable that gets the channel handler from ActivationManager and passes it the application,
 * starting ads before tools. It does nothing when no handler is set.
 */
package unnamed;

import android.app.Application;

/**
 * 启动后延时执行：基础 SDK 初始化（设备信息、工具库），交给渠道处理器
 */
public final class SdkInitTask implements Runnable {
    private final boolean releaseChannel;
    private final Application application;

    public SdkInitTask(boolean releaseChannel, Application application) {
        this.releaseChannel = releaseChannel;
        this.application = application;
    }

    @Override
    public void run() {
        ChannelHandler handler = ActivationManager.getHandler();
        if (handler == null) {
            return;
        }
        handler.initAds(application);
        handler.initTools(application);
    }
}
