package deeplink

/**
 * Reads the deep-link parameter a source text carries after its last "_" ("memes_abc" gives
 * "abc"); null when there is none.
 */
object UrlSourceParser {
    private const val SEPARATOR = '_'

    @JvmStatic
    fun parseParameter(source: String?): String? {
        if (source.isNullOrEmpty()) {
            return null
        }
        val index = source.lastIndexOf(SEPARATOR)
        if (index < 0 || index == source.length - 1) {
            return null
        }
        return source.substring(index + 1)
    }
}
