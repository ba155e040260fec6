/*
 * Implements ResourceProvider by passing each lookup to the wrapped Context or its Resources.
 * Drawables and color state lists go through ContextCompat, and plain colors go through
 * ResourcesCompat. An id that does not exist makes the Resources calls throw
 * Resources.NotFoundException.
 */
package ui.resources

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import ui.resourceprovider.ResourceProvider

class ContextResourceProvider(private val context: Context) : ResourceProvider {
    override fun getResources(): Resources = context.resources

    /**
     * With no args, the plain overload is used, so the string is returned as stored and never run
     * through formatting.
     */
    override fun getString(stringRes: Int, vararg args: Any?): String =
        if (args.isEmpty()) context.getString(stringRes) else context.getString(stringRes, *args)

    override fun getDrawable(drawableRes: Int): Drawable? =
        ContextCompat.getDrawable(context, drawableRes)

    override fun getColorStateList(colorRes: Int): ColorStateList? =
        ContextCompat.getColorStateList(context, colorRes)

    override fun getStringArray(arrayRes: Int): Array<String> =
        context.resources.getStringArray(arrayRes)

    override fun getDimensionPixelSize(dimenRes: Int): Int =
        context.resources.getDimensionPixelSize(dimenRes)

    /**
     * Plural selection uses quantity, and args are applied as format arguments only when given.
     */
    override fun getQuantityString(stringRes: Int, quantity: Int, vararg args: Any?): String =
        if (args.isEmpty()) context.resources.getQuantityString(stringRes, quantity)
        else context.resources.getQuantityString(stringRes, quantity, *args)

    override fun getInt(intRes: Int): Int =
        context.resources.getInteger(intRes)

    /**
     * A null theme is passed, so the color is resolved without any theme.
     */
    override fun getColor(colorRes: Int): Int =
        ResourcesCompat.getColor(context.resources, colorRes, null)
}
