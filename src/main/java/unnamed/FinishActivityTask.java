/*
 * Runnable that clears the activity's static running flag and then finishes the given activity.
 */
package unnamed;

import com.application.functions.ui.FixJumpActivity;

public class FinishActivityTask implements Runnable {

    public final FixJumpActivity activity;

    @Override
    public void run() {
        FixJumpActivity.isRunning = false;
        this.activity.finish();
    }

    public FinishActivityTask(FixJumpActivity activity) {
        this.activity = activity;
    }
}
