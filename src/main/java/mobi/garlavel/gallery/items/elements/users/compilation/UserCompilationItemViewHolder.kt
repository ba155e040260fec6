/*
 * Binds one user card with the user's nick, a shortened subscriber count, a verified badge, a
 * subscribe button and avatar and cover images loaded with Glide. ButterKnife binds the views
 * during construction. bind stores the user that the click handlers read, and unbind cancels the
 * image loads and drops the user. Clicks reach the owner's Interactions only while a user is
 * bound.
 */
package mobi.garlavel.gallery.items.elements.users.compilation

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.bumptech.glide.Glide
import mobi.garlavel.R
import mobi.garlavel.rest.content.User
import mobi.garlavel.util.GarlaVelUtils
import mobi.garlavel.util.ThumbHelper

/**
 * A user card of the users compilation element: cover, avatar, nick, subscribers and the subscribe
 * button. A tap on the card opens the user; the subscribe button subscribes to them.
 */
class UserCompilationItemViewHolder(
    view: View,
    private val interactions: Interactions
) : RecyclerView.ViewHolder(view) {

    /**
     * Implemented by the owner of the rows. Each call passes the user bound to the row.
     */
    interface Interactions {
        fun onOpenUser(user: User)

        fun onSubscribeUser(user: User)
    }

    @BindView(R.id.elementUserCompilationAvatar)
    lateinit var elementUserCompilationAvatar: ImageView

    @BindView(R.id.elementUserCompilationCard)
    lateinit var elementUserCompilationCard: CardView

    @BindView(R.id.elementUserCompilationNick)
    lateinit var elementUserCompilationNick: TextView

    @BindView(R.id.elementUserCompilationSubscribe)
    lateinit var elementUserCompilationSubscribe: View

    @BindView(R.id.elementUserCompilationSubscribers)
    lateinit var elementUserCompilationSubscribers: TextView

    @BindView(R.id.elementUserCompilationCover)
    lateinit var elementUserCompilationCover: ImageView

    @BindView(R.id.elementUserCompilationVerified)
    lateinit var elementUserCompilationVerified: ImageView

    /**
     * Null before the first bind and after unbind. Click handlers do nothing while it is null.
     */
    private var user: User? = null

    init {
        // Must run before any view field is read, because the lateinit fields are set only here.
        ButterKnife.bind(this, view)
    }

    fun bind(user: User) {
        this.user = user
        elementUserCompilationNick.text = user.nick
        // The subscriber count is widened to Long before it is shortened for display.
        elementUserCompilationSubscribers.text = GarlaVelUtils.numberShortyConvert(user.num.subscribers.toLong())
        elementUserCompilationVerified.visibility = if (user.is_verified) View.VISIBLE else View.GONE
        // The button is shown only for users who are not yet in the current user's subscriptions.
        elementUserCompilationSubscribe.visibility = if (user.is_in_subscriptions) View.GONE else View.VISIBLE
        val avatarUrl = ThumbHelper.getInstance(itemView.context).getSmallAvatarUrl(user)
        // A null or empty URL shows the bundled profile drawable and starts no load.
        if (avatarUrl.isNullOrEmpty()) {
            elementUserCompilationAvatar.setImageResource(R.drawable.profile)
        } else {
            Glide.with(elementUserCompilationAvatar).load(avatarUrl).into(elementUserCompilationAvatar)
        }
        // With no cover, the drawable is cleared, so a row reused from another user does not keep
        // that user's cover.
        if (user.cover_url.isNullOrEmpty()) {
            elementUserCompilationCover.setImageDrawable(null)
        } else {
            Glide.with(elementUserCompilationCover).load(user.cover_url).into(elementUserCompilationCover)
        }
    }

    fun unbind() {
        // Through the application's manager: unbind also runs as the destroyed activity goes, which Glide refuses.
        Glide.with(itemView.context.applicationContext).clear(elementUserCompilationAvatar)
        Glide.with(itemView.context.applicationContext).clear(elementUserCompilationCover)
        // Dropping the user makes later clicks on this row no-ops until the next bind.
        user = null
    }

    @OnClick(R.id.elementUserCompilationSubscribe)
    fun onSubscribeClicked() {
        user?.let {
            // The button is hidden at once, before the request, so it cannot be pressed twice. It
            // stays hidden until the next bind reads is_in_subscriptions again.
            elementUserCompilationSubscribe.visibility = View.GONE
            interactions.onSubscribeUser(it)
        }
    }

    fun onOpenUserClicked() {
        // Forwards to onOpenUser only while a user is bound.
        user?.let { interactions.onOpenUser(it) }
    }
}
