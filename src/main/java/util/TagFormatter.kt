package util

/**
 * The text a tag is shown with: the tag behind a "#" ("cats" gives "#cats"); an empty or null tag
 * gives an empty text.
 */
object TagFormatter {
    private const val TAG_PREFIX = "#"

    @JvmStatic
    fun format(tag: String?): String {
        if (tag.isNullOrEmpty()) {
            return ""
        }
        return if (tag.startsWith(TAG_PREFIX)) tag else TAG_PREFIX + tag
    }
}
