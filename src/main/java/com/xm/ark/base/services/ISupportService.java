/*
 * Contract for feature pages and dialogs: agreement and policy pages, winning and add-coin
 * dialogs, the wheel, the sign-in dialog, idiom answering and withdrawal. Several entries come as
 * overloads: one takes raw parameters with a SceneAdPath, the other a Context with an Intent, or a
 * prepared bean with a SceneAdRequest.
 */
package com.xm.ark.base.services;

import android.content.Context;
import android.content.Intent;

import com.xm.ark.base.beans.GeneralWinningDialogBean;
import com.xm.ark.base.beans.qzxsign.QzxSignInDialogBean;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.common.ad.SceneAdRequest;

import org.json.JSONObject;

/**
 * 功能模块服务: 协议页, 奖励弹窗, 大转盘, 签到, 成语答题
 */
public interface ISupportService {

    void launchAgreementPage(Context context);

    void launchPolicyPage(Context context);

    void showGeneralWinningDialog(String params, SceneAdPath adPath);

    void showGeneralWinningDialog(GeneralWinningDialogBean bean, SceneAdRequest adRequest);

    void openAddCoinDialog(Context context, JSONObject params);

    void openWheel(String wheelId, SceneAdPath adPath);

    void openWheel(Context context, Intent intent);

    void showQzxSignInDialog(QzxSignInDialogBean bean, SceneAdPath adPath);

    void launchIdiomAnswer(Context context, Intent intent);

    void launchWithdrawActivity(Context context);
}
