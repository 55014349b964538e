/*
 * Wraps a ViewRemoveListener so that a null target or a throwing target cannot disrupt view
 * removal; both interface callbacks lead to the same guarded call.
 */
package com.xm.ark.adcore.ad.controller;

import com.xm.ark.adcore.ad.view.ObservableRemoveView;

public final class SafeRemoveCallback implements ObservableRemoveView.ViewRemoveListener {

    public final ObservableRemoveView.ViewRemoveListener callback;


    public SafeRemoveCallback(ObservableRemoveView.ViewRemoveListener callback) {
        this.callback = callback;
    }


    @Override
    public final void onRemove() {
        // With a null callback, removal notices are silently dropped.
        if (callback != null) {
            //防止外部回调异常导致崩溃
            try {
                // Only Exception is caught, so an Error thrown by the callback still propagates.
                callback.onRemove();
            } catch (Exception ignore) {
            }
        }
    }

    @Override
    public final void onViewRemoved() {
        // Routes through onRemove so that both notifications get the same null check and exception
        // guard.
        onRemove();
    }
}
