/*
 * Forwards messenger analytics events to InnerEventsTracker and converts the integer or ChatType
 * chat type into the string label that tracker receives. It is a singleton with no state of its
 * own. Some methods also derive a flag: a filter or mute period equal to Long.MAX_VALUE is
 * reported as true next to the raw value. Other methods supply fixed values, such as "text" for
 * text messages and "chat" as the share source.
 */
package mobi.garlavel.messenger2.analytics

import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.messenger2.backend.ChatType

@Singleton
class ChatAnalyticsManager @Inject constructor(private val innerEventsTracker: InnerEventsTracker) {
    private fun toAnalyticsChatType(chatType: Int): String =
        when (chatType) {
            ChatType.OPEN.type -> "open"
            ChatType.GROUP.type -> "group"
            ChatType.DIRECT.type -> "1on1"
            else -> "1on1"
        }

    /**
     * Delegates through the enum's type code, so both overloads produce the same labels.
     */
    private fun toAnalyticsChatType(chatType: ChatType): String = toAnalyticsChatType(chatType.type)

    fun trackChatCreated(chatName: String, chatType: ChatType) {
        innerEventsTracker.trackChatCreated(chatName, toAnalyticsChatType(chatType))
    }

    fun trackChatListOpenError() {
        innerEventsTracker.trackChatListOpenError()
    }

    fun trackChatListOpenTime(duration: Long, loadedChatCount: Int) {
        innerEventsTracker.trackChatListOpenTime(duration, loadedChatCount)
    }

    fun trackChatMediaDownloadError(exceptionDescription: String?) {
        innerEventsTracker.trackChatMediaDownloadError(exceptionDescription)
    }

    fun trackChatMediaUploadError() {
        innerEventsTracker.trackChatMediaUploadError()
    }

    fun trackChatMessageSendError() {
        innerEventsTracker.trackChatMessageSendError()
    }

    fun trackChatMessageSendTime(chatName: String, chatType: Int, contentType: String, time: Long) {
        innerEventsTracker.trackChatMessageSendTime(chatName, toAnalyticsChatType(chatType), contentType, time)
    }

    fun trackChatOpenError() {
        innerEventsTracker.trackChatOpenError()
    }

    fun trackChatOpenTime(chatName: String, chatType: Int, filter: Long, time: Long) {
        // The filter goes out both as a raw value and as a flag; for example, Long.MAX_VALUE sends
        // true, and 3600 sends false.
        innerEventsTracker.trackChatOpenTime(chatName, toAnalyticsChatType(chatType), filter, filter == Long.MAX_VALUE, time)
    }

    fun trackChatWasMuted(chatName: String, chatType: Int, mutePeriod: Long) {
        // A mute period of Long.MAX_VALUE is reported with a true flag; any other period is
        // reported with a false flag.
        innerEventsTracker.trackChannelWasMuted(chatName, toAnalyticsChatType(chatType), mutePeriod, mutePeriod == Long.MAX_VALUE)
    }

    fun trackFileMessageSent(chatName: String, chatType: Int, contentType: String) {
        innerEventsTracker.trackMessageWasSent(chatName, toAnalyticsChatType(chatType), contentType)
    }

    fun trackIEOpenChatsTapped() {
        innerEventsTracker.trackIEOpenChatsTapped()
    }

    fun trackShareContent(contentId: String, contentType: String?, postType: String?, sharePoint: String?) =
        innerEventsTracker.trackContentShare(contentType, contentId, postType, "chat", sharePoint)

    fun trackTextMessageSent(chatName: String, chatType: Int) {
        // Text messages share the trackMessageWasSent event with file messages, and the content
        // type is fixed to "text".
        innerEventsTracker.trackMessageWasSent(chatName, toAnalyticsChatType(chatType), "text")
    }

    fun trackUserKicked(chatName: String, userId: String, chatType: Int) {
        innerEventsTracker.trackUserKicked(chatName, userId, toAnalyticsChatType(chatType))
    }

    fun trackUserLeftChat(chatName: String, chatType: Int) {
        innerEventsTracker.trackUserLeftChat(chatName, toAnalyticsChatType(chatType))
    }
}
