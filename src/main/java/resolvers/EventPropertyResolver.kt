package resolvers

/**
 * Maps raw content values to the property values analytics events carry. A null result means the
 * value has no analytics form.
 */
interface EventPropertyResolver {

    fun resolveContentType(type: String?): String?

    fun resolveSizeType(size: Long, isMobile: Boolean): String?

    /**
     * The channel nick named in a post description.
     */
    fun resolveChannelNick(description: String?): String?
}
