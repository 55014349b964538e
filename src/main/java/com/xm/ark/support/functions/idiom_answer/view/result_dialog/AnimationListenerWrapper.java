/*
 * Forwards the gift animation's end callback to an optional delegate listener and does nothing
 * when that delegate is null; IdiomResultDialog.showGiftAnim wraps its caller's listener in it.
 */
package com.xm.ark.support.functions.idiom_answer.view.result_dialog;

import com.xm.ark.support.views.CommonRewardGiftView;

public final class AnimationListenerWrapper implements CommonRewardGiftView.IAnimationListener {

    public final CommonRewardGiftView.IAnimationListener delegate;

    public AnimationListenerWrapper(CommonRewardGiftView.IAnimationListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onEnd() {
        int zeroValue = IdiomResultDialog.ZERO_VALUE;
        if (delegate != null) {
            delegate.onEnd();
        }
    }
}
