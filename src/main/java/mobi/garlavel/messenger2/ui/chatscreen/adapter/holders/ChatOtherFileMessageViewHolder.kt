/*
 * Binds rows for file messages from another user on top of the shared base binding. After
 * super.bind(), it takes only the first attached file. It works out whether the media has expired
 * for this chat type and timestamp, and hands rendering to chatMediaBinder. Tapping the content
 * publishes the message unless it has expired. The derived message type is stored last, and the
 * context menu reads it lazily through getMessageType().
 */
package mobi.garlavel.messenger2.ui.chatscreen.adapter.holders

import android.view.View
import android.widget.RelativeLayout

import io.reactivex.subjects.PublishSubject

import mobi.garlavel.R
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.messenger2.backend.ChatType
import mobi.garlavel.messenger2.models.ChatMediaFileType
import mobi.garlavel.messenger2.ui.chatscreen.adapter.BaseChatAdapterMessage
import mobi.garlavel.messenger2.ui.chatscreen.adapter.ChatMediaBinder
import mobi.garlavel.messenger2.ui.chatscreen.adapter.ChatMessageItemContextMenuPresenter
import mobi.garlavel.messenger2.ui.chatscreen.adapter.ChatOtherFileMessage
import mobi.garlavel.messenger2.ui.swipedate.ChatTimeInfoAnimationDirector
import mobi.garlavel.messenger2.utils.ChatUtils

class ChatOtherFileMessageViewHolder(
    view: View,
    chatTimeInfoAnimationDirector: ChatTimeInfoAnimationDirector,
    private val chatMediaBinder: ChatMediaBinder,
    avatarClicksSubject: PublishSubject<String>,
    chatMessageItemContextMenuPresenter: ChatMessageItemContextMenuPresenter,
    private val contentClickSubject: PublishSubject<BaseChatAdapterMessage>,
    private val chatType: ChatType,
    private val appFeaturesHelper: GarlaVelAppFeaturesHelper,
) : ChatOtherBaseMessageViewHolder(
    view,
    chatMessageItemContextMenuPresenter,
    chatTimeInfoAnimationDirector,
    R.layout.item_chat_file_message,
    avatarClicksSubject,
    chatType
) {

    private val contentView: View = view
    /**
     * Null for non-media files or messages without files.
     */
    private var messageType: String? = null

    override fun getMessageType(): String? = messageType

    fun setMessageType(messageType: String?) {
        this.messageType = messageType
    }

    override fun bind(data: BaseChatAdapterMessage) {
        super.bind(data)
        // Cleared first so a recycled holder never reports the previous message's type when this
        // message has no file.
        setMessageType(null)

        // A message with no files keeps the base binding and a null type.
        val messageFile = (data as ChatOtherFileMessage).files.firstOrNull() ?: return

        // Computed once per bind and captured by the click listener, so a tap uses the bind-time
        // expiry.
        val isMediaExpired = ChatUtils.isMediaExpired(chatType.type, data.timestamp, appFeaturesHelper)
        chatMediaBinder.bind(contentView.findViewById<RelativeLayout>(R.id.rootMessageContent)!!, messageFile, isMediaExpired)
        contentView.findViewById<RelativeLayout>(R.id.rootMessageContent)!!
            .setOnClickListener { onContentClick(isMediaExpired, this, data, it) }
        setMessageType(mediaTypeToMessageType(messageFile.type))
    }

    override fun getMessageContainer(): View =
        contentView.findViewById<RelativeLayout>(R.id.viewOtherMsgTranslationContainer)!!

    /**
     * Only "img", "gif" and "video" map to themselves. For example, any other string or null gives
     * null.
     */
    private fun mediaTypeToMessageType(@ChatMediaFileType fileType: String?): String? {
        return when (fileType) {
            "img" -> "img"
            "gif" -> "gif"
            "video" -> "video"
            else -> null
        }
    }

    companion object {
        private fun onContentClick(isMediaExpired: Boolean, holder: ChatOtherFileMessageViewHolder, message: ChatOtherFileMessage, view: View) {
            // Taps on expired media publish nothing.
            if (isMediaExpired) return

            holder.contentClickSubject.onNext(message)
        }
    }
}
