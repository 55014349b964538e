/*
 * Adapter click listener that keeps a reference to the TaskDialog it was registered on.
 */
package com.xm.ark.adcore.ad.reward_download.view;

public final class TaskAdapterCallback implements TaskAdapter.ClickListener {
    public final TaskDialog dialog;

    public TaskAdapterCallback(TaskDialog taskDialog) {
        dialog = taskDialog;
    }

}
