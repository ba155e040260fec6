package drawables

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources

/**
 * Loads drawable resources, vector drawables included on every API level.
 */
object DrawableLoader {

    /**
     * A new drawable for the resource, or null if it cannot be loaded.
     */
    @JvmStatic
    fun getDrawable(context: Context, @DrawableRes resId: Int): Drawable? =
        AppCompatResources.getDrawable(context, resId)

    @JvmStatic
    fun load(context: Context, @DrawableRes resId: Int): Drawable? = getDrawable(context, resId)
}
