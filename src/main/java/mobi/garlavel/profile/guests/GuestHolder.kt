/*
 * Fills one guest row from an AdapterItem whose data is a Guest. It sets the tinted nickname, the
 * relative last-visit text, the blocked and verified markers, a rounded avatar loaded through
 * Glide, and an optional level badge. ButterKnife injects the views and the verified drawable in
 * init before the avatar target is built over the avatar view, so that order must hold. The
 * adapter calls unbind on recycle, which cancels the fragment-bound avatar request.
 */
package mobi.garlavel.profile.guests

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import butterknife.BindDrawable
import butterknife.BindView
import butterknife.ButterKnife

import co.`milavia`.bricks.extras.utils.ViewUtils
import co.`milavia`.bricks.views.recycler.RecyclerOnHolderClickListener

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.gnext.x.R

import java.util.concurrent.TimeUnit

import mobi.garlavel.achievements.criterions.AchievementsSystemCriterion
import mobi.garlavel.gallery.common.AdapterItem
import mobi.garlavel.gallery.common.RecyclerViewBaseHolder
import mobi.garlavel.messenger.ui.utils.ColorStateListCollection
import mobi.garlavel.rest.content.Guest
import mobi.garlavel.rest.content.UserDelegate
import mobi.garlavel.util.GarlaVelUtils
import mobi.garlavel.util.glide.target.RoundedImageTarget

internal class GuestHolder(
        private val fragment: Fragment,
        itemView: View?,
        recyclerOnHolderClickListener: RecyclerOnHolderClickListener,
        private val resourceStorage: ResourceStorage,
        private val achievementsSystemCriterion: AchievementsSystemCriterion
) : RecyclerViewBaseHolder<AdapterItem>(itemView!!, recyclerOnHolderClickListener) {

    @BindView(R.id.avatar)
    lateinit var avatar: ImageView
    @BindView(mobi.garlavel.R.id.nickname)
    lateinit var nickname: TextView
    @BindView(mobi.garlavel.R.id.lastViewTime)
    lateinit var lastViewTime: TextView
    @BindView(mobi.garlavel.R.id.userIsBlocked)
    lateinit var userIsBlocked: View
    @BindView(mobi.garlavel.R.id.verifiedIcon)
    lateinit var verifiedIcon: View

    @BindView(mobi.garlavel.R.id.level)
    lateinit var userLevel: TextView

    @BindDrawable(mobi.garlavel.R.drawable.ic_verified_profile_middle)
    lateinit var verifiedIconDrawable: Drawable

    /**
     * One target per holder is reused across binds, so each new load or clear replaces the
     * previous request on the same view.
     */
    private val avatarTarget: RoundedImageTarget

    init {
        ButterKnife.bind(this, itemView!!)
        // This must follow ButterKnife.bind, because reading the lateinit avatar before injection
        // throws.
        avatarTarget = RoundedImageTarget(avatar)
    }

    override fun unbind() {
        Glide.with(fragment).clear(avatarTarget)
    }

    override fun bind(item: AdapterItem, position: Int) {
        // The cast throws if the item's data is not a Guest.
        val guest = item.data as Guest
        nickname.text = guest.getNick()
        // Falls back to white when the guest has no nickname color.
        val nicknameColor = UserDelegate.getNicknameColor(guest.guest) ?: Color.WHITE
        nickname.setTextColor(ColorStateListCollection.tintedWhiteSelector(nicknameColor))
        // visit_timestamp is in seconds, so 1700 becomes 1700000 ms for the relative date string.
        val lastVisitTimestamp = TimeUnit.SECONDS.toMillis(guest.visit_timestamp)
        lastViewTime.text = GarlaVelUtils.relativeDateString(lastVisitTimestamp, itemView.context.applicationContext, mobi.garlavel.R.string.profile_guest_just_now)
        // Blue only when the visit second equals the current second; a visit one second earlier
        // already gets white40Color.
        if (TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) == guest.visit_timestamp) {
            lastViewTime.setTextColor(resourceStorage.blueColor)
        } else {
            lastViewTime.setTextColor(resourceStorage.white40Color)
        }
        // The blocked marker shows for banned or deleted users.
        ViewUtils.setViewVisibility(userIsBlocked, guest.isBanned() || guest.isDeleted())
        // The branch at the end of bind always reassigns this.
        ViewUtils.setViewVisibility(verifiedIcon, guest.isVerified())
        val avatarUrl = guest.getAvatarUrl()
        // An empty or null URL clears any pending load first, so an earlier request cannot
        // overwrite the default avatar on a reused row.
        if (TextUtils.isEmpty(avatarUrl)) {
            Glide.with(fragment).clear(avatarTarget)
            avatar.setImageDrawable(resourceStorage.defaultAvatar)
        } else {
            // The default avatar is shown both while loading and when the load fails.
            Glide
                    .with(fragment)
                    .asBitmap()
                    .apply(RequestOptions()
                            .placeholder(resourceStorage.defaultAvatar)
                            .error(resourceStorage.defaultAvatar))
                    .load(avatarUrl)
                    .into(avatarTarget)
        }
        // When ratings apply, the level badge replaces the verified icon view and verification
        // moves to a drawable at the nickname's end. Otherwise the icon view returns and the
        // compound drawable is cleared, so a recycled row does not keep it.
        if (achievementsSystemCriterion.isEnabled() && UserDelegate.isRatingShown(guest.guest)) {
            ViewUtils.setViewVisibility(verifiedIcon, false)
            ViewUtils.setViewVisibility(userLevel, true)
            userLevel.text = UserDelegate.getFormattedUserCurrentLevel(guest.guest)
            nickname.setCompoundDrawablesWithIntrinsicBounds(null, null, if (guest.isVerified()) verifiedIconDrawable else null, null)
        } else {
            ViewUtils.setViewVisibility(verifiedIcon, guest.isVerified())
            ViewUtils.setViewVisibility(userLevel, false)
            nickname.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
    }
}
