/*
 * Contract for pages that can show and hide a loading dialog.
 */
package com.xm.ark.base;

/**
 * 可显示加载弹窗的页面
 */
public interface IDialogLoading {

    void showDialog();

    void hideDialog();
}
