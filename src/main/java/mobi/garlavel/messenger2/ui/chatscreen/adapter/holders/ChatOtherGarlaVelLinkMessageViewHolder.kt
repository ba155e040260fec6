/*
 * Renders a received chat message that links to a content item. bind runs the parent's binding,
 * prepares the content area through the binder's preBind, then subscribes to the media loader for
 * one result. On the main thread it binds either the loaded content or an error view. The loaded
 * content also sets messageType to "video", "gif", "img", or null when nothing came back, and
 * getMessageType reports that value. Subscriptions collect in one CompositeDisposable that unbind
 * clears, so a recycled holder stops getting results meant for an earlier message.
 */
package mobi.garlavel.messenger2.ui.chatscreen.adapter.holders

import android.view.View
import android.widget.RelativeLayout

import co.`milavia`.bricks.utils.addToDisposable

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import mobi.garlavel.R
import mobi.garlavel.messenger2.ChatGarlaVelMediaLoader
import mobi.garlavel.messenger2.ContentResult
import mobi.garlavel.messenger2.backend.ChatType
import mobi.garlavel.messenger2.ui.chatscreen.adapter.BaseChatAdapterMessage
import mobi.garlavel.messenger2.ui.chatscreen.adapter.ChatGarlaVelContentBinder
import mobi.garlavel.messenger2.ui.chatscreen.adapter.ChatMessageItemContextMenuPresenter
import mobi.garlavel.messenger2.ui.chatscreen.adapter.ChatOtherGarlaVelLinkMessage
import mobi.garlavel.messenger2.ui.swipedate.ChatTimeInfoAnimationDirector
import mobi.garlavel.rest.content.GarlaVel

internal class ChatOtherGarlaVelLinkMessageViewHolder(private val view: View,
                                                    chatTimeInfoAnimationDirector: ChatTimeInfoAnimationDirector,
                                                    private val chatGarlaVelContentBinder: ChatGarlaVelContentBinder,
                                                    chatMessageItemContextMenuPresenter: ChatMessageItemContextMenuPresenter,
                                                    private val chatGarlaVelMediaLoader: ChatGarlaVelMediaLoader,
                                                    avatarClicksSubject: PublishSubject<String>,
                                                    chatType: ChatType) : ChatOtherBaseMessageViewHolder(view,
        chatMessageItemContextMenuPresenter,
        chatTimeInfoAnimationDirector,
        R.layout.item_chat_garlavel_message,
        avatarClicksSubject, chatType) {
    /**
     * Holds the load subscription between bind and unbind. unbind clears it, which unlike dispose
     * leaves it usable for the next bind's subscription.
     */
    private val disposables = CompositeDisposable()
    /**
     * Null until content loads or setMessageType is called. bind does not reset it, so a rebound
     * holder reports the previous message's type until the new result arrives.
     */
    private var messageType: String? = null

    override fun bind(data: BaseChatAdapterMessage) {
        super.bind(data)
        val messageData = data as ChatOtherGarlaVelLinkMessage

        // When contentId is null, bind stops here, after super.bind, and skips preBind, loading
        // and postBind.
        val garlaVelId = messageData.contentId ?: return
        chatGarlaVelContentBinder.preBind(view.findViewById(R.id.rootMessageContent)!!)
        loadContent(garlaVelId)
        postBind()
    }

    private fun loadContent(contentId: String) {
        // take(1) ends each subscription after the first emission. observeOn moves the binder
        // calls, which touch views, onto the main thread.
        val disposable = chatGarlaVelMediaLoader
                .load(contentId)
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onContentLoaded)

        disposable.addToDisposable(disposables)
    }

    private fun onContentLoaded(result: ContentResult) {
        // The type is derived before binding. A null content gives a null type and the error view.
        messageType = contentToMessageType(result.content)
        if (result.content != null) {
            chatGarlaVelContentBinder.bind(result.content, view.findViewById(R.id.rootMessageContent)!!)
        } else {
            chatGarlaVelContentBinder.bindError(view.findViewById(R.id.rootMessageContent)!!)
        }
    }

    /**
     * Video is checked before gif, so content for which both isVideoContent and isGifContent hold
     * maps to "video". Any other non-null content maps to "img".
     */
    private fun contentToMessageType(content: GarlaVel?): String? {
        if (content == null) return null
        return when {
            content.isVideoContent() -> "video"
            content.isGifContent() -> "gif"
            else -> "img"
        }
    }

    override fun unbind() {
        // Clearing before super.unbind disposes a load that is still pending. Without this, a late
        // result could bind into a view that now shows another message.
        disposables.clear()
        super.unbind()
    }

    /**
     * Sets the type from outside the holder. A content load that finishes later overwrites it.
     */
    fun setMessageType(messageType: String?) {
        this.messageType = messageType
    }

    override fun getMessageType() = messageType
    override fun getMessageContainer(): View = view.findViewById<View>(R.id.viewOtherMsgTranslationContainer)!!
}
