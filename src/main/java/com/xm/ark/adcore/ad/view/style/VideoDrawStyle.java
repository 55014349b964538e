/*
 * Native ad render style that appends one action button to the layout and colors it from values
 * set earlier through the two setters. The setters only store values, and onRender reads the
 * fields each time it runs, so colors must be set before rendering to apply.
 */
package com.xm.ark.adcore.ad.view.style;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.xm.ark.adcore.ad.data.result.NativeAd;

/**
 * Draw 视频广告样式：标题下方是行动按钮，颜色可设置
 */
public class VideoDrawStyle extends BaseNativeAdRender {

    /**
     * Null or empty keeps the button's default background; one entry gives a solid color and two
     * or more give a gradient.
     */
    private int[] btnBackgroundColors;
    /**
     * Zero means unset, so a text color of 0 (fully transparent) cannot be chosen and leaves the
     * default text color.
     */
    private int btnTextColor;

    public VideoDrawStyle(Context context, ViewGroup container) {
        super(context, container);
    }

    public void setBtnBackgroundColors(int[] colors) {
        this.btnBackgroundColors = colors;
    }

    public void setBtnTextColor(int color) {
        this.btnTextColor = color;
    }

    @Override
    protected void onRender(LinearLayout layout, NativeAd<?> nativeAd) {
        Button button = new Button(context);
        // Example: {red, blue} builds a gradient running from red on the left to blue on the
        // right, while {red} takes the solid-color branch below.
        if (btnBackgroundColors != null && btnBackgroundColors.length > 1) {
            button.setBackground(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, btnBackgroundColors));
        } else if (btnBackgroundColors != null && btnBackgroundColors.length == 1) {
            button.setBackgroundColor(btnBackgroundColors[0]);
        }
        if (btnTextColor != 0) {
            button.setTextColor(btnTextColor);
        }
        layout.addView(button);
    }
}
