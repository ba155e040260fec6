/*
 * Fills its bounds with a rounded rectangle in one colour and corner radius, caching the bounds as
 * floats in onBoundsChange for draw to use. Its intrinsic size is whatever setSize last stored,
 * and radius and size changes repaint through invalidateSelf.
 */
package mobi.garlavel.view.drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

public class RoundRectDrawable extends Drawable {

    private final Paint paint;
    private final RectF bounds;
    /**
     * -1 for width and height is the Drawable convention for having no intrinsic size, so until
     * setSize is called the drawable reports no preferred dimensions.
     */
    private int width = -1;
    private int height = -1;
    private float radius;

    public RoundRectDrawable() {
        this(Color.BLACK);
    }

    public RoundRectDrawable(@ColorInt int color) {
        paint = new Paint();
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        bounds = new RectF();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        canvas.drawRoundRect(bounds, radius, radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported opaque only when the paint is fully opaque and the corners are square, because
        // any positive radius leaves transparent pixels at the corners; for example, radius 8
        // gives TRANSLUCENT even at alpha 255.
        return paint.getAlpha() == 255 && radius <= 0 ? PixelFormat.OPAQUE : PixelFormat.TRANSLUCENT;
    }

    public void setColor(@ColorInt int color) {
        paint.setColor(color);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        this.bounds.set(bounds);
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    public void setRadius(float value) {
        radius = value;
        invalidateSelf();
    }

    public void setSize(int w, int h) {
        width = w;
        height = h;
        invalidateSelf();
    }
}
