/*
 * Returns candidate unless it is null or empty, in which case fallback, possibly null, is
 * returned.
 */
package text

object StringFallbacks {

    @JvmStatic
    fun selectNonEmpty(fallback: String?, candidate: String?): String? {
        return if (candidate.isNullOrEmpty()) fallback else candidate
    }
}
