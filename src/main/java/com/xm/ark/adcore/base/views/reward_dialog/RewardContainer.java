/*
 * Base for the sections of the reward dialog: the constructor stores the close handle and inflates
 * the subclass's layout, and findView and getRootView give access to that inflated tree.
 */
package com.xm.ark.adcore.base.views.reward_dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.xm.ark.base.beans.AdModuleExcitationBean;

/**
 * <p>
 * 弹框container view..
 *
 */
public abstract class RewardContainer {

    RewardDialogHandle dialogHandle;

    private final View rootView;

    public RewardContainer(Context context, ViewGroup parent, RewardDialogHandle handle){
        this.dialogHandle = handle;
        // getLayoutId is called here, while the subclass is still being constructed.
        rootView = LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
    }

    @LayoutRes
    abstract int getLayoutId();

    public abstract void bindData(AdModuleExcitationBean bean);

    public <T extends View> T findView(@IdRes int id){
        if(rootView==null){
            return null;
        }
        return rootView.findViewById(id);
    }

    /**
     * 获取宿主view
     */
    public <T extends ViewGroup> T getRootView() {
        // This is an unchecked cast, so the caller's type must match the layout's root.
        return (T) rootView;
    }

}
