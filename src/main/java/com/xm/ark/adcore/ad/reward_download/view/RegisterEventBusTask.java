/*
 * Registers the given task dialog with the default EventBus when run, so that its @Subscribe
 * methods start receiving posted events.
 */
package com.xm.ark.adcore.ad.reward_download.view;

import org.greenrobot.eventbus.EventBus;

public final class RegisterEventBusTask implements Runnable {
    public final TaskDialog dialog;

    public RegisterEventBusTask(TaskDialog taskDialog) {
        dialog = taskDialog;
    }

    @Override
    public final void run() {
        EventBus.getDefault().register(dialog);
    }
}
