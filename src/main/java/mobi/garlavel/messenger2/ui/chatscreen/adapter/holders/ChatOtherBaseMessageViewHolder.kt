/*
 * Binds the shared parts of a chat row for a message from another user, leaving the message body
 * to subclasses. The constructor inflates the subclass's content layout into a stub. bind() then
 * fills the date header, time, unread separator, nick and avatar, and attaches the context menu
 * presenter with a payload for this message. It calls postBind() last. Subclasses must call
 * super.bind() and supply getMessageType(). unbind() detaches the presenter again.
 * applyTranslation() moves the time, and in non-direct chats the avatar and body, while a row is
 * swiped. Avatar taps publish the author's user id to the shared subject.
 */
package mobi.garlavel.messenger2.ui.chatscreen.adapter.holders

import android.graphics.Color
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.appcompat.content.res.AppCompatResources

import co.`milavia`.bricks.extras.utils.ViewUtils

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import io.reactivex.subjects.PublishSubject

import mobi.garlavel.R
import mobi.garlavel.messenger.ui.utils.ColorStateListCollection
import mobi.garlavel.messenger.ui.utils.ColorUtils
import mobi.garlavel.messenger2.backend.ChatType
import mobi.garlavel.messenger2.ui.chatscreen.adapter.BaseChatAdapterMessage
import mobi.garlavel.messenger2.ui.chatscreen.adapter.ChatMessageItemContextMenuPresenter
import mobi.garlavel.messenger2.ui.chatscreen.adapter.ChatOtherTextMessage
import mobi.garlavel.messenger2.ui.chatscreen.adapter.Payload
import mobi.garlavel.messenger2.ui.swipedate.ChatTimeInfoAnimationDirector
import mobi.garlavel.util.DateUtils

abstract class ChatOtherBaseMessageViewHolder(
    view: View,
    private val chatMessageItemContextMenuPresenter: ChatMessageItemContextMenuPresenter,
    chatTimeInfoAnimationDirector: ChatTimeInfoAnimationDirector,
    @LayoutRes contentLayoutId: Int,
    private val avatarClicksSubject: PublishSubject<String>,
    private val chatType: ChatType
) : CommonMessageViewHolder(view, chatTimeInfoAnimationDirector) {

    /**
     * The item root. Every child view is looked up from it again on each use rather than cached.
     */
    private val contentView: View = view

    /**
     * The layout resource must be set before inflate(). Both lookups run before inflating, so this
     * happens once per holder and later lookups find the inflated content.
     */
    init {
        view.findViewById<ViewStub>(R.id.viewStubMessageContent)!!.layoutResource = contentLayoutId
        view.findViewById<ViewStub>(R.id.viewStubMessageContent)!!.inflate()
    }

    /**
     * Both dimensions are read once here and used only as the scaling ratio in applyTranslation().
     */
    private val timeViewWidth: Float = view.context.resources.getDimension(R.dimen.time_view_width)
    private val channelMessageTranslation: Float =
        view.context.resources.getDimension(R.dimen.channel_message_translation)

    /**
     * The presenter reads this through a function reference, so subclasses may set the value after
     * super.bind() returns.
     */
    protected abstract fun getMessageType(): String?

    @CallSuper
    override fun bind(data: BaseChatAdapterMessage) {
        // Holders are recycled, so each flag sets visibility in both directions rather than only
        // showing.
        if (data.uiInfo.showDate) {
            contentView.findViewById<TextView>(R.id.tvChatMessageDateTop)!!.visibility = View.VISIBLE
            contentView.findViewById<TextView>(R.id.tvChatMessageDateTop)!!.text =
                DateUtils.formatDateTime(contentView.resources, data.timestamp)
        } else {
            contentView.findViewById<TextView>(R.id.tvChatMessageDateTop)!!.visibility = View.GONE
        }
        contentView.findViewById<TextView>(R.id.tvMessageTime)!!.text = DateUtils.formatTime(data.timestamp)

        ViewUtils.setViewVisibility(contentView.findViewById<View>(R.id.viewChatUnreadSeparator), data.uiInfo.showUnreadSeparator)

        if (data.uiInfo.showNick) {
            bindNick(data)
        } else {
            contentView.findViewById<TextView>(R.id.tvAuthorNick)!!.visibility = View.GONE
        }
        // The uiInfo value is copied as-is. INVISIBLE keeps the avatar's space without loading an
        // image, and only VISIBLE triggers bindAvatar().
        contentView.findViewById<ImageView>(R.id.ivChatUserAvatar)!!.visibility = data.uiInfo.avatarVisibility
        if (data.uiInfo.avatarVisibility == View.VISIBLE) {
            bindAvatar(data)
        }

        // Only text messages pass their text into the menu payload. Every other type sends an
        // empty string.
        val messageText = if (data is ChatOtherTextMessage) data.text.orEmpty() else ""

        // This is a reference, not the current value. The file subclass sets its type after
        // super.bind(), so reading it here would give null.
        chatMessageItemContextMenuPresenter.getMessageType = ::getMessageType
        chatMessageItemContextMenuPresenter.attach(contentView, Payload.otherMessage(
            data.id, chatType, messageText).toBundle())

        postBind()
    }

    override fun getMessageContainer(): View =
        contentView.findViewById<RelativeLayout>(R.id.viewOtherMsgTranslationContainer)!!

    /**
     * Releases what attach() set up in bind(). It must pair with each bind.
     */
    override fun unbind() {
        chatMessageItemContextMenuPresenter.detach()
    }

    private fun bindAvatar(msg: BaseChatAdapterMessage) {
        // Re-set on every bind, so the listener captures the message currently shown rather than
        // an earlier one.
        contentView.findViewById<ImageView>(R.id.ivChatUserAvatar)!!.setOnClickListener {
            onAvatarClick(this, msg)
        }

        // Loads the avatar as a circle crop. A failed load shows the default profile drawable.
        Glide.with(itemView.context)
            .asDrawable()
            .load(msg.userEntity?.avatarUrl)
            .error(AppCompatResources.getDrawable(itemView.context, R.drawable.profile))
            .apply(RequestOptions.circleCropTransform())
            .into(contentView.findViewById<ImageView>(R.id.ivChatUserAvatar)!!)
    }

    private fun bindNick(msg: BaseChatAdapterMessage) {
        val tvAuthorNick = contentView.findViewById<TextView>(R.id.tvAuthorNick)
        tvAuthorNick!!.visibility = View.VISIBLE
        // With no user entity the nick shows empty.
        tvAuthorNick!!.text = msg.userEntity?.nick ?: ""

        // A missing or unparseable colour falls back to white before the tinted selector is built.
        val garviVoRes = ColorUtils.parseColor(msg.userEntity?.garviVo)?.toInt() ?: Color.WHITE
        tvAuthorNick!!.setTextColor(ColorStateListCollection.tintedWhite40Selector(garviVoRes))
    }

    /**
     * Example: if timeViewWidth is 60 and channelMessageTranslation is 20, a translation of -30
     * moves the time and avatar by -30 and the body by 20 × (-30/60) = -10.
     */
    override fun applyTranslation(translation: Float) {
        when (chatType) {
            ChatType.DIRECT -> {
                contentView.findViewById<TextView>(R.id.tvMessageTime)!!.translationX = translation
            }
            else -> {
                contentView.findViewById<ImageView>(R.id.ivChatUserAvatar)!!.translationX = translation
                contentView.findViewById<TextView>(R.id.tvMessageTime)!!.translationX = translation
                // Shift the message body in proportion to how far the time view has been revealed
                super.applyTranslation(channelMessageTranslation * (translation / timeViewWidth))
            }
        }
    }

    companion object {
        /**
         * Called from the avatar click listener set in bindAvatar(). It needs the message's user
         * entity to be present.
         */
        private fun onAvatarClick(holder: ChatOtherBaseMessageViewHolder, msg: BaseChatAdapterMessage) {
            holder.avatarClicksSubject.onNext(msg.userEntity!!.userId)
        }
    }
}
