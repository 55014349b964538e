/*
 * Shows, full screen, the coins a red packet awarded, converts them into an exchange figure, and
 * fetches the user's current balance from the network. show(String) stores the amount before
 * showing. onCreate finds the views and styles the window, then onStart, which runs on every show,
 * fills in the texts. The continue button dismisses the dialog, letting a registered dismiss
 * listener close the red-packet dialog behind it.
 */
package com.xm.ark.support.functions.wheel.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.adcore.ad.reward_download.view.SceneBaseDialog;
import com.xm.ark.base.common.account.UserInfoBean;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.support.R;
import com.xm.ark.utils.StatusBarUtil;
import com.solvotor.shortvideo.StringDecoder;

public class RedpacketResultDialog extends SceneBaseDialog implements View.OnClickListener {
    private String amount;
    private TextView rewardView;
    private TextView exchangeView;
    private TextView remainMoneyView;

    public RedpacketResultDialog(Context activity) {
        // The layout id goes to the base class; onCreate looks up views from it without calling
        // setContentView itself.
        super(activity, R.style.SceneDialogFullScreen, R.layout.scenesdk_wheel_redpacket_result_dialog_layout);
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rewardView = (TextView) findViewById(R.id.reward_tv);
        exchangeView = (TextView) findViewById(R.id.tv_exchange);

        Typeface mNewTypeface;
        // If the font asset can't be loaded, the exception is swallowed and the reward text keeps
        // its default typeface.
        try {
            mNewTypeface = Typeface.createFromAsset(getContext().getAssets(), StringDecoder.decode(""));
            rewardView.setTypeface(mNewTypeface);
        } catch (Exception e) {

        }

        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;//宽高可设置具体大小
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        StatusBarUtil.translateDialog(getWindow());
        remainMoneyView = (TextView) findViewById(R.id.remain_money_tv);
        findViewById(R.id.continue_btn).setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        rewardView.setText(amount);
        // amount must be a decimal integer string, or Integer.valueOf throws NumberFormatException
        // out of onStart.
        int coin = Integer.valueOf(amount);
        // From 100 coins up, the figure is coins divided by 10000 and formatted by the pattern;
        // for example, 250 coins gives 0.025. Smaller amounts get a fixed text instead.
        if (coin >= 100) {
            exchangeView.setText(String.format(StringDecoder.decode(""), coin * 1.0f / 10000));
        } else {
            exchangeView.setText(StringDecoder.decode(""));
        }

        //获取用户现金余额
        ModuleService.getService(IUserService.class).getUserInfoFromNet(new ICommonRequestListener<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean response) {
                // Runs when the balance request returns; on failure the balance text keeps
                // whatever it showed before.
                remainMoneyView.setText(String.format(StringDecoder.decode(""),response.getUserCoin().getCoin()));
            }

            @Override
            public void onFail(String errorMsg) {

            }
        });
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.continue_btn) {

            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The amount must be stored before super.show(), because onStart reads it.
     */
    public void show(String amount) {
        this.amount = amount;
        super.show();
    }
}
