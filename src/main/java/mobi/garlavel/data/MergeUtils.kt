package mobi.garlavel.data

/**
 * Field rules for [Merger]s.
 */
object MergeUtils {

    /**
     * The new string, unless it is null or empty; then the old one.
     */
    @JvmStatic
    fun mergeNonEmptyString(oldValue: String?, newValue: String?): String? =
        if (newValue.isNullOrEmpty()) oldValue else newValue
}
