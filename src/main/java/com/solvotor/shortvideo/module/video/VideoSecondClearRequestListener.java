/*
 * Dismiss listener that resets the fragment's answer dialog reference to null whenever the dialog
 * it is attached to closes, whatever the reason for dismissal.
 */
package com.solvotor.shortvideo.module.video;

import android.content.DialogInterface;

class VideoSecondClearRequestListener implements DialogInterface.OnDismissListener {
    final VideoSecondFragment fragment;

    VideoSecondClearRequestListener(VideoSecondFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public void onDismiss(DialogInterface dialogInterface) {
        VideoSecondFragment.setAnswerDialogRef(fragment, null);
    }
}
