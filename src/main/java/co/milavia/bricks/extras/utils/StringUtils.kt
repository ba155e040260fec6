package co.`milavia`.bricks.extras.utils

import android.text.Spannable
import android.text.SpannableStringBuilder

object StringUtils {

    // ----------------------------------------------------------------------------------------------------------------
    //
    // NARROW CHARACTERS
    //
    // ----------------------------------------------------------------------------------------------------------------
    /**
     * Matches every character that is not narrow. Removing those matches leaves only the narrow
     * characters, which count as half a character in the visual length.
     * NOTE: this is only an approximation of the rendered width.
     */
    private val narrowCharPattern: String = "[^iIl1\\.,']"

    /**
     * Narrow characters count half, with integer division: "Hill" has length 4 and three narrow
     * characters, so 4 - 3 / 2 = 3.
     */
    private fun getVisualLength(str: String): Int {
        // Each narrow character takes *half* a space taken by a non-narrow character.
        return str.length - str.replace(narrowCharPattern.toRegex(), "")
            .length / 2
    }

    @Suppress("unused")
    fun ellipsize(text: String, max: Int): String {
        // Return original string if already less than or equal to max characters
        if (getVisualLength(text) <= max) {
            return text
        }

        // Index of where to begin truncating.
        val truncateAt = max - 3
        // Finds the last space at or before truncateAt, so the cut falls on a word boundary.
        var end = text.lastIndexOf(' ', truncateAt)
        // A max below 3 makes truncateAt negative, and substring then throws.
        if (end == -1) {
            // There is no space before $max - 3, so return $text, trimmed to $max - 3 chars.
            return text.substring(startIndex = 0, endIndex = truncateAt) + "..."
        }

        // Grows the kept prefix one word at a time. The loop always returns: once next reaches
        // text.length, candidate is the whole text, which already exceeds max.
        while (true) {
            var next = text.indexOf(' ', end + 1)
            // If there is no more space in string, take the whole string.
            if (next == -1) {
                next = text.length
            }

            // See if the next substring would fit in. If not, use the current substring.
            val candidate = text.substring(startIndex = 0, endIndex = next)
            if (getVisualLength(candidate + "...") >= max) {
                // The cut is made before the space at end, so no trailing space precedes the
                // "...".
                return text.substring(0, end) + "..."
            }

            end = next
        }
    }

    // ----------------------------------------------------------------------------------------------------------------
    //
    // BASIC SPANNABLE FORMATTER
    //
    // ----------------------------------------------------------------------------------------------------------------
    // This is not perfect - there is no cache and the replacement is not done with StringBuilder and the code could be
    // optimized

    fun indexOfOrdered(source: CharSequence, string: String, order: Int): Int {
        // order counts from zero. With source "a-b-c" and "-", order 0 gives 1 and order 1 gives
        // 3.
        var startPos = source.indexOf(string = string)
        var count = 0

        while (count < order && startPos != -1) {
            startPos = source.indexOf(string = string, startIndex = startPos + string.length)
            count++
        }

        return startPos
    }

    fun formatSpannable(destination: SpannableStringBuilder, vararg args: CharSequence): Spannable {
        return formatSpannable(destination = destination, args = args.toList())
    }

    fun formatSpannable(destination: SpannableStringBuilder, args: List<CharSequence>): Spannable {
        // Supported formats are:
        //  * "%s"        (short)
        //  * "%12$s"     (full)

        var startPos = 0
        // state 0 is outside a sequence, 1 is right after '%', 2 is reading digits, and 3 is right
        // after '$'.
        var state = 0
        var indexBuff = StringBuilder()
        var index = 0

        // the length is read on every pass, as replacements change it
        var i = 0
        while (i < destination.length) {
            val ch = destination[i]

            // a ha ... there is a %
            if (ch == '%') {
                // There is no escape for '%'. In "%%s" the second '%' restarts the sequence and
                // the first one stays.
                startPos = i
                state = 1
            } else {
                // if we are parsing the string right after % and it is an 's' then we have a short format
                if (state == 1 && ch == 's') {
                    // index counts every replacement, full ones included. In "%2$s %s", the %s
                    // takes args[1].
                    val item = args[index]
                    // The next line leaves i at startPos + item.length after the final i++.
                    // Inserted text is never rescanned, so a '%' inside an argument is kept as is.
                    destination.replace(startPos, i + 1, item)
                    index++

                    // continue right after the inserted text
                    i = startPos + item.length - 1
                    // reset the id buff
                    indexBuff = StringBuilder()
                }
                // if we are inside % sequence and we are constructing the number
                else if ((state == 1 || state == 2) && Character.isDigit(ch)) {
                    indexBuff.append(ch)
                    state = 2
                    // The continue skips the reset below, so the state survives, and it skips the
                    // i++ at the end, so i is advanced here.
                    i++
                    continue
                }
                // check for the dollar
                else if (state == 2 && ch == '$') {
                    state = 3
                    i++
                    continue
                }
                // after the dollar comes the letter 's'
                else if (state == 3 && ch == 's') {
                    // Full indexes are 1-based: "%1$s" takes args[0]. indexBuff always holds
                    // digits here, because state 3 is reached only through state 2.
                    val item = args[Integer.parseInt(indexBuff.toString()) - 1]
                    // replace the wildcard with the item
                    destination.replace(startPos, i + 1, item)
                    index++

                    // continue right after the inserted text
                    i = startPos + item.length - 1
                    // reset the id buff
                    indexBuff = StringBuilder()
                } else {
                    // reset the id buff
                    indexBuff = StringBuilder()
                }

                // anything else ends the sequence: reset the state
                state = 0
                startPos = 0
            }
            i++
        }

        // The caller's builder is edited in place and the same instance is returned.
        return destination
    }

    fun formatSpannable(destination: String, vararg args: CharSequence): Spannable {
        return formatSpannable(SpannableStringBuilder(destination), *args)
    }

    @Suppress("unused")
    fun formatSpannable(destination: String, args: List<CharSequence>): Spannable {
        return formatSpannable(destination = SpannableStringBuilder(destination), args = args)
    }
}
