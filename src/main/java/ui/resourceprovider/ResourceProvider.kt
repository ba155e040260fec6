/*
 * Defines resource lookups by id so that implementations resolve them while callers need no
 * context.
 */
package ui.resourceprovider

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.annotation.ArrayRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.IntegerRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

/**
 * Resource access for code that must not hold a Context itself.
 */
interface ResourceProvider {
    fun getResources(): Resources
    fun getString(@StringRes stringRes: Int, vararg args: Any?): String
    fun getDrawable(@DrawableRes drawableRes: Int): Drawable?
    fun getColorStateList(@ColorRes colorRes: Int): ColorStateList?
    fun getStringArray(@ArrayRes arrayRes: Int): Array<String>
    /**
     * Returns the dimension as a whole-pixel Int.
     */
    fun getDimensionPixelSize(@DimenRes dimenRes: Int): Int
    /**
     * quantity only selects the plural form and args fill its placeholders, so a count shown in
     * the text must also be passed in args.
     */
    fun getQuantityString(@PluralsRes stringRes: Int, quantity: Int, vararg args: Any?): String
    fun getInt(@IntegerRes intRes: Int): Int
    fun getColor(@ColorRes colorRes: Int): Int
}
