/*
 * Base reward callback whose success, failure and reward hooks do nothing by default.
 */
package unnamed;

/**
 * 奖励流程回调
 */
public abstract class RewardCallback {

    public void onSuccess() {
    }

    public void onFailure() {
    }

    public void onReward() {
    }
}
