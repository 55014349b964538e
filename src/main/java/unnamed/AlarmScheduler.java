package unnamed;

/**
 * 日历提醒
 */
public class AlarmScheduler {

    /**
     * 申请日历权限，结果回调 callback.onResult(是否授予)
     */
    public static void requestAlarm(final AlarmCallback callback) {
        CalendarManager.submit(new ResultCallback() {
            @Override
            public void onResult(boolean success) {
                callback.onResult(success);
            }
        });
    }
}
