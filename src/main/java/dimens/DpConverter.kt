/*
 * Converts dp values to whole screen pixels using the context's display metrics.
 */
package dimens

import android.content.Context
import android.util.TypedValue
import kotlin.math.roundToInt

/**
 * Density-independent pixels to screen pixels.
 */
object DpConverter {

    /**
     * Rounds to nearest: at density 1.5, 3dp is 4.5px, which becomes 5.
     */
    @JvmStatic
    fun toPixels(context: Context, dp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).roundToInt()
}
