package unnamed;

/**
 * 启动后延迟执行的后台任务
 */
public class BackgroundTask {

    /** 首次拉取设备配置 */
    public static final Runnable refresh = () -> DeviceReporter.getInstance().fetchConfig();
}
