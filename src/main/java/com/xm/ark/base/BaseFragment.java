/*
 * Inflates the subclass layout, runs initView once the view exists, and defers initData until the
 * fragment has a view and is marked visible to the user. Both onViewCreated and setUserVisibleHint
 * go through tryInitData. Its mIsInitData flag makes initData run at most once per instance,
 * whichever of the two events comes last.
 */
package com.xm.ark.base;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.xm.ark.utils.DialogUtils;

/**
 * SDK Fragment 基类: 加载布局, 可见时再加载数据, 加载弹窗
 */
public abstract class BaseFragment extends Fragment implements IDialogLoading {

    protected View mRootView;
    protected boolean mIsInitData;
    protected AlertDialog mDialog;
    private boolean mIsDestroy;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    /**
     * 统计用的页面名
     */
    protected String getStatisticsPageName() {
        return getClass().getSimpleName();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        // A layout id of 0 gives no root view; findViewById then returns null and
        // setUserVisibleHint never triggers loading.
        mRootView = layoutId != 0 ? inflater.inflate(layoutId, container, false) : null;
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        tryInitData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The root-view check keeps initData from running before initView when the visible hint
        // arrives before onCreateView.
        if (isVisibleToUser && mRootView != null) {
            tryInitData();
        }
    }

    private void tryInitData() {
        // Example: a true hint before the view exists is ignored, and onViewCreated then sees the
        // hint and loads. A false hint at creation defers loading until a later true hint.
        if (!mIsInitData && getUserVisibleHint()) {
            mIsInitData = true;
            initData();
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        // Unchecked cast: the caller's target type must match the view found, or a
        // ClassCastException surfaces at the assignment.
        return mRootView == null ? null : (T) mRootView.findViewById(id);
    }

    /**
     * 返回键: 处理了返回 true
     */
    public boolean onBackPressed() {
        return false;
    }

    protected AlertDialog createDialog() {
        return DialogUtils.createProcessDialog(getContext());
    }

    @Override
    public void showDialog() {
        if (mIsDestroy || getContext() == null) {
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

    public boolean isDestroy() {
        return mIsDestroy;
    }

    @Override
    public void onDestroy() {
        mIsDestroy = true;
        hideDialog();
        super.onDestroy();
    }
}
