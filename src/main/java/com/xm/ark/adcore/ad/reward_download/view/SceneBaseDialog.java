/*
 * Base dialog that can inflate a layout resource when created, tracks whether it is between
 * onStart and onStop, and lazily manages a secondary loading dialog. Subclasses pass a layout id
 * through the constructor. onCreate inflates that layout only when the id is positive, and
 * setContentView keeps mView in step with whatever view is installed. The destroyed flag set by
 * onStop makes showLoadingDialog do nothing until the next onStart.
 */
package com.xm.ark.adcore.ad.reward_download.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.xm.ark.R;
import com.xm.ark.utils.DialogUtils;
import com.solvotor.shortvideo.StringDecoder;

public class SceneBaseDialog extends Dialog {
    private static final String TAG = StringDecoder.decode("");
    /**
     * True after onStop and false after onStart. It starts false, so a loading dialog can be shown
     * before the first start.
     */
    private boolean destroyed;
    public Activity activity;
    private int layoutResId;
    protected View mView;
    protected Dialog loadingDialog;

    public SceneBaseDialog(Context context) {
        this(context, R.style.SceneSdkCustomDialog, 0);
    }

    /**
     * Factory for the loading dialog, called by showLoadingDialog only while no loading dialog has
     * been cached yet. Subclasses can override it to supply a different dialog.
     */
    protected Dialog createDialog() {
        return DialogUtils.createProcessDialog(activity);
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {

        }
    }

    public View getContentView() {
        return mView;
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public boolean isDestroy() {
        return destroyed;
    }

    protected boolean isLoadingDialogShow() {
        return loadingDialog != null && loadingDialog.isShowing();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A layout id of 0, as passed by the single-argument constructor, skips inflation and
        // leaves the content view to the subclass or caller.
        if (layoutResId > 0) {
            mView = LayoutInflater.from(getContext()).inflate(layoutResId, null);
            setContentView(mView);
        }
    }

    @Override
    protected void onStart() {
        destroyed = false;
        super.onStart();
    }

    @Override
    protected void onStop() {
        destroyed = true;
        super.onStop();
    }

    /**
     * Records every installed view in mView, so getContentView also reflects content set outside
     * onCreate.
     */
    @Override
    public void setContentView(@NonNull View view) {
        super.setContentView(view);
        mView = view;
    }

    public SceneBaseDialog(@NonNull Context context, int theme, int layoutResId) {
        super(context, theme);
        // The context must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        activity = (Activity) context;
        this.layoutResId = layoutResId;
    }

    public SceneBaseDialog(@NonNull Context context, int layoutResId) {
        this(context, R.style.SceneSdkCustomDialog, layoutResId);
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Creates the loading dialog on the first call and reuses it afterwards. The show is skipped
     * when the cached dialog is already visible, so repeated calls don't stack.
     */
    public void showLoadingDialog() {
        if (destroyed) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = createDialog();
        }
        if (!isLoadingDialogShow()) {
            loadingDialog.show();
        }
    }
}
