@file:JvmName("ColorUtils")

package colorutils

import android.graphics.Color
import colors.ColorParser
import kotlin.math.roundToInt

/**
 * The colour a server string names, or null when it names none.
 */
fun parseColor(color: String?): Int? = ColorParser.parse(color)

/**
 * This colour with its alpha replaced by the given fraction (0..1).
 */
fun Int.withAlpha(alpha: Float): Int =
    Color.argb((alpha.coerceIn(0f, 1f) * 255).roundToInt(), Color.red(this), Color.green(this), Color.blue(this))
