/*
 * Single-method Java callback that delivers one boolean result.
 */
package unnamed;

/**
 * 布尔结果回调
 */
public interface BoolCallback {

    void call(boolean result);
}
