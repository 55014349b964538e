/*
 * Image-loader callback used by GeneralWinningDialog when the bean's title image is a URI. When
 * loading completes, it puts the loaded bitmap into the title ImageView captured at construction.
 * Other loading events keep the behaviour of SimpleImageLoadingListener.
 */
package com.xm.ark.support.functions.WinningDialog;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class TitleImageLoadListener extends SimpleImageLoadingListener {
    final ImageView imageView;

    TitleImageLoadListener(GeneralWinningDialog generalWinningDialog, ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if (imageView != null) {
            imageView.setImageBitmap(loadedImage);
        }
    }
}
