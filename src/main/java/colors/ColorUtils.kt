package colors

import android.graphics.Color

/**
 * Colour helpers of the content summary.
 */
object ColorUtils {
    /**
     * The colour text of the given colour is written in; a fully transparent colour gives white.
     */
    @JvmStatic
    fun textColorFor(color: Int): Int = if (Color.alpha(color) == 0) Color.WHITE else color
}
