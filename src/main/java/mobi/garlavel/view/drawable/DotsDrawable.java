/*
 * Draws a horizontal row of equal filled dots, spacing pixels apart, starting at the canvas
 * origin. The intrinsic width and height are computed to fit that row exactly.
 */
package mobi.garlavel.view.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

public class DotsDrawable extends Drawable {
    private Paint paint;
    private int dotRadius;
    private int dotsCount;
    private int spacing;

    public DotsDrawable(int dotsCount, int radius, @ColorInt int color, int space) {
        this.dotsCount = dotsCount;
        dotRadius = radius;
        spacing = space;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // Positions ignore getBounds. The first centre sits one radius in from x 0, and every
        // centre is at y equal to the radius, so the row's top-left corner touches the origin.
        float startX = dotRadius;
        for (int dot = 0; dot < dotsCount; dot++) {
            canvas.drawCircle(startX, dotRadius, dotRadius, paint);
            startX += dotRadius * 2 + spacing;
        }
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        // Matches draw: three dots of radius 4 with spacing 2 have centres at 4, 14 and 24, so the
        // width is 24 + 4 = 28.
        return dotRadius * 2 * dotsCount + spacing * (dotsCount - 1);
    }

    @Override
    public int getIntrinsicHeight() {
        return dotRadius * 2;
    }

    public int getDotsCount() {
        return dotsCount;
    }

    public void setDotsCount(int count) {
        dotsCount = count;
        if (getCallback() != null) {
            getCallback().invalidateDrawable(this);
        }
    }
}
