/*
 * Callback with two optional methods. Both do nothing by default, and invoke returns null.
 */
package unnamed;

/**
 * 结果回调：布尔结果（onResult），或结果与错误码（invoke）
 */
public interface ResultCallback {

    default void onResult(boolean success) {
    }

    default Object invoke(Object result, Object code) {
        return null;
    }
}
