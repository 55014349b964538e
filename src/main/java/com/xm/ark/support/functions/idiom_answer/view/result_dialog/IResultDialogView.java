/*
 * Content view of the answer result dialog. It exposes its root, the bottom ad container and the
 * continue and double-reward buttons, and offers show/hide calls for the reward layout, the
 * double-reward button and the ad tag. BaseResultDialogView implements the ad-tag calls as no-ops.
 */
package com.xm.ark.support.functions.idiom_answer.view.result_dialog;

import android.view.View;
import android.view.ViewGroup;

import com.xm.ark.adcore.core.AdWorker;

/**
 * 答题结果弹窗的内容视图
 */
public interface IResultDialogView {

    View getContainer();

    ViewGroup getBottomAdContainer();

    View getContinuePlayBtn();

    View getDoubleRewardBtn();

    void handleBottomAdShow(AdWorker adWorker);

    void showClickAdTagView();

    void hideClickAdTagView();

    void showDoubleRewardBtn();

    void hideDoubleRewardBtn();

    void showDoubleRewardBtnTag();

    void hideDoubleRewardBtnTag();

    void showRewardLayout();

    void hideRewardLayout();

    void showRewardDisplay(int awardCoin);

    void setDoubleNum(int num);

    void setTitle(String title);

    void renderContinueBtn(boolean isRight);

    void setContinueBtnText(String text);

    void onAnswerFinish(boolean answerRight);

    void onShow();
}
