/*
 * Runnable singleton that logs one EventLogger event, choosing between two decoded labels by
 * AppState.isFlagTwo() and attaching the access token.
 */
package unnamed;

import com.solvotor.shortvideo.StringDecoder;

public final class StartupReportTask implements Runnable {
    public static final StartupReportTask INSTANCE = new StartupReportTask();

    private StartupReportTask() {
    }

    @Override
    public final void run() {
        EventLogger.log(StringDecoder.decode(""), StringDecoder.decode(AppState.isFlagTwo() ? "" : ""), AppState.getAccessToken());
    }
}
