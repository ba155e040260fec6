package mobi.garlavel.messenger2.ui.chatscreen.adapter

import java.util.Calendar

/**
 * Decides where the date header goes: above the first message of each calendar day.
 */
class ChatMessagesTopDateUpdater {

    private val calendar = Calendar.getInstance()

    /**
     * [prevMessage] is the older neighbour; the oldest loaded message always shows its date.
     */
    fun showTopDate(message: BaseChatAdapterMessage, prevMessage: BaseChatAdapterMessage?): Boolean {
        if (prevMessage == null) return true
        return dayOf(message.timestamp) != dayOf(prevMessage.timestamp)
    }

    private fun dayOf(timestamp: Long): Int {
        calendar.timeInMillis = timestamp
        return calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR)
    }
}
