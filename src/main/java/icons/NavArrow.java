/*
 * Draws each arrow as a filled triangle on a square of 24 dp scaled by the display density. It is
 * white when enabled and grey otherwise. The two constructor flags choose the direction and the
 * colour. createDrawable builds a new drawable on each call.
 */
package icons;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;

import androidx.annotation.NonNull;

/**
 * The browser's navigation arrows, drawn as filled triangles. The UN- variants are the disabled
 * look: the same arrow in grey.
 */
public enum NavArrow {
    LEFT_ARROW(true, true),
    UNLEFT_ARROW(true, false),
    RIGHT_ARROW(false, true),
    UNRIGHT_ARROW(false, false);

    private static final int SIZE_DP = 24;
    private static final int ENABLED_COLOR = Color.WHITE;
    private static final int DISABLED_COLOR = Color.GRAY;

    private final boolean pointsLeft;
    private final boolean enabled;

    NavArrow(boolean pointsLeft, boolean enabled) {
        this.pointsLeft = pointsLeft;
        this.enabled = enabled;
    }

    @NonNull
    public Drawable createDrawable(@NonNull Context context) {
        // At density 3.0 the square is 72 px. The left arrow's tip sits at (21.6, 36) and its base
        // runs from (50.4, 14.4) to (50.4, 57.6).
        int size = Math.round(SIZE_DP * context.getResources().getDisplayMetrics().density);
        Path path = new Path();
        if (pointsLeft) {
            path.moveTo(size * 0.7f, size * 0.2f);
            path.lineTo(size * 0.3f, size * 0.5f);
            path.lineTo(size * 0.7f, size * 0.8f);
        } else {
            path.moveTo(size * 0.3f, size * 0.2f);
            path.lineTo(size * 0.7f, size * 0.5f);
            path.lineTo(size * 0.3f, size * 0.8f);
        }
        path.close();
        // The intrinsic size is set so layouts that wrap the drawable measure it at size px.
        ShapeDrawable drawable = new ShapeDrawable(new PathShape(path, size, size));
        drawable.setIntrinsicWidth(size);
        drawable.setIntrinsicHeight(size);
        drawable.getPaint().setColor(enabled ? ENABLED_COLOR : DISABLED_COLOR);
        return drawable;
    }
}
