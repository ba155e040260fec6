/*
 * Shows the user's own file or media message. After the base status and date binding, it shows an
 * upload progress bar while status is 3 and checks whether the media has expired. It then binds
 * either the local file, when localUri is non-empty, or the first remote file through the media
 * binder. A tap on the content forwards the message to contentClickSubject only when the media has
 * not expired and any local bind succeeded. localBound carries that success from bindLocal to the
 * click listener.
 */
package mobi.garlavel.messenger2.ui.chatscreen.adapter.holders

import android.view.View
import android.widget.RelativeLayout

import co.`milavia`.bricks.extras.utils.ViewUtils

import io.reactivex.subjects.PublishSubject

import mobi.garlavel.R
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.messenger2.backend.ChatType
import mobi.garlavel.messenger2.models.ChatMediaFile
import mobi.garlavel.messenger2.ui.chatscreen.adapter.BaseChatAdapterMessage
import mobi.garlavel.messenger2.ui.chatscreen.adapter.ChatMediaBinder
import mobi.garlavel.messenger2.ui.chatscreen.adapter.ChatMessageItemContextMenuPresenter
import mobi.garlavel.messenger2.ui.chatscreen.adapter.ChatOwnFileMessage
import mobi.garlavel.messenger2.ui.swipedate.ChatTimeInfoAnimationDirector
import mobi.garlavel.messenger2.utils.ChatUtils
import mobi.garlavel.view.progress.DelayedProgressBar

internal class ChatOwnFileMessageViewHolder(itemView: View,
                                            chatTimeInfoAnimationDirector: ChatTimeInfoAnimationDirector,
                                            private val chatMediaBinder: ChatMediaBinder,
                                            chatMessageItemContextMenuPresenter: ChatMessageItemContextMenuPresenter,
                                            private val chatType: ChatType,
                                            private val contentClickSubject: PublishSubject<BaseChatAdapterMessage>,
                                            private val appFeaturesHelper: GarlaVelAppFeaturesHelper) : ChatOwnBaseMessageViewHolder(itemView, chatMessageItemContextMenuPresenter, chatTimeInfoAnimationDirector, R.layout.item_chat_file_message) {

    /**
     * Reset to true on every bind, so a remote bind or a bind with no file leaves taps enabled.
     * Only bindLocal can set it to false.
     */
    private var localBound = true

    override fun bind(data: BaseChatAdapterMessage) {
        super.bind(data)
        localBound = true
        // The adapter must pair this holder with ChatOwnFileMessage, otherwise the cast throws.
        val messageData = data as ChatOwnFileMessage


        // status 3 means the upload is in progress
        ViewUtils.setViewsVisibility(messageData.status == 3,
                view.findViewById<DelayedProgressBar>(R.id.pbUploadProgress)!!)

        // only delivered (0) or read (1) media can expire
        val isExpired = (messageData.status == 0 || messageData.status == 1) &&
                ChatUtils.isMediaExpired(chatType.type, messageData.timestamp, appFeaturesHelper)


        // Copying into a local val lets the null check below smart-cast it.
        val localUri = messageData.localUri

        // The local file wins over remote files whenever a local URI is present. With neither a
        // local URI nor remote files, the media binder is not called for this message.
        if (localUri != null && localUri.isNotEmpty()) {
            bindLocal(view, messageData, isExpired)
        } else if (messageData.files.isNotEmpty()) {
            bindRemote(view, messageData.files.first(), isExpired)
        }

        // isExpired is fixed at bind time, while localBound is read at tap time. For example, an
        // expired message with status 0 ignores taps, and so does one whose bindLocal returned
        // false.
        view.findViewById<RelativeLayout>(R.id.rootMessageContent)!!.setOnClickListener {
            if (!isExpired && localBound) {
                contentClickSubject.onNext(messageData)
            }
        }

        postBind()
    }

    private fun bindRemote(view: View, file: ChatMediaFile, isExpired: Boolean) {
        // Only the content root is passed here, whereas bindLocal passes the whole item view.
        chatMediaBinder.bind(view.findViewById(R.id.rootMessageContent)!!, file, isExpired)
    }

    private fun bindLocal(view: View, localData: ChatOwnFileMessage, isExpired: Boolean) {
        // The binder's Boolean result decides whether taps are forwarded.
        localBound = chatMediaBinder.bindLocal(view, localData.localUri, localData.localWidth, localData.localHeight, isExpired)
    }

    override fun getMessageContainer(): View = view.findViewById<View>(R.id.viewOwnMsgTranslationContainer)!!
}
