/*
 * Shows a user's meme-experience card: nickname, rank, day count, the next milestone on one's own
 * profile, and either a badge image or a circular avatar. attachInternal reads the profile and
 * own-profile flag from the Bundle and makes a click on the layout or the close button finish the
 * activity. It then builds the two Glide targets before updateUI fills the text and bindBadge
 * chooses the image. A failed badge load falls back to the avatar, and each target switches the
 * progress view, the badge and the avatar container so only one image stays visible.
 * detachInternal clears and nulls both targets.
 */
package mobi.garlavel.profile.experience

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.extras.utils.ViewUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.commons.SimpleViewPresenter
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.international.domain.RegionCode
import mobi.garlavel.international.manager.RegionManager
import mobi.garlavel.rest.content.User
import mobi.garlavel.util.DynamicHeightImageView
import mobi.garlavel.util.GarlaVelUtils
import mobi.garlavel.util.glide.target.CustomSimpleTarget

@ActivityScope
class MemeExperiencePresenter @Inject constructor(
    private val activity: Activity,
    private val regionManager: RegionManager
) : SimpleViewPresenter() {
    /**
     * Set in attachInternal; as a lateinit, any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mProfile: User
    private var isOwnProfile: Boolean = false
    /**
     * Both targets are null until initTargets runs and again after detach, and the loaders use !!,
     * so a load outside that window throws.
     */
    private var badgeTarget: Target<Bitmap>? = null
    private var avatarTarget: Target<Bitmap>? = null

    private fun initTargets(holder: NewBaseControllerViewHolder) {
        // Draws into the badge view; a failed badge falls back to loading the avatar from
        // mProfile.avatarUrl, so mProfile must already be set.
        badgeTarget = object : BitmapImageViewTarget(holder.containerView?.findViewById<DynamicHeightImageView>(R.id.memeExperienceBadge)!!) {
            override fun onLoadFailed(errorDrawable: Drawable?) {
                loadAvatar(holder, mProfile.avatarUrl)
            }

            override fun onResourceReady(resource: Bitmap, glideAnimation: Transition<in Bitmap>?) {
                super.onResourceReady(resource, glideAnimation)
                // Once the badge bitmap is drawn, the avatar container and the progress indicator
                // are hidden so only the badge shows.
                ViewUtils.setVisibility(arrayOf<View?>(holder.containerView?.findViewById(R.id.avatarContainer), holder.containerView?.findViewById(R.id.memeExperienceBadgeProgress)), false)
                ViewUtils.setViewVisibility(holder.containerView?.findViewById<View>(R.id.memeExperienceBadge), true)
            }
        }
        avatarTarget = object : CustomSimpleTarget<Bitmap>() {
            // Success, failure and clearing all pass through here, so the verified mark, the
            // avatar container and the hidden progress view end in the same state whichever
            // callback fires; the drawable may be null.
            private fun applyAvatar(drawable: Drawable?) {
                holder.containerView!!.findViewById<ImageView>(R.id.avatar)!!.setImageDrawable(drawable)
                ViewUtils.setViewVisibility(holder.containerView?.findViewById<View>(R.id.verifiedUser), mProfile.is_verified)
                ViewUtils.setViewVisibility(holder.containerView?.findViewById<View>(R.id.avatarContainer), true)
                ViewUtils.setViewVisibility(holder.containerView?.findViewById<View>(R.id.memeExperienceBadgeProgress), false)
            }

            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // The bitmap is wrapped as a circular drawable before it is shown.
                RoundedBitmapDrawableFactory.create(activity.resources, resource)
                    .apply { isCircular = true }
                    .let(this::applyAvatar)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                applyAvatar(errorDrawable)
            }

            // When the load is cleared, for example on detach, the placeholder is shown in place
            // of the old bitmap.
            override fun onLoadCleared(placeholder: Drawable?) {
                applyAvatar(placeholder)
            }
        }
    }

    private fun loadAvatar(holder: NewBaseControllerViewHolder, url: String?) {
        // One default profile drawable serves as both the placeholder while loading and the image
        // shown on error.
        val profileDrawable = AppCompatResources.getDrawable(activity, R.drawable.profile)
        Glide.with(holder.view)
            .asBitmap()
            .load(url)
            .error(profileDrawable)
            .placeholder(profileDrawable)
            .into(avatarTarget!!)
    }

    private fun loadBadge(holder: NewBaseControllerViewHolder, url: String, ratio: Float) {
        // The height ratio is set before the load starts, so the view has its final proportions
        // before the bitmap arrives.
        holder.containerView!!.findViewById<DynamicHeightImageView>(R.id.memeExperienceBadge)!!
            .setHeightRatio(ratio)
        // The progress indicator stays visible until a badge callback hides it, or until the
        // avatar fallback does.
        ViewUtils.setViewVisibility(holder.containerView?.findViewById<View>(R.id.memeExperienceBadgeProgress), true)
        Glide.with(holder.view)
            .asBitmap()
            .load(url)
            .into(badgeTarget!!)
    }

    private fun bindBadge(holder: NewBaseControllerViewHolder, badgeUrl: String?) {
        val regionCode = regionManager.currentRegion?.regionCode ?: RegionCode.UNKNOWN
        // Ratio is y over x: a badge of x=200 and y=100 gives 0.5, and a missing size gives 1. The
        // !! holds because this is only called from inside updateUI's non-null memeExperience
        // block.
        val ratio = mProfile.memeExperience!!.badgePointSize?.run { y.toFloat() / x } ?: 1f
        // In the Brazil region the avatar is always shown instead of the badge
        when {
            // The region is compared by identity; with no current region it becomes UNKNOWN and
            // falls through to the badgeUrl check.
            regionCode === RegionCode.BRAZIL -> loadAvatar(holder, mProfile.avatarUrl)
            badgeUrl != null -> loadBadge(holder, badgeUrl, ratio)
            else -> loadAvatar(holder, mProfile.avatarUrl)
        }
    }

    private fun updateUI(holder: NewBaseControllerViewHolder) {
        Assert.assertNotNull("profile null while updateUI", mProfile)
        holder.containerView!!.findViewById<TextView>(R.id.memeExperienceNickName)!!.text = mProfile.nick
        // With no meme experience, rank, days, milestone and image are all left untouched and no
        // image load starts.
        mProfile.memeExperience?.run {
            holder.containerView!!.findViewById<TextView>(R.id.memeExperienceRank)!!.text = rank
            // The plural form is chosen by the day count, and then the count is formatted into
            // that string.
            holder.containerView!!.findViewById<TextView>(R.id.memeExperienceDays)!!.text =
                String.format(
                    GarlaVelUtils.getFormattedStringFromPlurals(activity, R.plurals.profile_meme_xp_number_of_days_full, days),
                    days
                )

            if (isOwnProfile) {
                holder.containerView!!.findViewById<TextView>(R.id.memeExperienceMilestone)!!.text =
                    String.format(
                        GarlaVelUtils.getFormattedStringFromPlurals(activity, R.plurals.profile_meme_xp_next_milestone, nextMilestone),
                        nextMilestone
                    )
            }

            // The milestone text is set only for one's own profile, and the view is hidden
            // otherwise.
            ViewUtils.setViewVisibility(holder.containerView?.findViewById<View>(R.id.memeExperienceMilestone), isOwnProfile)
            bindBadge(holder, badgeUrl)
        }
    }

    @SuppressLint("CheckResult")
    override fun NewBaseControllerViewHolder.attachInternal(args: Bundle) {
        val holder = this
        // A missing profile argument makes the !! throw at attach.
        this@MemeExperiencePresenter.mProfile = args.getParcelable(ARG_PROFILE)!!
        this@MemeExperiencePresenter.isOwnProfile = args.getBoolean(ARG_IS_OWN_PROFILE)
        // Clicks from both views are merged, so tapping either the layout or the close button
        // finishes the activity; the subscription is kept through addDisposable.
        val disposable = Observable.merge(holder.containerView!!.findViewById<View>(R.id.memeExperienceLayout)!!.clicks(),
                               holder.containerView!!.findViewById<View>(R.id.memeExperienceCloseButton)!!.clicks())
            .subscribe { activity.finish() }
        addDisposable(disposable)

        // Targets must exist before updateUI, because bindBadge starts a load into them at once.
        initTargets(holder)
        updateUI(holder)
    }

    override fun NewBaseControllerViewHolder.detachInternal() {
        val holder = this
        // Clearing stops pending loads from calling back into a detached view. Nulling the targets
        // makes the next attach create fresh ones. The application's manager clears them: detach runs in the
        // activity's onDestroy, when Glide refuses the destroyed activity.
        Glide.with(holder.view.context.applicationContext).clear(avatarTarget)
        avatarTarget = null
        Glide.with(holder.view.context.applicationContext).clear(badgeTarget)
        badgeTarget = null
    }

    companion object {
        /**
         * Bundle keys that attachInternal reads for the profile and for the own-profile flag.
         */
        const val ARG_PROFILE = "mobi.garlavel.profile.experience.MemeExperiencePresenter.ARG_PROFILE"
        const val ARG_IS_OWN_PROFILE = "mobi.garlavel.profile.experience.MemeExperiencePresenter.ARG_IS_OWN_PROFILE"
    }
}
