/*
 * Base for holders of the user's own messages. Construction inflates the subclass's content layout
 * into a ViewStub. bind then fills the shared parts around that content: the status label and
 * error indicator, the optional date header, the time, and the context menu. Subclasses must call
 * super.bind before binding their own content. Status codes map to labels: 1 read, 2 error, 3 in
 * progress, anything else delivery. Status 2 also turns the label red and shows a clickable error
 * icon that forwards to errorClickListener. unbind only detaches the context menu.
 */
package mobi.garlavel.messenger2.ui.chatscreen.adapter.holders

import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.CallSuper
import androidx.annotation.StringRes

import mobi.garlavel.R
import mobi.garlavel.messenger2.models.MessageStatus
import mobi.garlavel.messenger2.ui.chatscreen.adapter.BaseChatAdapterMessage
import mobi.garlavel.messenger2.ui.chatscreen.adapter.ChatMessageItemContextMenuPresenter
import mobi.garlavel.messenger2.ui.chatscreen.adapter.ChatOwnTextMessage
import mobi.garlavel.messenger2.ui.chatscreen.adapter.Payload
import mobi.garlavel.messenger2.ui.swipedate.ChatTimeInfoAnimationDirector
import mobi.garlavel.util.DateUtils

internal abstract class ChatOwnBaseMessageViewHolder(
        protected val view: View,
        private val chatMessageItemContextMenuPresenter: ChatMessageItemContextMenuPresenter,
        chatTimeInfoAnimationDirector: ChatTimeInfoAnimationDirector,
        contentLayoutId: Int) : CommonMessageViewHolder(view, chatTimeInfoAnimationDirector) {

    /**
     * Receives the error icon view and the message it belongs to. While this is null, taps on the
     * icon do nothing.
     */
    var errorClickListener: ((View, BaseChatAdapterMessage) -> Unit)? = null

    /**
     * The stub replaces itself when inflated, so this runs once per holder. The content layout
     * then serves every message the holder later shows.
     */
    init {
        view.findViewById<ViewStub>(R.id.viewStubMessageContent)!!.setLayoutResource(contentLayoutId)
        view.findViewById<ViewStub>(R.id.viewStubMessageContent)!!.inflate()
    }

    /**
     * The click listener captures this message, so it is set again on each bind that shows an
     * error. This keeps a recycled holder from reporting an older message.
     */
    private fun showError(view: View, message: BaseChatAdapterMessage) {
        view.findViewById<ImageView>(R.id.ivChatMsgErrorIndicator)!!.visibility = View.VISIBLE
        view.findViewById<TextView>(R.id.tvMsgStatus)!!.setTextColor(view.context.getColor(R.color.red))

        view.findViewById<ImageView>(R.id.ivChatMsgErrorIndicator)!!.setOnClickListener {
            errorClickListener?.invoke(view.findViewById(R.id.ivChatMsgErrorIndicator)!!, message)
        }
    }

    /**
     * Undoes showError by hiding the icon and restoring the label colour. This keeps a recycled
     * holder from carrying a previous message's error styling.
     */
    private fun hideError(view: View) {
        view.findViewById<ImageView>(R.id.ivChatMsgErrorIndicator)!!.visibility = View.GONE
        view.findViewById<TextView>(R.id.tvMsgStatus)!!.setTextColor(view.context.getColor(R.color.white_40))
    }

    private fun updateStatus(view: View, message: BaseChatAdapterMessage) {
        view.findViewById<TextView>(R.id.tvMsgStatus)!!.visibility = View.VISIBLE
        view.findViewById<TextView>(R.id.tvMsgStatus)!!.setText(statusToStringRes(message.status))

        // status 2 is an error
        if (message.status == 2) {
            showError(view, message)
        } else {
            hideError(view)
        }
    }

    /**
     * Leaves the label colour as it was. updateStatus restores the colour through hideError the
     * next time the status is shown.
     */
    private fun hideStatus(view: View) {
        view.findViewById<ImageView>(R.id.ivChatMsgErrorIndicator)!!.visibility = View.GONE
        view.findViewById<TextView>(R.id.tvMsgStatus)!!.visibility = View.GONE
    }

    /**
     * For example, status 1 with showStatus false hides the status row. Status 3 shows the
     * progress label whatever showStatus is.
     */
    @CallSuper
    override fun bind(data: BaseChatAdapterMessage) {
        // errors (2) and messages in progress (3) always show their status
        if (data.uiInfo.showStatus || data.status == 2 || data.status == 3) {
            updateStatus(view, data)
        } else {
            hideStatus(view)
        }

        // Both branches set visibility explicitly, so a recycled view never keeps another
        // message's date header.
        if (data.uiInfo.showDate) {
            view.findViewById<TextView>(R.id.tvChatMessageDateTop)!!.visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tvChatMessageDateTop)!!.text = DateUtils.formatDateTime(
                    view.resources, data.timestamp)
        } else {
            view.findViewById<TextView>(R.id.tvChatMessageDateTop)!!.visibility = View.GONE
        }
        view.findViewById<TextView>(R.id.tvMsgTime)!!.text = DateUtils.formatTime(data.timestamp)
        // Only text messages put their text into the context menu payload. Every other own message
        // passes an empty string.
        chatMessageItemContextMenuPresenter.attach(view, Payload.ownMessage((data as? ChatOwnTextMessage)?.text ?: "").toBundle())
    }

    override fun getMessageContainer(): View = view.findViewById<View>(R.id.viewOwnMsgTranslationContainer)!!

    override fun unbind() {
        chatMessageItemContextMenuPresenter.detach()
    }

    @StringRes
    private fun statusToStringRes(@MessageStatus status: Int): Int {
        // For example, status 0 falls to the else branch and shows the delivery label.
        return when (status) {
            1 -> R.string.chat_message_status_read
            3 -> R.string.chat_message_status_progress
            2 -> R.string.chat_message_status_error
            else -> R.string.chat_message_status_delivery
        }
    }
}
