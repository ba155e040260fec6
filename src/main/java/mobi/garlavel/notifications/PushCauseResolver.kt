package mobi.garlavel.notifications

/**
 * The push cause of the custom notification views: where it comes from and what it allows.
 */
object PushCauseResolver {

    /**
     * The cause named in the push "context", null when there is none.
     */
    @JvmStatic
    fun resolve(data: Map<String, String?>): String? = PushCauseHelper.getPushCause(data)

    /**
     * A message gets an expanded view unless it has no picture and is a plain chat message, or it
     * is about a smile on a comment or a new follower.
     */
    @JvmStatic
    fun shouldExpand(message: NotificationMessage, isChatNotification: Boolean): Boolean = when {
        message.pictureUrl.isNullOrEmpty() -> !isChatNotification
        message.pushCause == "smile_comment" -> false
        message.pushCause == "subscribe_user" -> false
        else -> true
    }
}
