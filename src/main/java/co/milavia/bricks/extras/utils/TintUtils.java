/*
 * Tints a drawable with one color in SRC_ATOP mode. The overloads that take resource ids resolve
 * the drawable through AppCompatResources and the color through the context, then end in the
 * Drawable overload, which does the tinting.
 */
package co.milavia.bricks.extras.utils;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;

public class TintUtils {

	public static Drawable getTintedDrawable(Context context, @DrawableRes int resId, @ColorInt int tintColor) {
		Drawable drawable = AppCompatResources.getDrawable(context, resId);
		// A missing resource throws an exception instead of producing a null drawable.
		if (drawable == null) {
			throw new IllegalArgumentException("Drawable is not found for id=" + resId);
		}
		
		return getTintedDrawable(drawable, tintColor);
	}
	
	/**
	 * Resolves the color resource to an ARGB int first, then hands it to the overload that takes a
	 * resource id.
	 */
	public static Drawable getTintedDrawableFromResources(Context context, @DrawableRes int resId, @ColorRes int tintColorId) {
		int tintColor = context.getColor(tintColorId);
		
		return getTintedDrawable(context, resId, tintColor);
	}

	public static Drawable getTintedDrawable(@NonNull Drawable drawable, @ColorInt int tintColor) {
		// mutate() gives this drawable its own tint state, so other drawables loaded from the same
		// resource keep their look.
		Drawable wrappedDrawable = drawable.mutate();
		wrappedDrawable.setTint(tintColor);
		wrappedDrawable.setTintMode(PorterDuff.Mode.SRC_ATOP);
		return wrappedDrawable;
	}
}
