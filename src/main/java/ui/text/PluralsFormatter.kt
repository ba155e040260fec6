package ui.text

import android.content.Context
import android.content.res.Resources
import androidx.annotation.PluralsRes

/**
 * Quantity strings with the count filled in, e.g. "3 days" from a plurals resource holding "%d
 * days".
 */
object PluralsFormatter {

    fun format(context: Context, @PluralsRes id: Int, count: Int): String = format(context.resources, id, count)

    fun format(resources: Resources, @PluralsRes id: Int, count: Int): String =
        resources.getQuantityString(id, count, count)

    /**
     * The quantity string as written, without the count filled in.
     */
    fun getQuantityString(context: Context, @PluralsRes id: Int, count: Int): String =
        context.resources.getQuantityString(id, count)
}
