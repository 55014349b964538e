/*
 * Actions a result dialog offers to the IContinueBtnState classes, which call them from render and
 * handleClick. Each state drops its reference in destroy.
 */
package com.xm.ark.support.functions.idiom_answer.view;

import com.xm.ark.support.views.CommonRewardGiftView;

/**
 * 答题结果弹窗对“继续”按钮各状态提供的操作
 */
public interface IResultDialog {

    void close();

    void renderContinueBtn(boolean isRight);

    void setContinueBtnText(String text);

    /**
     * 展示“更多挑战”的插屏广告
     */
    void showErrInteraction();

    /**
     * 展示答题次数间隔的插屏广告
     */
    void showInteraction2();

    void showGiftAnim(CommonRewardGiftView.IAnimationListener listener);
}
