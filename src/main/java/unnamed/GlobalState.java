package unnamed;

/**
 * 视频页全局状态
 */
public class GlobalState {

    /** 当前已看视频数 */
    public static volatile int currentVideoNum;

    /** 受限时不弹红包 */
    public static volatile boolean isBlocked;
}
