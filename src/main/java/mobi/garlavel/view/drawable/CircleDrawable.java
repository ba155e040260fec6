/*
 * Fills an anti-aliased circle of a fixed radius at the centre of whatever bounds the drawable is
 * given, so the circle's size comes from the radius and not from the bounds. onBoundsChange caches
 * the bounds as floats for draw to use, and setColor and setRadius repaint through invalidateSelf.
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

public class CircleDrawable extends Drawable {

    private final Paint paint;
    private final RectF bounds;
    /**
     * Pixel radius. It stays 0 unless it is passed to the two-argument constructor or to
     * setRadius, and it also sets both intrinsic dimensions.
     */
    private int radius;

    public CircleDrawable() {
        this(Color.RED);
    }

    public CircleDrawable(@ColorInt int color) {
        paint = new Paint();
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        bounds = new RectF();
    }

    public CircleDrawable(@ColorInt int color, int radius) {
        this(color);
        this.radius = radius;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // Centred on the cached bounds: bounds of 40x40 with radius 10 give a 20-pixel circle at
        // (20, 20), with empty space around it.
        canvas.drawCircle(bounds.centerX(), bounds.centerY(), radius, paint);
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
        return PixelFormat.TRANSLUCENT;
    }

    public void setColor(@ColorInt int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        this.bounds.set(bounds);
    }

    @Override
    public int getIntrinsicHeight() {
        return radius * 2;
    }

    @Override
    public int getIntrinsicWidth() {
        return radius * 2;
    }

    public void setRadius(int radius) {
        this.radius = radius;
        invalidateSelf();
    }
}
