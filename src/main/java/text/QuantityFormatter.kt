package text

import android.content.Context
import androidx.annotation.PluralsRes

object QuantityFormatter {

    /**
     * The plural form of [pluralsRes] for [count], with the count put in its placeholder.
     */
    @JvmStatic
    fun format(context: Context, @PluralsRes pluralsRes: Int, count: Int): String =
        context.resources.getQuantityString(pluralsRes, count, count)
}
