/*
 * Checks description text against the inclusive length range MIN to MAX and trims it.
 */
package mobi.garlavel.studio.publish.description.util

import androidx.annotation.VisibleForTesting
import kotlin.jvm.JvmStatic

object DescriptionRangeUtils {

    @VisibleForTesting
    const val MIN = 10
    @VisibleForTesting
    const val MAX = 100
    private val range = MIN..MAX

    @VisibleForTesting
    @JvmStatic
    fun inRange(value: Int): Boolean {
        return range.contains(value)
    }

    @JvmStatic
    fun isStringInRange(string: String): Boolean {
        // Counts code points rather than UTF-16 chars, so an emoji stored as a surrogate pair
        // counts once: 10 such emoji pass, even though their length is 20.
        return inRange(Character.codePointCount(string, 0, string.length))
    }

    @JvmStatic
    fun trimDescription(description: String?): String? {
        return if (description == null || description.isEmpty()) {
            description
        } else {
            description.trim()
        }
    }

}
