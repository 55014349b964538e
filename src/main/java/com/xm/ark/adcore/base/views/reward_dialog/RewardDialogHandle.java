package com.xm.ark.adcore.base.views.reward_dialog;

/**
 * <p>
 * 关闭当前弹框的对象
 *
 */
public interface RewardDialogHandle {
}
