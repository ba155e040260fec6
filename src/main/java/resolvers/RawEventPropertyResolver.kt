package resolvers

/**
 * The resolver the analytics reporter is given: content types and channel nicks are sent as they
 * come, and sizes have no analytics form.
 */
object RawEventPropertyResolver : EventPropertyResolver {

    override fun resolveContentType(type: String?): String? = type

    override fun resolveSizeType(size: Long, isMobile: Boolean): String? = null

    override fun resolveChannelNick(description: String?): String? = description
}
