package source

/**
 * Splits a feed source and its parameter into the channel or tag an event reports: a "channel"
 * source names a channel, a "tag" source names a tag, any other source neither.
 */
class ContentSourceResolver private constructor(
    val channel: String?,
    val tag: String?
) {
    companion object {
        private const val SOURCE_CHANNEL = "channel"
        private const val SOURCE_TAG = "tag"

        @JvmStatic
        fun resolve(source: String?, parameter: String?): ContentSourceResolver = when {
            SOURCE_CHANNEL.equals(source, ignoreCase = true) -> ContentSourceResolver(parameter, null)
            SOURCE_TAG.equals(source, ignoreCase = true) -> ContentSourceResolver(null, parameter)
            else -> ContentSourceResolver(null, null)
        }
    }
}
