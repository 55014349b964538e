package unnamed;

/**
 * 领奖状态
 */
public class RewardState {

    /** 有待领取的奖励 */
    public static volatile boolean rewardPending;

    /** 最近一次领到的金元宝 */
    public static volatile int goldIngot;
}
