/*
 * Lazily instantiates the launch-page checker class configured in AdCoreConfig params, passes the
 * given action to its test and returns that result. It returns false when no checker is available.
 */
package unnamed;

import com.xm.ark.adcore.core.AdCoreConfig;

public class LaunchPageGate {

    // 使用一个类成员变量，做到只生成一次
    private static Predicate<Runnable> checker;

    public static boolean checkLaunchPage(Runnable action) {
        if (checker == null) {
            // 这里去反射得到这个checker
            if (AdCoreConfig.getParams() != null && AdCoreConfig.getParams().getLaunchPageChecker() != null) {
                try {
                    Object checkerObj = AdCoreConfig.getParams().getLaunchPageChecker().newInstance();
                    // If instantiation fails or the object is not a Predicate, checker stays null
                    // and creation is tried again on the next call.
                    if (checkerObj instanceof Predicate) {
                        Predicate<Runnable> typedChecker = (Predicate<Runnable>) checkerObj;
                        checker = typedChecker;
                    }
                } catch (Exception exception) {
                    // ignore
                }
            }
        }
        if (checker != null) {
            return checker.test(action);
        }
        return false;
    }
}
