/*
 * Eligibility is exactly LoginManager.isLoggedIn; nothing else is checked.
 */
package unnamed;

/**
 * 提现资格：已登录微信可直接提现
 */
public class RewardEligibility {

    public static boolean isEligible() {
        return LoginManager.isLoggedIn();
    }
}
