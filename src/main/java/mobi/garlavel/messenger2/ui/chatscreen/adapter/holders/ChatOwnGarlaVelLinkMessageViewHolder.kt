/*
 * Shows the user's own message that links to GarlaVel content: bind prepares the content area,
 * asks the media loader for the content by id and, once the first result arrives on the main
 * thread, fills the area with the content or an error state. The pending load is kept in a
 * CompositeDisposable that unbind clears, so a recycled holder does not receive an old result.
 */
package mobi.garlavel.messenger2.ui.chatscreen.adapter.holders

import android.view.View
import android.widget.RelativeLayout
import co.`milavia`.bricks.utils.addToDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import mobi.garlavel.R
import mobi.garlavel.messenger2.ChatGarlaVelMediaLoader
import mobi.garlavel.messenger2.ContentResult
import mobi.garlavel.messenger2.ui.chatscreen.adapter.BaseChatAdapterMessage
import mobi.garlavel.messenger2.ui.chatscreen.adapter.ChatGarlaVelContentBinder
import mobi.garlavel.messenger2.ui.chatscreen.adapter.ChatMessageItemContextMenuPresenter
import mobi.garlavel.messenger2.ui.chatscreen.adapter.ChatOwnGarlaVelLinkMessage
import mobi.garlavel.messenger2.ui.swipedate.ChatTimeInfoAnimationDirector

internal class ChatOwnGarlaVelLinkMessageViewHolder(
    itemView: View,
    chatTimeInfoAnimationDirector: ChatTimeInfoAnimationDirector,
    private val chatGarlaVelContentBinder: ChatGarlaVelContentBinder,
    chatMessageItemContextMenuPresenter: ChatMessageItemContextMenuPresenter,
    private val chatGarlaVelMediaLoader: ChatGarlaVelMediaLoader
) : ChatOwnBaseMessageViewHolder(
    itemView,
    chatMessageItemContextMenuPresenter,
    chatTimeInfoAnimationDirector,
    R.layout.item_chat_garlavel_message
) {

    /**
     * Holds the subscription of the current load, and as a CompositeDisposable it can still take
     * new subscriptions after unbind clears it.
     */
    private val disposables = CompositeDisposable()

    override fun getMessageContainer(): View {
        return view.findViewById<RelativeLayout>(R.id.viewOwnMsgTranslationContainer)!!
    }

    private fun loadContent(contentId: String) {
        // take(1) keeps only the first result, and observeOn moves binding onto the main thread
        // because binding touches views.
        chatGarlaVelMediaLoader.load(contentId)
            .take(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { bindResult(it) }
            .addToDisposable(disposables)
    }

    private fun bindResult(result: ContentResult) {
        if (result.content != null) {
            chatGarlaVelContentBinder.bind(result.content, view.findViewById<RelativeLayout>(R.id.rootMessageContent)!!)
        } else {
            chatGarlaVelContentBinder.bindError(view.findViewById<RelativeLayout>(R.id.rootMessageContent)!!)
        }
    }

    override fun bind(data: BaseChatAdapterMessage) {
        super.bind(data)
        val message = data as ChatOwnGarlaVelLinkMessage
        // Without a contentId the holder leaves the content area untouched and skips postBind, so
        // the current swipe offset is not applied to this message.
        if (message.contentId == null) {
            return
        }
        chatGarlaVelContentBinder.preBind(view.findViewById<RelativeLayout>(R.id.rootMessageContent)!!)
        loadContent(message.contentId)
        postBind()
    }

    override fun unbind() {
        disposables.clear()
        super.unbind()
    }
}
