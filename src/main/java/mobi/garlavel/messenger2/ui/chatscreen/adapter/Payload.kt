package mobi.garlavel.messenger2.ui.chatscreen.adapter

import android.os.Bundle
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import mobi.garlavel.messenger2.backend.ChatType

/**
 * What the context menu of one message works with: the message id (reports), its text (copy) and
 * whether it may be reported.
 */
@Parcelize
data class Payload(
    val messageId: String,
    val messageText: String,
    val canBan: Boolean
) : Parcelable {

    /**
     * The arguments ChatMessageItemContextMenuPresenter.attach reads the payload from.
     */
    fun toBundle(): Bundle = Bundle().apply { putParcelable(KEY, this@Payload) }

    companion object {
        const val KEY = "mobi.garlavel.messenger2.ui.chatscreen.adapter.ChatMessageItemContextMenuPresenter"

        /**
         * Another user's message can be reported in group and open chats.
         */
        fun otherMessage(messageId: String, chatType: ChatType, messageText: String): Payload =
            Payload(messageId, messageText, chatType != ChatType.DIRECT)

        /**
         * Own messages can only be copied.
         */
        fun ownMessage(messageText: String): Payload = Payload("", messageText, false)
    }
}
