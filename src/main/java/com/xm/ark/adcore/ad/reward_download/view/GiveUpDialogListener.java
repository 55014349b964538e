/*
 * Marker GiveUpListener holding a TaskDialog, which TaskAdapter casts to in order to reach that
 * dialog's activity.
 */
package com.xm.ark.adcore.ad.reward_download.view;

public final class GiveUpDialogListener implements TaskAdapter.GiveUpListener {
    public final TaskDialog dialog;

    public GiveUpDialogListener(TaskDialog dialog) {
        this.dialog = dialog;
    }
}
