package unnamed;

import com.blankj.utilcode.util.Utils;

/**
 * 启动时在线程池执行的任务
 */
public class StartupTasks {

    /** 预先读取 apk 渠道信息（读 apk 文件较慢） */
    public static final Runnable prefetch = () -> ApkChannelReader.getChannel(Utils.getApp());
}
