/*
 * An image view that loads a URL, including gifs, through Glide. A null or empty URL clears the
 * picture instead.
 */
package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

/**
 * 显示网络图片（含 gif）的图标
 */
public class SceneGifView extends AppCompatImageView {

    public SceneGifView(Context context) {
        super(context);
    }

    public SceneGifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageUrl(String url) {
        if (url == null || url.isEmpty()) {
            // Clears the old picture rather than leaving it shown.
            setImageDrawable(null);
            return;
        }
        // Glide ties the request to this context's lifecycle and cancels any earlier request into
        // this view.
        Glide.with(getContext()).load(url).into(this);
    }
}
