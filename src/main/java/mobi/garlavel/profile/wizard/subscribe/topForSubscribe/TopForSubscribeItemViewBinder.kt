/*
 * Binds a User to one item view in the top-for-subscribe list. bindData finds each child view by
 * id in the holder's container and fills in the nickname, avatar, smile count, cover image, card
 * tint and verified badge. It also sets a click on the root that records an analytics event and
 * opens the user's profile. unbindData undoes the click listener and clears the avatar's Glide
 * request, so it is meant to pair with bindData on the same holder.
 */
package mobi.garlavel.profile.wizard.subscribe.topForSubscribe

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import co.`milavia`.bricks.extras.utils.ViewUtils

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.app.Navigator
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.binder.ViewBinder
import mobi.garlavel.gallery.items.elements.users.UserAvatarLoader
import mobi.garlavel.messenger.ui.utils.ColorStateListCollection
import mobi.garlavel.messenger.ui.utils.ColorUtils
import mobi.garlavel.rest.content.User
import mobi.garlavel.rest.content.UserDelegate
import mobi.garlavel.util.DefaultColorsArrayProvider
import mobi.garlavel.util.GarlaVelUtils

class TopForSubscribeItemViewBinder @Inject constructor(
    private val activity: Activity,
    private val innerEventsTracker: InnerEventsTracker,
    private val defaultColorsArrayProvider: DefaultColorsArrayProvider,
    private val userAvatarLoader: UserAvatarLoader
) : ViewBinder<NewBaseControllerViewHolder, User> {

    override fun bindData(viewHolder: NewBaseControllerViewHolder, data: User) {
        // Every lookup here uses !!, so a holder with no containerView, or a layout without one of
        // these ids, throws NullPointerException partway through binding.
        viewHolder.containerView?.findViewById<ConstraintLayout>(R.id.clTopCreatorRoot)!!.setOnClickListener { openProfileOnClick(data, it) }
        viewHolder.containerView?.findViewById<TextView>(R.id.tvTopCreatorNickname)!!.bindNickname(data)
        userAvatarLoader.loadUserAvatar(viewHolder.containerView?.findViewById<ImageView>(R.id.ivTopCreatorAvatar)!!, data)
        viewHolder.containerView?.findViewById<TextView>(R.id.tvTopCreatorSmiles)!!.bindSmilesCount(data)
        viewHolder.containerView?.findViewById<ImageView>(R.id.ivTopCreatorCover)!!.bindCoverImage(data)
        viewHolder.containerView?.findViewById<CardView>(R.id.cvTopCreatorCover)!!.applyCardBackground(data)
        // This lookup is passed on without !!, and the badge's visibility follows data.isVerified.
        ViewUtils.setViewVisibility(viewHolder.containerView?.findViewById<View>(R.id.ivTopCreatorVerified), data.isVerified)
    }

    override fun unbindData(viewHolder: NewBaseControllerViewHolder) {
        viewHolder.containerView?.findViewById<ConstraintLayout>(R.id.clTopCreatorRoot)!!.setOnClickListener(null)
        // Clearing the avatar request stops a load that finishes late from landing in a view that
        // has been reused for another user.
        Glide.with(activity).clear(viewHolder.containerView?.findViewById<ImageView>(R.id.ivTopCreatorAvatar)!!)
    }

    private fun ImageView.bindCoverImage(user: User) {
        // Without a cover URL any pending cover load is cancelled and the default background is set directly.
        if (user.cover_url == null) {
            Glide.with(activity).clear(this)
            setImageResource(R.drawable.user_default_background)
        } else {
            // The placeholder shown while the cover loads is a flat colour built from
            // cover_bg_color, with the provider's default colours passed as the fallback.
            val placeholder = ColorDrawable(
                ColorUtils.parseColorWithRandomFallback(
                    user.cover_bg_color,
                    defaultColorsArrayProvider.colors
                )
            )

            // If the load fails, the default background drawable replaces the placeholder,
            // matching the no-URL branch.
            val requestOptions: RequestOptions = RequestOptions()
                .placeholder(placeholder)
                .error(R.drawable.user_default_background)

            Glide.with(activity)
                .load(user.cover_url)
                .apply(requestOptions)
                .into(this)
        }
    }

    private fun CardView.applyCardBackground(user: User) {
        // Takes the first non-empty of cover_bg_color and bgColor, else null; TextUtils.isEmpty
        // treats null and "" alike, so cover_bg_color "" with bgColor "#FF0000" picks "#FF0000".
        val bgColorStr = when {
            !TextUtils.isEmpty(user.cover_bg_color) -> user.cover_bg_color
            !TextUtils.isEmpty(user.bgColor) -> user.bgColor
            else -> null
        }

        // The chosen string, which may be null, goes to setAlphaForColor with 40 as the alpha
        // argument.
        setCardBackgroundColor(GarlaVelUtils.setAlphaForColor(context, bgColorStr, 40))
    }

    private fun openProfileOnClick(user: User, view: View) {
        // The tap is tracked before the profile activity is started.
        innerEventsTracker.trackTopForSubscribeUserTapped()
        activity.startActivity(Navigator.navigateToProfile(activity, user))
    }

    private fun TextView.bindNickname(user: User) {
        text = user.nick
        // The nickname colour comes from UserDelegate, with white used when it returns null,
        // wrapped in a tinted-white selector.
        setTextColor(ColorStateListCollection.tintedWhiteSelector(UserDelegate.getNicknameColor(user) ?: Color.WHITE))
    }

    private fun TextView.bindSmilesCount(user: User) {
        // With no stats the text is set to null, so a reused view does not keep the previous
        // user's count.
        text = if (user.num == null) {
            null
        } else {
            // The plural form is chosen from total_smiles as an Int, while the shown number is the
            // shortened form from numberShortyConvert.
            resources.getQuantityString(
                R.plurals.activity_smile_tracker_title,
                user.num.total_smiles.toInt(),
                GarlaVelUtils.numberShortyConvert(user.num.total_smiles)
            )
        }
    }

    companion object
}
