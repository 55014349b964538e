/*
 * Lazily builds one loading dialog, shows and hides it through IDialogLoading, and tracks whether
 * the page is destroyed. Together the destroyed flag and the finishing check stop the dialog from
 * being shown on a page that is going away.
 */
package com.xm.ark.base;

import android.app.AlertDialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.xm.ark.utils.DialogUtils;

/**
 * SDK 页面基类: 加载弹窗, 销毁状态
 */
public class BaseActivity extends AppCompatActivity implements IDialogLoading {

    /**
     * Taken from the runtime subclass, so each page logs under its own simple class name.
     */
    public final String logTag = getClass().getSimpleName();

    protected AlertDialog mDialog;
    private boolean mIsDestroy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIsDestroy = false;
    }

    protected AlertDialog createDialog() {
        return DialogUtils.createProcessDialog(this);
    }

    @Override
    public void showDialog() {
        if (mIsDestroy || isFinishing()) {
            return;
        }
        if (mDialog == null) {
            mDialog = createDialog();
        }
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    @Override
    public void hideDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public boolean isDialogShow() {
        return mDialog != null && mDialog.isShowing();
    }

    /**
     * 页面是否已销毁
     */
    public boolean isDestory() {
        return mIsDestroy;
    }

    @Override
    protected void onDestroy() {
        // Set first so any showDialog reached during teardown returns early; the dialog is then
        // dismissed and dropped so the field no longer references it.
        mIsDestroy = true;
        hideDialog();
        mDialog = null;
        super.onDestroy();
    }
}
