/*
 * Dismiss listener that sets the fragment's countdown reference to null; unlike the player
 * callback, it does not call cancel on the timer first.
 */
package com.solvotor.shortvideo.module.video;

import android.content.DialogInterface;

class VideoSecondClearTimerListener implements DialogInterface.OnDismissListener {
    final VideoSecondFragment fragment;

    VideoSecondClearTimerListener(VideoSecondFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public void onDismiss(DialogInterface dialogInterface) {
        VideoSecondFragment.setCountdownRef(fragment, null);
    }
}
