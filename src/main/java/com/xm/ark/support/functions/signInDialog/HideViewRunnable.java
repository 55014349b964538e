/*
 * Runnable that hides the owner dialog's hideView with visibility 8 (View.GONE), so the view no
 * longer takes layout space.
 */
package com.xm.ark.support.functions.signInDialog;

public final class HideViewRunnable implements Runnable {
    public final SignInDialog$1 owner;

    public HideViewRunnable(SignInDialog$1 signInDialog_1) {
        this.owner = signInDialog_1;
    }

    @Override
    public final void run() {
        this.owner.dialog.hideView.setVisibility(8);
    }
}
