package mobi.garlavel.messenger.ui.utils;

import android.content.res.ColorStateList;
import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.core.graphics.ColorUtils;

/**
 * Text colour selectors: the given colour normally, and the colour washed with white when the view
 * is pressed, selected or disabled. The number is the share of white in percent.
 */
public final class ColorStateListCollection {

	private static final int[][] STATES = new int[][]{
			new int[]{android.R.attr.state_pressed},
			new int[]{android.R.attr.state_selected},
			new int[]{-android.R.attr.state_enabled},
			new int[]{}
	};

	private ColorStateListCollection() {
	}

	private static ColorStateList tintedWhite(@ColorInt int color, float whiteRatio) {
		int tinted = ColorUtils.blendARGB(color, Color.WHITE, whiteRatio);
		return new ColorStateList(STATES, new int[]{tinted, tinted, tinted, color});
	}

	public static ColorStateList tintedWhiteSelector(@ColorInt int color) {
		return tintedWhite(color, 0.5f);
	}

	public static ColorStateList tintedWhite40Selector(@ColorInt int color) {
		return tintedWhite(color, 0.4f);
	}

	public static ColorStateList tintedWhite60Selector(@ColorInt int color) {
		return tintedWhite(color, 0.6f);
	}

	public static ColorStateList tintedWhite75Selector(@ColorInt int color) {
		return tintedWhite(color, 0.75f);
	}

	public static ColorStateList tintedWhite85Selector(@ColorInt int color) {
		return tintedWhite(color, 0.85f);
	}
}
