/*
 * Runnable that hides the activity's progress bar when it runs.
 */
package com.xm.ark.adcore.web;

import com.xm.ark.adcore.utils.common.ViewUtils;

class HideViewRunnable implements Runnable {
    final CommonWebViewActivity activity;

    HideViewRunnable(CommonWebViewActivity context) {
        this.activity = context;
    }

    @Override
    public void run() {
        ViewUtils.hide(this.activity.progressBar);
    }
}
