/*
 * render clears the container and builds a vertical layout with a title TextView. It lets
 * subclasses append views through onRender, adds the layout, and then registers the container and
 * layout with the ad. destroy clears the container. Subclasses change the look only through
 * onRender.
 */
package com.xm.ark.adcore.ad.view.style;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xm.ark.adcore.ad.data.result.NativeAd;

import java.util.Collections;

/**
 * 基础样式：在容器里显示广告标题，并把容器交给广告平台统计点击
 */
public class BaseNativeAdRender implements INativeAdRender {

    protected final Context context;
    protected final ViewGroup container;
    /**
     * Null before the first render and replaced on each render.
     */
    protected TextView titleView;

    public BaseNativeAdRender(Context context, ViewGroup container) {
        this.context = context;
        this.container = container;
    }

    @Override
    public void render(NativeAd<?> nativeAd) {
        // With a null container or ad nothing happens, and any earlier content stays.
        if (container == null || nativeAd == null) {
            return;
        }
        // Removes the previous render, so calling render again replaces the content rather than
        // stacking it.
        container.removeAllViews();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(context);
        titleView.setText(nativeAd.getTitle());
        layout.addView(titleView);
        // Runs before the layout is added, so subclass views sit below the title.
        onRender(layout, nativeAd);
        container.addView(layout);
        // Registration happens after addView, so the layout is already inside the container.
        nativeAd.registerView(container, Collections.singletonList(layout));
    }

    /**
     * 子类补充样式
     */
    protected void onRender(LinearLayout layout, NativeAd<?> nativeAd) {
    }

    @Override
    public void destroy() {
        if (container != null) {
            // Removes every child, including views this renderer did not create.
            container.removeAllViews();
        }
    }
}
