package colors

import android.graphics.Color

/**
 * Turns a nickname colour as the server sends it into a colour int; no colour gives white.
 */
object NicknameColors {
    @JvmStatic
    fun toColor(hex: String?): Int = ColorParser.parse(hex) ?: Color.WHITE
}
