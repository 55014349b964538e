/*
 * An image view whose width comes from the width spec and whose height follows the drawable's
 * aspect ratio. Without a usable drawable it measures like a normal image view.
 */
package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 宽度铺满时按图片宽高比决定高度的图片
 */
public class AdaptationImageView extends AppCompatImageView {

    public AdaptationImageView(Context context) {
        super(context);
    }

    public AdaptationImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        // Covers a missing drawable and non-positive intrinsic widths, such as the -1 a
        // ColorDrawable reports, and keeps the division below from dividing by zero.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // For example, width 1080 with a 600x400 drawable gives 1080*400/600 = 720. Integer
        // division truncates, and the height spec is ignored.
        int height = width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
        setMeasuredDimension(width, height);
    }
}
