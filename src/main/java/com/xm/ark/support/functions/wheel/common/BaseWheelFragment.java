/*
 * Base fragment for the wheel feature. It owns one progress dialog, created on first use, and adds
 * a label to the window in debug mode. onCreate reads a string extra from the host activity's
 * intent. onDestroy marks the fragment destroyed, dismisses and drops the dialog, then passes that
 * extra once to LaunchHelper.launch if it is non-empty. showDialog and setDialogMessage both build
 * the dialog through createDialog on first use, so a subclass that overrides createDialog changes
 * the dialog for both.
 */
package com.xm.ark.support.functions.wheel.common;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.adcore.core.launch.LaunchHelper;
import com.xm.ark.base.BaseFragment;
import com.xm.ark.base.IDialogLoading;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.utils.DialogUtils;
import com.solvotor.shortvideo.StringDecoder;

/**
 * 大转盘类 功能
 */
public class BaseWheelFragment extends BaseFragment implements IDialogLoading {

    /**
     * Layout id returned by getLayoutId here; a subclass overrides getLayoutId to supply its own.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Read in onCreate and used in onDestroy; it is set back to null after the launch, so it fires
     * at most once per fragment.
     */
    private String launchExtra;
    protected AlertDialog mDialog;

    @Override
    protected int getLayoutId() {
        return DEFAULT_VALUE;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void hideDialog() {
        // Guarded by isDialogShow, so calling this before any dialog exists, or after onDestroy
        // has cleared it, does nothing.
        if (isDialogShow()) {
            mDialog.dismiss();
        }
    }

    /**
     * Set only in onDestroy and never reset; showDialog checks it so no dialog appears after
     * destruction.
     */
    private boolean destroyed;

    public boolean isDestory() {
        return destroyed;
    }

    protected boolean isDialogShow() {
        return mDialog != null && mDialog.isShowing();

    }

    /**
     * Makes sure the debug label is added once per fragment instance, even though onResume runs
     * every time the fragment returns to the foreground.
     */
    protected boolean mIsInitTestTip = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getActivity().getIntent();
        // With no intent, launchExtra stays null and onDestroy launches nothing.
        if (intent != null) {
            launchExtra = intent.getStringExtra(StringDecoder.decode(""));
        }
    }

    @Override
    protected AlertDialog createDialog() {
        return DialogUtils.createProcessDialog(getContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
        // Dismiss, then clear the reference, so that isDialogShow and hideDialog see no dialog
        // afterwards.
        if (mDialog != null) {
            this.mDialog.dismiss();
            this.mDialog = null;
        }
        if (!TextUtils.isEmpty(launchExtra)) {
            LaunchHelper.launch(getContext(), launchExtra);
            launchExtra = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (AdCoreConfig.isDebugMode()) {
            // 测试环境下显示应用名称
            if (!mIsInitTestTip) {
                // The label text is a StringDecoder prefix followed by the app name, which is
                // looked up from this package through the application context.
                Context appCtx = getContext().getApplicationContext();
                TextView mVtTipLayout = new TextView(appCtx);
                mVtTipLayout.setBackgroundColor(Color.RED);
                mVtTipLayout.setTextColor(Color.WHITE);
                mVtTipLayout.setPadding(5, 5, 5, 5);
                mVtTipLayout.setText(StringDecoder.decode("") + AppUtils.getAppName(appCtx, appCtx.getPackageName()));
                ViewGroup rootView = (ViewGroup) getActivity().getWindow().getDecorView();

                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                // FrameLayout margins and padding are in pixels: the label sits 50 px down at the
                // left of the decor view, with 5 px of padding around its text.
                lp.topMargin = 50;
                lp.gravity = Gravity.LEFT;
                rootView.addView(mVtTipLayout, lp);

                // 点击隐藏
                mVtTipLayout.setOnClickListener(new RemoveViewOnClickListener(rootView));

                // Set after the view is attached, so later onResume calls skip this block even
                // after a tap has removed the label.
                mIsInitTestTip = true;
            }
        }
    }

    protected void setDialogMessage(String msg) {
        // Created here if needed, so a message can be set before showDialog is ever called;
        // showDialog then reuses this same instance.
        if ( mDialog == null ) {
            mDialog = createDialog();
        }
        mDialog.setMessage( msg );
    }

    @Override
    public void showDialog() {
        // Shows only while the fragment is not destroyed and the host activity, if attached, is
        // not finishing.
        if (!isDestory() && (getActivity() == null || !getActivity().isFinishing())) {
            if (mDialog == null) {
                mDialog = createDialog();
            }
            // Avoids calling show again on a dialog that is already visible.
            if (!isDialogShow()) {
                mDialog.show();
            }
        }
    }



}
