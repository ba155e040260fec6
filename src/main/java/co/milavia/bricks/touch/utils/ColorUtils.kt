package co.`milavia`.bricks.touch.utils

import android.graphics.Color

internal object ColorUtils {

    private const val MAX_ALPHA = 255

    /**
     * Black whose alpha follows the scale: transparent at [minScale], opaque at [maxScale].
     */
    fun getColorForScale(scale: Float, maxScale: Float, minScale: Float): Int {
        val range = maxScale - minScale
        val fraction = if (range > 0f) ((scale - minScale) / range).coerceIn(0f, 1f) else 1f
        return Color.argb((fraction * MAX_ALPHA).toInt(), 0, 0, 0)
    }
}
