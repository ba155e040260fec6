/*
 * Binds another user's text message row. The base holder sets up the shared parts of the row
 * first; this holder then filters the text through the antispam manager for the chat type and
 * hands the result to the links binder for display.
 */
package mobi.garlavel.messenger2.ui.chatscreen.adapter.holders

import android.view.View
import android.widget.TextView
import io.reactivex.subjects.PublishSubject
import mobi.garlavel.R
import mobi.garlavel.messenger2.AntispamManager
import mobi.garlavel.messenger2.backend.ChatType
import mobi.garlavel.messenger2.ui.ChatMessagesLinksBinder
import mobi.garlavel.messenger2.ui.chatscreen.adapter.BaseChatAdapterMessage
import mobi.garlavel.messenger2.ui.chatscreen.adapter.ChatMessageItemContextMenuPresenter
import mobi.garlavel.messenger2.ui.chatscreen.adapter.ChatOtherTextMessage
import mobi.garlavel.messenger2.ui.swipedate.ChatTimeInfoAnimationDirector

/**
 * A text message of another user; links in it open through the links binder.
 */
class ChatOtherTextMessageViewHolder(
    itemView: View,
    chatTimeInfoAnimationDirector: ChatTimeInfoAnimationDirector,
    chatMessageItemContextMenuPresenter: ChatMessageItemContextMenuPresenter,
    avatarClicksSubject: PublishSubject<String>,
    private val chatType: ChatType,
    private val linksBinder: ChatMessagesLinksBinder,
    private val antispamManager: AntispamManager
) : ChatOtherBaseMessageViewHolder(
    itemView,
    chatMessageItemContextMenuPresenter,
    chatTimeInfoAnimationDirector,
    R.layout.item_chat_text_message,
    avatarClicksSubject,
    chatType
) {

    override fun getMessageType(): String? = "text"

    override fun bind(data: BaseChatAdapterMessage) {
        super.bind(data)
        // The adapter must pair this holder only with ChatOtherTextMessage; any other message type
        // makes the cast throw.
        val message = data as ChatOtherTextMessage
        // The text is filtered before the links binder sees it, so links are built from the
        // filtered text rather than the raw one.
        val text = antispamManager.getSafeTextForChat(chatType, message.text)
        linksBinder.bindLinks(itemView.findViewById<TextView>(R.id.tvMessageText)!!, text)
    }
}
