package com.xm.ark.base.utils.toast;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.obraren.tool.utils.ThreadUtils2;

/**
 * Toast 工具: 单例 Toast, 新提示替换旧提示
 */
public class ToastUtils {

    private static Toast sToast;

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return Toast.makeText(context.getApplicationContext(), text, duration);
    }

    public static void showSingleToast(final Context context, final String text) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        ThreadUtils2.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                synchronized (ToastUtils.class) {
                    if (sToast != null) {
                        sToast.cancel();
                    }
                    sToast = makeText(context, text, Toast.LENGTH_SHORT);
                    sToast.show();
                }
            }
        });
    }
}
