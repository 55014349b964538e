/*
 * Receives whether the calendar permission request succeeded.
 */
package unnamed;

/**
 * 日历权限结果回调
 */
public interface AlarmCallback {

    void onResult(boolean success);
}
