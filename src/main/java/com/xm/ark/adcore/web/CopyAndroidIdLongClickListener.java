/*
 * Long-click handler that copies the device's Android ID to the clipboard, shows a short toast and
 * consumes the long click.
 */
package com.xm.ark.adcore.web;

import android.content.ClipboardManager;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.xm.ark.base.utils.device.Machine;
import com.solvotor.shortvideo.StringDecoder;

import java.util.Objects;

public final class CopyAndroidIdLongClickListener implements View.OnLongClickListener {
    public final CommonWebViewActivity activity;

    @Override
    public final boolean onLongClick(View view) {
        CommonWebViewActivity commonWebViewActivity = this.activity;
        Objects.requireNonNull(commonWebViewActivity);

        // The service name is a decoded string, and the result is cast to ClipboardManager, so
        // that name must resolve to the clipboard service.
        ClipboardManager clipboard = (ClipboardManager) commonWebViewActivity.getSystemService(StringDecoder.decode(""));
        String deviceId = Machine.getAndroidId(commonWebViewActivity);
        clipboard.setText(deviceId);
        ToastUtils.showShort(StringDecoder.decode(""));
        return true;
    }

    public CopyAndroidIdLongClickListener(CommonWebViewActivity commonWebViewActivity) {
        this.activity = commonWebViewActivity;
    }
}
