/*
 * Shows a chat service message. The text comes from ServiceMessagesTextProvider according to the
 * message type. Every type except 5 also shows the user's round avatar, and a click reports the
 * userId to avatarClicksSubject. Service messages ignore the time-info swipe because
 * applyTranslation does nothing, and bind never calls postBind.
 */
package mobi.garlavel.messenger2.ui.chatscreen.adapter.holders

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import io.reactivex.subjects.PublishSubject
import mobi.garlavel.R
import mobi.garlavel.messenger.ui.utils.SpannableUtils
import mobi.garlavel.messenger2.cache.entities.isTheSame
import mobi.garlavel.messenger2.ui.chatscreen.adapter.BaseChatAdapterMessage
import mobi.garlavel.messenger2.ui.chatscreen.adapter.ChatServiceMessage
import mobi.garlavel.messenger2.ui.swipedate.ChatTimeInfoAnimationDirector
import mobi.garlavel.messenger2.utils.ServiceMessagesTextProvider
import mobi.garlavel.social.auth.AuthSessionManager

class ChatServiceMessageViewHolder(
    private val view: View,
    chatTimeInfoAnimationDirector: ChatTimeInfoAnimationDirector,
    private val avatarClicksSubject: PublishSubject<String>
) : CommonMessageViewHolder(view, chatTimeInfoAnimationDirector) {

    private companion object

    private fun bindAvatar(message: ChatServiceMessage) {
        // messages of type 5 are shown without an avatar
        if (message.type == 5) {
            view.findViewById<ImageView>(R.id.ivAvatar)!!.visibility = View.GONE
            // Holders are recycled, so a click listener set for an earlier message of another type
            // must be removed here.
            itemView.setOnClickListener(null)
        } else {
            view.findViewById<ImageView>(R.id.ivAvatar)!!.visibility = View.VISIBLE
            val requestBuilder = Glide.with(itemView.context).asDrawable()
            val user = message.userEntity
            // The click listener covers the whole item view, not only the avatar, and does
            // nothing when userEntity is null.
            itemView.setOnClickListener { onAvatarClick(message, it) }
            // Glide circle-crops the image and shows the profile drawable when the load fails.
            requestBuilder.load(user?.avatarUrl)
                .error(
                    AppCompatResources.getDrawable(
                        itemView.context,
                        R.drawable.profile
                    )
                )
                .apply(RequestOptions.circleCropTransform())
                .into(view.findViewById<ImageView>(R.id.ivAvatar)!!)
        }
    }

    private fun onAvatarClick(message: ChatServiceMessage, view: View) {
        message.userEntity?.let { avatarClicksSubject.onNext(it.userId) }
    }

    private fun bindServiceText(message: ChatServiceMessage) {
        when (message.type) {
            4,
            6 -> {
                // Types 4 and 6 need only a nick, and a missing user gives an empty string.
                view.findViewById<TextView>(R.id.tvServiceMessage)!!.text =
                    ServiceMessagesTextProvider.provideServiceMessageText(
                        message.type,
                        view.context,
                        message.userEntity?.nick ?: ""
                    )
            }
            5 -> {
                // Type 5 text is built from the changes alone, without any user.
                view.findViewById<TextView>(R.id.tvServiceMessage)!!.text =
                    ServiceMessagesTextProvider.provideServiceMessageText(
                        message.type,
                        view.context,
                        changes = message.changes
                    )
            }
            else -> {
                val user = message.userEntity
                // Every other type requires a user, and a null userEntity makes check throw
                // IllegalStateException.
                check(user != null)
                val text = ServiceMessagesTextProvider.provideServiceMessageText(
                    message.type,
                    view.context,
                    user.nick,
                    message.inviter?.nick,
                    user.userId
                )
                view.findViewById<TextView>(R.id.tvServiceMessage)!!.text =
                    if (user.userId == AuthSessionManager.getSession().uid) {
                        if (user.isTheSame(message.inviter)) {
                            text
                        } else {
                            SpannableUtils.getMediumTypefaceSpan(text, message.inviter?.nick?.length ?: 0)
                        }
                    } else {
                        SpannableUtils.getMediumTypefaceSpan(text, user.nick.length)
                    }
            }
        }
    }

    override fun bind(data: BaseChatAdapterMessage) {
        val message = data as ChatServiceMessage
        // Both steps run on every bind, so each one resets the views that a recycled holder kept
        // from its last message.
        bindServiceText(message)
        bindAvatar(message)
    }

    /**
     * There is nothing to release, because this holder starts no subscriptions.
     */
    override fun unbind() {
        // Empty do nothing
    }

    override fun getMessageContainer(): View {
        return view.findViewById<LinearLayout>(R.id.containerServiceMessage)!!
    }

    override fun applyTranslation(translationX: Float) {
        // do nothing
    }
}
