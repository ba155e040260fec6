package co.`milavia`.bricks.utils

import android.graphics.Paint
import android.text.InputFilter
import android.text.Spanned

/**
 * Input filters for text fields, and text clean-up for places that cannot draw every character.
 */
object TextInputUtils {

    private val glyphPaint by lazy { Paint() }

    /**
     * Removes the emoji (and other symbols outside the basic plane) that the system font has no
     * glyph for, so they do not show as empty boxes. Other text is kept as it is.
     */
    @JvmStatic
    fun eraseUnsupportedEmoji(text: String): String {
        val result = StringBuilder(text.length)
        var index = 0
        while (index < text.length) {
            val codePoint = text.codePointAt(index)
            val chars = String(Character.toChars(codePoint))
            val isEmojiLike = Character.isSupplementaryCodePoint(codePoint) ||
                    Character.getType(codePoint) == Character.OTHER_SYMBOL.toInt()
            if (!isEmojiLike || glyphPaint.hasGlyph(chars)) {
                result.append(chars)
            }
            index += Character.charCount(codePoint)
        }
        return result.toString()
    }

    /**
     * Drops every character the predicate refuses from the typed or pasted text; returns null
     * (keep the input) when nothing had to be dropped.
     */
    abstract class CharacterInputFilter : InputFilter {

        protected abstract fun isAllowed(char: Char): Boolean

        override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
            var changed = false
            val filtered = StringBuilder(end - start)
            for (i in start until end) {
                val char = source[i]
                if (isAllowed(char)) filtered.append(char) else changed = true
            }
            return if (changed) filtered else null
        }
    }

    /**
     * No spaces, tabs or line breaks (emails, passwords).
     */
    class NoWhitespacesInputFilter : CharacterInputFilter() {
        override fun isAllowed(char: Char): Boolean = !char.isWhitespace()
    }

    /**
     * No line breaks: the text stays on one line.
     */
    class SingleLineInputFilter : CharacterInputFilter() {
        override fun isAllowed(char: Char): Boolean = char != '\n' && char != '\r'
    }

    /**
     * Only the characters a nickname may have: latin letters, digits, '_', '-' and '.'.
     */
    class UsernameFilter : CharacterInputFilter() {
        override fun isAllowed(char: Char): Boolean =
            char in 'a'..'z' || char in 'A'..'Z' || char in '0'..'9' || char == '_' || char == '-' || char == '.'
    }
}
