package resources

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IntegerRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import javax.inject.Inject

/**
 * Reads app resources for classes that hold no Context of their own (mappers, presenters).
 */
open class ResourcesProvider @Inject constructor(private val context: Context) {

    fun getContext(): Context = context

    /**
     * Format args are applied only when some are given, so text with a literal '%' stays as is.
     */
    fun getString(@StringRes stringRes: Int, vararg args: Any?): String =
        if (args.isEmpty()) context.getString(stringRes) else context.getString(stringRes, *args)

    fun getColor(@ColorRes colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    fun getDrawable(@DrawableRes drawableRes: Int): Drawable =
        requireNotNull(ContextCompat.getDrawable(context, drawableRes)) { "No drawable $drawableRes" }

    fun getInteger(@IntegerRes integerRes: Int): Int = context.resources.getInteger(integerRes)
}
