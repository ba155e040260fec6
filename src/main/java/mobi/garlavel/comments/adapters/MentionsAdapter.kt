/*
 * Shows users as mention suggestions in a RecyclerView and reports how tall the list should be.
 * Callers add users with setUsers, which appends them to the held list and applies a DiffUtil
 * result, or empty the list with clear. Both then send the summed height of the first three rows
 * to onHeightChangeListener. Each row is an ItemViewHolder whose views are filled in by
 * ItemViewHolder_ViewBinding. A row tap goes back through a position callback to the adapter,
 * which maps it to a User for OnUserMentionClickListener.
 */
package mobi.garlavel.comments.adapters

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.UiThread
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import butterknife.internal.DebouncingOnClickListener
import butterknife.internal.Utils
import co.`milavia`.bricks.extras.utils.ViewUtils
import mobi.garlavel.R
import mobi.garlavel.messenger.ui.common.AbstractDiffCallback
import mobi.garlavel.messenger.ui.utils.ImageLoaderUtils
import mobi.garlavel.rest.content.User

class MentionsAdapter(
    private val fragment: Fragment,
    private val renameSubscribeToFollowEnabled: Boolean,
) : RecyclerView.Adapter<MentionsAdapter.ItemViewHolder>() {

    /**
     * Stays null until setOnUserMentionClickListener is called, so earlier taps are dropped.
     */
    private var userMentionClickListener: OnUserMentionClickListener? = null
    var onHeightChangeListener: ((height: Int) -> Unit)? = null
    /**
     * Backing list for every position the adapter reports. It is changed only by setUsers and
     * clear, each followed by a notify call.
     */
    private val users = ArrayList<User>()
    private val defaultItemHeight = fragment.resources.getDimensionPixelOffset(R.dimen.dp_48)
    /**
     * Rows that show the subscriber line use this taller pixel height in the sum.
     */
    private val subscribedItemHeight = fragment.resources.getDimensionPixelOffset(R.dimen.dp_56)

    /**
     * Built when the adapter is created, so the fragment must be attached then, or requireContext
     * throws. The !! throws if the drawable cannot be loaded.
     */
    private val placeholderDrawable: Drawable =
        AppCompatResources.getDrawable(fragment.requireContext(), R.drawable.profile)!!

    // Reports the combined height of the first three items
    private fun notifyHeightChanged() {
        // Example at density 1, with three users of which one is a subscriber: 48 + 48 + 56 = 152.
        // With two users only those two count, and an empty list reports 0.
        val height = users.take(3).sumOf {
            if (it.is_in_subscribers) subscribedItemHeight else defaultItemHeight
        }
        onHeightChangeListener?.invoke(height)
    }

    fun setOnUserMentionClickListener(listener: OnUserMentionClickListener) {
        userMentionClickListener = listener
    }

    fun setUsers(users: List<User>) {
        // An empty input empties the list rather than leaving it unchanged.
        if (users.isEmpty()) {
            clear()
            return
        }
        // New users are added after the current ones, never replacing them. A user already shown
        // is added again as a second row. Example: [A, B] plus [C] gives [A, B, C], and the diff
        // reports one insert at position 2.
        val newData = this.users + users
        // The diff must be computed before the shared list is cleared, because the callback reads
        // the old items from it.
        val diffResult = DiffUtil.calculateDiff(MentionDiffCallback(this.users, newData))
        this.users.clear()
        this.users.addAll(newData)
        // Dispatching after the swap keeps the positions that RecyclerView asks about in line with
        // the new contents.
        diffResult.dispatchUpdatesTo(this)
        notifyHeightChanged()
    }

    fun clear() {
        users.clear()
        // Without a diff, every row is redrawn.
        notifyDataSetChanged()
        notifyHeightChanged()
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(users[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val root = LayoutInflater.from(parent.context).inflate(R.layout.mention_item_layout, parent, false) as ViewGroup
        // The callback reads users at tap time. The range check drops NO_POSITION (-1) and
        // positions removed since the row was bound.
        return ItemViewHolder(fragment, placeholderDrawable, root, renameSubscribeToFollowEnabled) { position ->
            if (position >= 0 && position < users.size) {
                userMentionClickListener?.onUserMentionClick(users[position])
            }
        }
    }

    override fun getItemCount(): Int {
        return users.size
    }

    class ItemViewHolder(
        private val fragment: Fragment,
        private val placeholderDrawable: Drawable,
        itemView: View,
        private val renameSubscribeToFollowEnabled: Boolean,
        private val callback: (Int) -> Unit,
    ) : RecyclerView.ViewHolder(itemView) {

        @BindView(com.gnext.x.R.id.avatar)
        lateinit var avatar: ImageView

        @BindView(R.id.userIsBlocked)
        lateinit var userIsBlocked: View

        @BindView(com.gnext.x.R.id.verifiedUser)
        lateinit var verifiedUser: View

        @BindView(R.id.nickname)
        lateinit var nickname: TextView

        @BindView(R.id.subscribedInfo)
        lateinit var subscribedInfo: TextView


        init {
            // Must run before bind, since every view field is lateinit.
            ButterKnife.bind(this, itemView)
        }

        fun bind(user: User) {
            ImageLoaderUtils.loadRoundedImage(fragment, user.avatarUrl, avatar, placeholderDrawable)
            nickname.text = user.nick
            // Banned and deleted users share one marker.
            ViewUtils.setViewVisibility(userIsBlocked, user.is_banned || user.is_deleted)
            ViewUtils.setViewVisibility(verifiedUser, user.is_verified)
            // When the user is not a subscriber the line is hidden, so its old text is left
            // unchanged.
            ViewUtils.setViewVisibility(subscribedInfo, user.is_in_subscribers)
            // The text comes from two flags. Mutual subscription picks the "each other" wording
            // and one-way picks the follow or subscribe wording. renameSubscribeToFollowEnabled
            // picks which of each pair is used.
            if (user.is_in_subscribers) {
                if (user.is_in_subscriptions) {
                    if (renameSubscribeToFollowEnabled) {
                        subscribedInfo.setText(R.string.profile_following_each_other)
                    } else {
                        subscribedInfo.setText(R.string.users_list_subscribed_to_each_other)
                    }
                } else {
                    if (renameSubscribeToFollowEnabled) {
                        subscribedInfo.setText(R.string.activity_follow_text)
                    } else {
                        subscribedInfo.setText(R.string.activity_subscribe_text)
                    }
                }
            }
        }

        @OnClick
        fun onItemClicked() {
            // adapterPosition is checked by the adapter's callback, not here.
            callback(adapterPosition)
        }
    }

    class ItemViewHolder_ViewBinding @UiThread constructor(target: ItemViewHolder, source: View) : Unbinder {
        private var target: ItemViewHolder? = null

        private var source: View? = null

        /**
         * Each findRequired call throws if the layout lacks that view. The row root gets the click
         * listener, so a tap anywhere on the row counts.
         */
        init {
            this.target = target
            target.avatar = Utils.findRequiredViewAsType(source, com.gnext.x.R.id.avatar, "field 'avatar'", ImageView::class.java)
            target.userIsBlocked = Utils.findRequiredView(source, R.id.userIsBlocked, "field 'userIsBlocked'")
            target.verifiedUser = Utils.findRequiredView(source, com.gnext.x.R.id.verifiedUser, "field 'verifiedUser'")
            target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView::class.java)
            target.subscribedInfo = Utils.findRequiredViewAsType(source, R.id.subscribedInfo, "field 'subscribedInfo'", TextView::class.java)
            this.source = source
            // The debouncing listener ignores taps that come in quick succession, so one mention
            // is not picked twice.
            source.setOnClickListener(object : DebouncingOnClickListener() {
                override fun doClick(view: View) {
                    target.onItemClicked()
                }
            })
        }

        override fun unbind() {
            val target = this.target
            // A second unbind throws instead of passing silently.
            checkNotNull(target) { "Bindings already cleared." }
            this.target = null
            source?.setOnClickListener(null)
            source = null
        }
    }

    private class MentionDiffCallback(oldList: List<User>, newList: List<User>) : AbstractDiffCallback<User>(oldList, newList) {
        override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
            // Users are matched by id alone, so a changed profile with the same id counts as an
            // update, not a move.
            return TextUtils.equals(getOldItem(oldPosition).id, getNewItem(newPosition).id)
        }

        override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
            val oldUser = getOldItem(oldPosition)
            val newUser = getNewItem(newPosition)
            // This compares exactly the fields that bind reads. A field newly shown in bind must
            // be added here, or its changes will not redraw the row.
            return (TextUtils.equals(oldUser.getNick(), newUser.getNick())
                    && TextUtils.equals(oldUser.getAvatarUrl(), newUser.getAvatarUrl())
                    && oldUser.is_banned == newUser.is_banned
                    && oldUser.is_deleted == newUser.is_deleted
                    && oldUser.is_verified == newUser.is_verified
                    && oldUser.is_in_subscribers == newUser.is_in_subscribers
                    && oldUser.is_in_subscriptions == newUser.is_in_subscriptions)
        }
    }

    interface OnUserMentionClickListener {
        fun onUserMentionClick(user: User)
    }
}
