/*
 * When a dialog is dismissed, passes null to a fragment accessor and clears the pending-answer
 * flag. If a gold ad was pending, it clears that flag and shows the guide. It then refreshes the
 * view model and tells it the dialog closed.
 */
package com.solvotor.shortvideo.module.video;

import android.content.DialogInterface;

/**
 * 弹窗关闭监听器
 */
class FragmentDismissListener implements DialogInterface.OnDismissListener {
    
    final VideoSecondFragment fragment;
    
    FragmentDismissListener(VideoSecondFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onDismiss(DialogInterface dialog) {
        VideoSecondFragment.access$7500(fragment, null);
        
        if (fragment.isAnswerPending) {
            fragment.isAnswerPending = false;
        }
        if (fragment.isGoldAdPending) {
            // The flag is cleared before the guide is shown, so a later dismissal will not show it
            // again.
            fragment.isGoldAdPending = false;
            VideoSecondFragment.showGuide(fragment);
        }
        fragment.viewModel.refreshData();
        fragment.viewModel.onDialogClosed();
    }
}
