/*
 * Action callback that dismisses the fragment's gold dialog if one exists, then shows the sign
 * dialog with one of two strings chosen by a screen check on the host activity.
 */
package com.solvotor.shortvideo.module.video;

import com.solvotor.shortvideo.module.main.other.CircleDialogHost;
import com.solvotor.shortvideo.StringDecoder;

import unnamed.DensityUtils;

class VideoSecondCallback implements CircleDialogHost.ActionCallback {
    final VideoSecondFragment fragment;

    VideoSecondCallback(VideoSecondFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAction() {
        if (fragment.goldDialog != null) {
            fragment.goldDialog.dismiss();
        }
        // requireActivity throws if the fragment is no longer attached.
        if (!DensityUtils.checkScreen(fragment.requireActivity())) {
            VideoSecondFragment.showSignDialog(fragment, StringDecoder.decode(""));
            return;
        }
        VideoSecondFragment.showSignDialog(fragment, StringDecoder.decode(""));
    }
}
