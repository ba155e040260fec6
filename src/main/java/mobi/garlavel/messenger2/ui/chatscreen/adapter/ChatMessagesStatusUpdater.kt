/*
 * Chooses which messages show a status marker, considering only messages where isMine() holds.
 * updatePositions first clears the flag on the messages picked by the previous call. It then marks
 * the first message with status 1 and the first with status 0. It returns every touched index so
 * the caller can refresh only those rows. The picked messages are kept between calls so the next
 * call can clear them.
 */
package mobi.garlavel.messenger2.ui.chatscreen.adapter

import androidx.collection.ArraySet
import androidx.collection.arraySetOf

class ChatMessagesStatusUpdater {

    private var sentMessage: BaseChatAdapterMessage? = null
    private var pendingMessage: BaseChatAdapterMessage? = null
    private var statusMessageIndex: Int? = null

    /**
     * Sets the marker for any message whose isMine() is true and clears it otherwise.
     */
    fun setLastMessageUISettings(msg: BaseChatAdapterMessage) {
        msg.uiInfo.showStatus = msg.isMine()
    }

    /**
     * An empty list returns an empty set without clearing the previous picks.
     */
    fun updatePositions(allMessages: MutableList<BaseChatAdapterMessage>): ArraySet<Int> {
        val positionsToUpdate = arraySetOf<Int>()
        if (allMessages.isEmpty()) {
            return positionsToUpdate
        }
        // we are updating:
        // previous PENDING message
        pendingMessage?.let {
            it.uiInfo.showStatus = false
            positionsToUpdate.add(allMessages.indexOf(it))
        }
        // previous SENT message
        sentMessage?.let {
            it.uiInfo.showStatus = false
            positionsToUpdate.add(allMessages.indexOf(it))
        }

        // reset references to messages
        sentMessage = null
        pendingMessage = null
        statusMessageIndex = null

        //find SENT message --> set showStatus true
        for (i in 0 until allMessages.size) {
            val message = allMessages[i]
            if (message.isMine() && message.status == 1) {
                message.uiInfo.showStatus = true
                positionsToUpdate.add(i)
                statusMessageIndex = i
                sentMessage = message
                break
            }
        }


        //find PENDING message --> set showStatus on the correct position
        for (i in 0 until allMessages.size) {
            val message = allMessages[i]
            if (message.isMine() && message.status == 0) {
                pendingMessage = message
                // The status-0 message is shown when no status-1 message was found or when it sits
                // before it. With status 1 at index 3 and status 0 at index 1, 3 > 1, so it is
                // shown. With status 1 at index 0 and status 0 at index 2, it is hidden.
                val showStatusMessage = when (statusMessageIndex) {
                    null -> true
                    else -> statusMessageIndex!! > i
                }
                message.uiInfo.showStatus = showStatusMessage
                positionsToUpdate.add(i)
                return positionsToUpdate
            }
        }
        return positionsToUpdate
    }

}
