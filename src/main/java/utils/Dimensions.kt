package utils

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

/**
 * Converts density-independent pixels to pixels, rounded to the nearest pixel.
 */
object Dimensions {

    /**
     * Uses the context's display metrics.
     */
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = toPx(context.resources, dp)

    /**
     * Uses the system display metrics, for callers without a context.
     */
    @JvmStatic
    fun dpToPx(dp: Int): Int = toPx(Resources.getSystem(), dp)

    @JvmStatic
    fun dpToPxF(dp: Float): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics)

    private fun toPx(resources: Resources, dp: Int): Int =
        Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics))
}
