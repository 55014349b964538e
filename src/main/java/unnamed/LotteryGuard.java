package unnamed;

/**
 * 抽奖入口开关
 */
public class LotteryGuard {

    /** 为 true 时点击抽奖入口不响应 */
    public static volatile boolean disabled;
}
