package unnamed;

/**
 * 调试日志, 与启动流程日志 Logger2 同一输出
 */
public class Logger extends Logger2 {

    public static void log(String message, boolean value) {
        logFlag(message, value);
    }
}
