/*
 * Shows text in a long, centred toast built from a custom layout, reusing one Toast instance
 * across calls. It needs AppContextHolder's application to be set beforehand, since that
 * application supplies both the inflater and the toast.
 */
package com.tools.base.utils;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.tools.base.R;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.solvotor.shortvideo.StringDecoder;

/**
 * @描述: 自定义居中Toast
 */
public class CustomToast {
    /**
     * Created lazily on first use and then reused; only its view changes between calls.
     */
    private static Toast toast;

    public static void showCustomToast(String content) {
        // A fresh layout is inflated on every call, and the toast's view is replaced with it
        // below.
        View toastRoot = LayoutInflater.from(AppContextHolder.InstanceHolder.instance.getApplication()).inflate(R.layout.layout_custom_toast, null);
        TextView tv = toastRoot.findViewById(R.id.tv_custom_toast_center);
        tv.setTypeface(Typeface.create(StringDecoder.decode(""), Typeface.NORMAL));
        tv.setText(content);
        if (toast == null) {
            // Double-checked creation that locks on ToastUtils.class rather than on this class.
            synchronized (ToastUtils.class) {
                if (toast == null) {
                    toast = new Toast(AppContextHolder.InstanceHolder.instance.getApplication());
                }
            }
        }
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(toastRoot);
        toast.show();
    }
}
