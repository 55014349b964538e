/*
 * Variant of AnswerRightMoreState whose click first plays the gift animation. Only in the
 * animation's listener does it show the interstitial and close the dialog.
 */
package com.xm.ark.support.functions.idiom_answer.view.continue_btn_state;

import com.xm.ark.support.functions.idiom_answer.view.IResultDialog;
import com.solvotor.shortvideo.StringDecoder;

/**
 * “更多挑战”的礼盒样式：先播放礼盒动画，再展示插屏
 */
public class AnswerRightMoreState2 implements IContinueBtnState {

    IResultDialog dialog;

    public AnswerRightMoreState2(IResultDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void render() {
        if (dialog != null) {
            dialog.setContinueBtnText(StringDecoder.decode(""));
        }
    }

    @Override
    public void handleClick() {
        // Captured locally so the animation callback still reaches the dialog even if destroy
        // nulls the field before the animation ends.
        final IResultDialog target = dialog;
        if (target == null) {
            return;
        }
        target.showGiftAnim(() -> {
            target.showErrInteraction();
            target.close();
        });
    }

    @Override
    public void destroy() {
        dialog = null;
    }
}
