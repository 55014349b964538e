/*
 * Builds TextView buttons in a caller-supplied container from an ActionBarButtonList and wires
 * each click to run its script in the given DWebView through WebViewHelper.evaluateJs. Each
 * setupButtons call replaces the container's children, and destroy clears the last container it
 * was given.
 */
package com.xm.ark.adcore.web.actionbarbutton.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xm.ark.adcore.web.WebViewHelper;
import com.xm.ark.adcore.web.actionbarbutton.data.ActionBarButtonList;

import java.lang.ref.WeakReference;

import wendu.dsbridge.DWebView;

/**
 * 按网页的设置在标题栏放按钮，点击时在网页中执行对应脚本
 */
public class ActionBarButtonController {

    private final Context context;
    /**
     * Weak, so holding the controller does not keep the container alive; destroy may find it
     * already cleared.
     */
    private WeakReference<ViewGroup> containerRef;

    public ActionBarButtonController(Context context) {
        this.context = context;
    }

    public void setupButtons(ActionBarButtonList list, ViewGroup container, final DWebView webView) {
        if (container == null) {
            return;
        }
        containerRef = new WeakReference<>(container);
        // The container is cleared before the list is checked, so a null list empties the bar
        // instead of leaving old buttons.
        container.removeAllViews();
        if (list == null || list.buttons == null) {
            return;
        }
        for (final ActionBarButtonList.ActionBarButton button : list.buttons) {
            // Buttons with no text are skipped, while a button with a null js still gets added.
            if (button == null || TextUtils.isEmpty(button.text)) {
                continue;
            }
            TextView view = new TextView(context);
            view.setText(button.text);
            // The lambda captures webView and this button, so each click runs that button's script
            // in that web view.
            view.setOnClickListener(v -> WebViewHelper.evaluateJs(webView, button.js));
            container.addView(view);
        }
    }

    public void destroy() {
        ViewGroup container = containerRef == null ? null : containerRef.get();
        if (container != null) {
            container.removeAllViews();
        }
        containerRef = null;
    }
}
