/*
 * Drives a chat screen's toolbar. It fills in the title, a round avatar and a status subtitle from
 * a Chat, and turns avatar, title and back taps into navigation. attach must run first, because it
 * builds the private view holder that every bind method writes through and subscribes to the three
 * tap streams. The last bound chat and member count are kept as state. updateSubtitle picks online
 * status, last-seen time or member count by chat type, and bindMembersCount skips a repeat of the
 * same count unless forced.
 */
package mobi.garlavel.messenger2.ui.chatscreen

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import co.`milavia`.bricks.extras.utils.ViewUtils
import co.`milavia`.bricks.utils.bundle.BundleBuilder
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.commons.BasePresenter
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.messenger2.backend.ChatType
import mobi.garlavel.messenger2.models.Chat
import mobi.garlavel.messenger2.models.isOnline
import mobi.garlavel.messenger2.utils.ChatUtils
import mobi.garlavel.util.GarlaVelUtils

@FragmentScope
class ChatToolbarPresenter @Inject constructor(
    private val fragment: Fragment,
    private val rootNavigationController: RootNavigationController
) : BasePresenter() {
    /**
     * Set only by bindChat or bindMembersCount; updateSubtitle reads it, so one of those must run
     * first. openChatInfo does nothing until it is set.
     */
    private lateinit var currentChat: Chat
    /**
     * Created in attach; bindChat, bindFromPush, bindMembersCount and updateSubtitle all write
     * through it, so calling them before attach throws.
     */
    private lateinit var viewHolder: ChatToolbarViewHolder
    private val clicksSubject = PublishSubject.create<Unit>()

    /**
     * Emits once for each avatar or title tap; it is exposed as a plain Observable, so subscribers
     * can listen but cannot push.
     */
    val navigationClicks: Observable<Unit> = clicksSubject

    /**
     * Last count shown by bindMembersCount; -1 means none yet, so any first count other than -1
     * passes the repeat check.
     */
    private var membersCount: Int = -1

    private fun updateSubtitle() {
        // Chat types are compared as Ints against each ChatType's type; a type that matches no
        // branch leaves the subtitle as it was.
        when (currentChat.type) {
            ChatType.DIRECT.type -> {
                if (currentChat.user.isOnline) {
                    viewHolder.showSubtitle(
                        viewHolder.context.resources.getString(
                            R.string.messenger_user_online_status
                        )
                    )
                } else {
                    // Offline direct chat shows last-seen text, with 0 passed when the user is
                    // null.
                    viewHolder.showSubtitle(
                        GarlaVelUtils.messengerToolbarDateString(
                            currentChat.user?.lastSeen ?: 0,
                            viewHolder.context
                        )
                    )
                }
            }
            // Group and open chats show the member count; force is true so the subtitle is redrawn
            // even when the count matches the last one shown.
            ChatType.GROUP.type,
            ChatType.OPEN.type -> {
                bindMembersCount(currentChat, currentChat.totalMembersCount, true)
            }
        }
    }

    private fun openChatInfo() {
        if (!::currentChat.isInitialized) return
        // Pushes the settings screen by name, passing the current chat in the bundle under
        // PARAM_CHAT.
        rootNavigationController.addScreen(
            "ChatSettingsFragment",
            BundleBuilder()
                .set("PARAM_CHAT", currentChat)
                .bundle,
            true
        )
    }

    override fun attach(view: View, args: Bundle) {
        super.attach(view, args)
        viewHolder =
            ChatToolbarViewHolder(
                view
            )
        // Avatar taps open settings and then emit, while title taps emit and then open settings,
        // so both reach the same two effects; each subscription is handed to addDisposable.
        addDisposable(viewHolder.avatarClicks().subscribe {
            openChatInfo()
            clicksSubject.onNext(Unit)
        })
        addDisposable(viewHolder.titleClicks().subscribe {
            clicksSubject.onNext(Unit)
            openChatInfo()
        })
        addDisposable(viewHolder.backClicks().subscribe {
            // activity is null once the fragment is detached, and then the tap does nothing.
            fragment.activity?.onBackPressed()
        })
    }

    fun bindChat(chat: Chat, showSubtitle: Boolean) {
        currentChat = chat
        viewHolder.setTitle(chat.title)
        viewHolder.loadAvatar(currentChat.cover, currentChat.type)
        if (showSubtitle) {
            updateSubtitle()
        } else {
            viewHolder.hideSubtitle()
        }
    }

    /**
     * Fills the toolbar from a title alone: the subtitle shows the offline-connection text and a
     * fixed group avatar is used. currentChat is not set here, so taps do not open settings unless
     * a chat was bound earlier.
     */
    fun bindFromPush(chatTitle: String) {
        viewHolder.setTitle(chatTitle)
        viewHolder.showSubtitle(
            viewHolder.context.resources.getString(
                R.string.messenger_connection_toast_offline
            )
        )
        viewHolder.showGroupAvatar()
    }

    /**
     * Example: after a count of 5 is shown, another call with 5 returns at once. A call with 6, or
     * with 5 and force true, stores the chat and count and redraws the subtitle through the
     * members-count format string.
     */
    fun bindMembersCount(chat: Chat, membersCount: Int, force: Boolean = false) {
        if (this.membersCount == membersCount && !force) {
            return
        }
        currentChat = chat
        this.membersCount = membersCount
        val count = String.format(
            viewHolder.view.context.getString(R.string.messenger_chat_members_count), membersCount
        )
        viewHolder.showSubtitle(count)
    }

    private class ChatToolbarViewHolder(view: View) :
        NewBaseControllerViewHolder(view) {
        /**
         * Each call runs findViewById again, and the !! throws if the layout lacks the view.
         */
        fun avatarClicks() = containerView!!.findViewById<View>(R.id.ivChatAvatar)!!.clicks()
        fun titleClicks() = containerView!!.findViewById<View>(R.id.tvChatName)!!.clicks()
        fun backClicks() = containerView!!.findViewById<View>(R.id.ivBack)!!.clicks()

        fun loadAvatar(url: String?, type: Int) {
            val drawable: ImageView = containerView!!.findViewById(R.id.ivChatAvatar)!!
            // If loading fails, the placeholder drawable for this chat type is shown; the image is
            // cropped to a circle.
            Glide.with(drawable.context).asDrawable()
                .load(url)
                .error(
                    drawable.resources.getDrawable(
                        ChatUtils.provideChatPlaceholder(
                            ChatType.toChatType(type)
                        )
                    )
                )
                .apply(RequestOptions.circleCropTransform())
                .into(containerView!!.findViewById<ImageView>(R.id.ivChatAvatar)!!)
        }

        override fun unbind() {
        }

        fun showGroupAvatar() {
            containerView!!.findViewById<ImageView>(R.id.ivChatAvatar)!!.setImageResource(R.drawable.group_avatar)
        }

        fun showSubtitle(subtitle: String) {
            ViewUtils.setViewVisibility(containerView!!.findViewById(R.id.tvChatStatus), View.VISIBLE)
            containerView!!.findViewById<TextView>(R.id.tvChatStatus)!!.text = subtitle
        }

        fun setTitle(title: String) {
            containerView!!.findViewById<TextView>(R.id.tvChatName)!!.text = title
        }

        fun hideSubtitle() {
            // INVISIBLE rather than GONE keeps the subtitle's space, so the title does not shift
            // when the subtitle hides.
            ViewUtils.setViewVisibility(containerView!!.findViewById(R.id.tvChatStatus), View.INVISIBLE)
        }
    }
}
