/*
 * Fills the profile header from a User and switches the screen between its loading, data and
 * achievement-grid states. bindData first creates a circular image target for the avatar view and
 * then starts a Glide bitmap load into it, so the avatar fades in on success and fades from
 * near-transparent on failure. The visibility methods only toggle views looked up by id in the
 * holder's container, and the presenter calls them as achievement resources arrive.
 */
package mobi.garlavel.profile.about

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import co.`milavia`.bricks.extras.utils.ViewUtils
import co.`milavia`.bricks.views.compat.TextViewCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.transition.Transition
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.binder.ViewBinder
import mobi.garlavel.arch.view.holder.commons.BaseControllerViewHolder
import mobi.garlavel.gallery.recommended.RecommendedFeedCriterion
import mobi.garlavel.rest.content.User
import mobi.garlavel.rest.content.UserDelegate
import mobi.garlavel.util.AnimationUtils
import mobi.garlavel.util.GarlaVelUtils
import mobi.garlavel.util.glide.target.RoundedImageTarget

class ProfileAboutViewBinder @Inject constructor(
    private val context: Context,
    private val recommendedFeedCriterion: RecommendedFeedCriterion,
) : ViewBinder<BaseControllerViewHolder, User> {
    /**
     * Replaced on every bindData; loadAvatar uses it, so initLoadTarget must run first.
     */
    private lateinit var loadTarget: RoundedImageTarget

    private fun loadAvatar(data: String, imageView: ImageView) {
        val animation = imageView.animate()
        // Stops any fade still running on the view before a new load starts its own animation.
        AnimationUtils.cancel(animation)
        Glide.with(context)
            .asBitmap()
            .load(data)
            .error(R.drawable.profile)
            .into(loadTarget)
    }

    private fun initLoadTarget(imageView: ImageView) {
        loadTarget = object : RoundedImageTarget(imageView) {
            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                // Alpha goes from 0.1 to 1.0, so the placeholder appears even when the view was
                // faded out.
                AnimationUtils.animateAlpha(imageView, 0.1f, 1.0f)
            }

            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                super.onResourceReady(resource, transition)
                AnimationUtils.animateFadeIn(view)
            }
        }.circular()
    }

    fun hideAchievementRecycler(viewHolder: BaseControllerViewHolder) {
        // Also hides the spinner, so an error or an empty list never leaves loading showing.
        ViewUtils.setViewVisibility(viewHolder.containerView?.findViewById<View>(R.id.recyclerViewDetailsAchievement), false)
        ViewUtils.setViewVisibility(viewHolder.containerView?.findViewById<View>(R.id.loadingViewDetails), false)
    }

    fun showAchievementRecycler(viewHolder: BaseControllerViewHolder) {
        ViewUtils.setViewVisibility(viewHolder.containerView?.findViewById<View>(R.id.recyclerViewDetailsAchievement), true)
    }

    fun showData(viewHolder: BaseControllerViewHolder) {
        ViewUtils.setViewVisibility(viewHolder.containerView?.findViewById<View>(R.id.dataViewDetails), true)
        // showData and showLoading mirror each other: each shows one of the data panel and the
        // spinner and hides the other.
        ViewUtils.setViewVisibility(viewHolder.containerView?.findViewById<View>(R.id.loadingViewDetails), false)
    }

    fun showLoading(viewHolder: BaseControllerViewHolder) {
        ViewUtils.setViewVisibility(viewHolder.containerView?.findViewById<View>(R.id.dataViewDetails), false)
        ViewUtils.setViewVisibility(viewHolder.containerView?.findViewById<View>(R.id.loadingViewDetails), true)
    }

    override fun bindData(viewHolder: BaseControllerViewHolder, user: User) {
        val avatarImageView = viewHolder.containerView?.findViewById<View>(R.id.imageViewDetailsAvatar) as ImageView
        initLoadTarget(avatarImageView)
        loadAvatar(user.avatarUrl, avatarImageView)

        ViewUtils.setViewVisibility(viewHolder.containerView?.findViewById<View>(R.id.imageViewDetailsVerified), user.isVerified)

        (viewHolder.containerView?.findViewById<View>(R.id.textViewDetailsNickName) as TextView).text = user.nick
        // The color is applied only when one is returned; otherwise the text keeps its current
        // color.
        UserDelegate.getNicknameColor(user)?.toInt()?.let {
            (viewHolder.containerView?.findViewById<View>(R.id.textViewDetailsNickName) as TextView).setTextColor(it)
        }

        // TextUtils.isEmpty treats null and "" alike, so a missing description hides the view
        // while its text is still set.
        ViewUtils.setViewVisibility(viewHolder.containerView?.findViewById<View>(R.id.textViewDetailsDescription), !TextUtils.isEmpty(user.about))
        (viewHolder.containerView?.findViewById<View>(R.id.textViewDetailsDescription) as TextView).text = user.about

        val featured = user.num.featured
        // With featured = 5 and the recommended feed off the count is shown; with 0, or with the
        // feed on, it stays hidden.
        val isFeaturedVisible = featured > 0 && !recommendedFeedCriterion.isRecommendedFeedEnabled()

        ViewUtils.setViewVisibility(viewHolder.containerView?.findViewById<View>(R.id.textViewDetailsFeaturedCount), isFeaturedVisible)
        if (isFeaturedVisible) {
            // The plural form is chosen by the count, and String.format then puts the same count
            // into that form's placeholder.
            val featuredPlural = GarlaVelUtils.getStringFromPlurals(viewHolder.context, R.plurals.profile_info_featured, featured)
            val formatted = String.format(featuredPlural, featured)
            (viewHolder.containerView?.findViewById<View>(R.id.textViewDetailsFeaturedCount) as TextViewCompat).text = formatted
        }
    }
}
