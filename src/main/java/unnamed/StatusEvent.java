package unnamed;

/**
 * 预加载请求的状态事件：1 开始，2 结束，3 失败
 */
public class StatusEvent {
    public final int status;

    public StatusEvent(int status) {
        this.status = status;
    }
}
