/*
 * On dialog dismissal, clears the fragment's dialog reference, copies the current gold ingot state
 * into the fragment, and then shows the red packet dialog, so that dialog always follows this one.
 */
package com.solvotor.shortvideo.module.video;

import android.content.DialogInterface;

import unnamed.RewardState;

class VideoSecondDismissListener implements DialogInterface.OnDismissListener {
    final VideoSecondFragment fragment;

    VideoSecondDismissListener(VideoSecondFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public void onDismiss(DialogInterface dialogInterface) {
        VideoSecondFragment.setDialogRef(fragment, null);
        fragment.receivedGoldIngot = RewardState.goldIngot;
        VideoSecondFragment.showRedPacketDialog(fragment);
    }
}
