/*
 * Binds the signed-in user's text message row: base binding first, then the antispam-filtered text
 * goes through the links binder, and postBind runs last.
 */
package mobi.garlavel.messenger2.ui.chatscreen.adapter.holders

import android.view.View
import android.widget.TextView
import mobi.garlavel.R
import mobi.garlavel.messenger2.AntispamManager
import mobi.garlavel.messenger2.backend.ChatType
import mobi.garlavel.messenger2.ui.ChatMessagesLinksBinder
import mobi.garlavel.messenger2.ui.chatscreen.adapter.BaseChatAdapterMessage
import mobi.garlavel.messenger2.ui.chatscreen.adapter.ChatMessageItemContextMenuPresenter
import mobi.garlavel.messenger2.ui.chatscreen.adapter.ChatOwnTextMessage
import mobi.garlavel.messenger2.ui.swipedate.ChatTimeInfoAnimationDirector

/**
 * A text message of the signed-in user; links in it open through the links binder.
 */
internal class ChatOwnTextMessageViewHolder(
    itemView: View,
    chatTimeInfoAnimationDirector: ChatTimeInfoAnimationDirector,
    chatMessageItemContextMenuPresenter: ChatMessageItemContextMenuPresenter,
    private val linksBinder: ChatMessagesLinksBinder,
    private val chatType: ChatType,
    private val antispamManager: AntispamManager
) : ChatOwnBaseMessageViewHolder(
    itemView,
    chatMessageItemContextMenuPresenter,
    chatTimeInfoAnimationDirector,
    R.layout.item_chat_text_message
) {

    override fun bind(data: BaseChatAdapterMessage) {
        super.bind(data)
        // Only ChatOwnTextMessage may reach this holder; any other type makes the cast throw.
        val message = data as ChatOwnTextMessage
        val text = antispamManager.getSafeTextForChat(chatType, message.text)
        // The layout must contain tvMessageText, or the non-null assertion throws.
        linksBinder.bindLinks(view.findViewById<TextView>(R.id.tvMessageText)!!, text)
        // Runs after the text is set, so the base holder's follow-up work sees the filled row.
        postBind()
    }
}
