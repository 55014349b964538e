/*
 * On dismissal of the dialog it is attached to, sets the fragment's pending dialog reference to
 * null, whatever caused the dismissal.
 */
package com.solvotor.shortvideo.module.video;

import android.content.DialogInterface;

class VideoSecondClearPendingListener implements DialogInterface.OnDismissListener {
    final VideoSecondFragment fragment;

    VideoSecondClearPendingListener(VideoSecondFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public void onDismiss(DialogInterface dialogInterface) {
        VideoSecondFragment.setPendingDialogRef(fragment, null);
    }
}
