/*
 * Colour helpers: one builds a three-state ColorStateList, and the others turn colour strings into
 * ARGB ints. Every string path goes through parseColor and differs only in what a failed parse
 * yields.
 */
package mobi.garlavel.messenger.ui.utils;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import mobi.garlavel.util.GarlaVelUtils;

public class ColorUtils {
    private ColorUtils() {}

    public static ColorStateList createColorStateList(@ColorInt int defaultColor, @ColorInt int pressedColor, @ColorInt int focusedColor) {
        // Order matters: ColorStateList returns the colour of the first matching state set, and
        // the empty set matches everything, so it must stay last as the default. Pressed also wins
        // over focused.
        int[][] states = new int[][] {
                new int[] {android.R.attr.state_pressed},
                new int[] {android.R.attr.state_focused},
                new int[] {}
        };
        int[] colors = new int[] {
                pressedColor,
                focusedColor,
                defaultColor
        };
        return new ColorStateList(states, colors);
    }

    @Nullable
    public static Integer parseColor(@Nullable String color) {
        if (TextUtils.isEmpty(color)) return null;

        // A missing '#' is added, so "FF0000" becomes "#FF0000". Any parse exception yields null
        // instead of propagating.
        if (color.charAt(0) != '#') {
            color = "#" + color;
        }

        try {
            return Color.parseColor(color);
        } catch (Exception e) {
            return null;
        }
    }

    public static int parseColorWithRandomFallback(@Nullable String color, int[] fallbackColors) {
        Integer colorInt = ColorUtils.parseColor(color);
        if (colorInt == null) {
            return GarlaVelUtils.getRandomThumbBackgroundColor(fallbackColors);
        }
        return colorInt;
    }

    @ColorInt
    public static int safeParseColor(@Nullable String color) {
        Integer colorInt = ColorUtils.parseColor(color);
        if (colorInt == null) {
            // A failed or empty parse gives 0, which is fully transparent in ARGB.
            return 0;
        }
        return colorInt;
    }
}
