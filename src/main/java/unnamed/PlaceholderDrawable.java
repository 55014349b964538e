/*
 * Base drawable for placeholders. It owns one Paint for subclasses to draw with, set to fill,
 * anti-aliased and grey 0xFFAAAAAA by default, and routes colour, alpha and colour-filter changes
 * to that Paint.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * 占位符绘制
 */
public abstract class PlaceholderDrawable extends Drawable {

    protected Paint paint;

    protected PlaceholderDrawable() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(0xFFAAAAAA);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        // Always reports translucent, whatever the paint's alpha, so views behind it are still
        // drawn.
        return PixelFormat.TRANSLUCENT;
    }
}
