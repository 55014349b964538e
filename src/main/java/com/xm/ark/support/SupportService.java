package com.xm.ark.support;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.xm.ark.adcore.core.launch.LaunchHelper;
import com.xm.ark.base.beans.GeneralWinningDialogBean;
import com.xm.ark.base.beans.qzxsign.QzxSignInDialogBean;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.services.ISupportService;
import com.xm.ark.support.functions.WinningDialog.GeneralWinningDialog;
import com.xm.ark.support.functions.idiom_answer.IdiomAnswerActivity;
import com.xm.ark.support.functions.jddFirstDialog.JddFirstDialog;
import com.xm.ark.support.functions.qzxSignInDialog.QzxSignInDialog;
import com.xm.ark.support.functions.withdraw.WithdrawActivity;
import com.solvotor.shortvideo.StringDecoder;

import org.json.JSONObject;

/**
 * 功能模块对外的服务：打开中奖弹窗、加金币弹窗、签到弹窗、答题页、提现页和协议页
 */
public class SupportService implements ISupportService {

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void launchAgreementPage(Context context) {
        LaunchHelper.launch(context, StringDecoder.decode(""));
    }

    @Override
    public void launchPolicyPage(Context context) {
        LaunchHelper.launch(context, StringDecoder.decode(""));
    }

    @Override
    public void showGeneralWinningDialog(String params, SceneAdPath adPath) {
        Context context = com.xm.ark.adcore.core.AdCoreConfig.getApplication();
        Intent intent = new Intent(context, GeneralWinningDialog.class);
        intent.putExtra(GeneralWinningDialog.CONFIG_STRING, params);
        intent.putExtra(StringDecoder.decode(""), adPath);
        start(context, intent);
    }

    @Override
    public void showGeneralWinningDialog(GeneralWinningDialogBean bean, SceneAdRequest adRequest) {
        Context context = com.xm.ark.adcore.core.AdCoreConfig.getApplication();
        Intent intent = new Intent(context, GeneralWinningDialog.class);
        intent.putExtra(GeneralWinningDialog.CONFIG_JSON_OBJECT, bean);
        if (adRequest != null) {
            intent.putExtra(StringDecoder.decode(""), adRequest.getAdPath());
        }
        start(context, intent);
    }

    @Override
    public void openAddCoinDialog(Context context, JSONObject params) {
        if (context == null || params == null) {
            return;
        }
        JddFirstDialog.open(context, params.optInt(StringDecoder.decode("")),
                params.optLong(StringDecoder.decode("")), new SceneAdPath());
    }

    @Override
    public void openWheel(String wheelId, SceneAdPath adPath) {
        // 转盘页由宿主通过跳转协议提供
        LaunchHelper.launch(com.xm.ark.adcore.core.AdCoreConfig.getApplication(), StringDecoder.decode(""));
    }

    @Override
    public void openWheel(Context context, Intent intent) {
        LaunchHelper.launch(context, StringDecoder.decode(""));
    }

    @Override
    public void showQzxSignInDialog(QzxSignInDialogBean bean, SceneAdPath adPath) {
        Context context = com.xm.ark.adcore.core.AdCoreConfig.getApplication();
        Intent intent = new Intent(context, QzxSignInDialog.class);
        intent.putExtra(QzxSignInDialog.CONFIG_JSON_OBJECT, bean);
        intent.putExtra(StringDecoder.decode(""), adPath);
        start(context, intent);
    }

    @Override
    public void launchIdiomAnswer(Context context, Intent intent) {
        start(context, intent.setClass(context, IdiomAnswerActivity.class));
    }

    public void launchWithdrawActivity(Context context) {
        start(context, new Intent(context, WithdrawActivity.class));
    }
}
