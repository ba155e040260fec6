/*
 * Drives the profile header from the app bar's scroll offset. Each offset change rescales the
 * avatar, hides it once it slides under the toolbar, toggles the blurred toolbar background and
 * blurs the cover in steps as the bar collapses. A cover arrives either as a Bitmap or as a URL
 * that Glide loads into coverTarget, which passes the result back through setCover(Bitmap), so
 * both sources share one path. coverLoading is set while a URL load is pending, and during that
 * time onOffsetChanged does not touch the cover view. attachInternal attaches blurController and
 * registers for offsets; detachInternal clears any load, unregisters, and detaches blurController
 * last.
 */
package mobi.garlavel.profile

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import co.`milavia`.bricks.SoftAssert
import co.`milavia`.bricks.views.ImageViewEx
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.appbar.AppBarLayout
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.min
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.commons.SimpleViewPresenter
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.util.AnimationUtils
import mobi.garlavel.util.glide.SimpleRequestListener
import mobi.garlavel.util.glide.target.CustomSimpleTarget

@FragmentScope
class ProfileAppBarController @Inject constructor(
    resources: Resources,
    private val fragment: Fragment,
    private val blurController: IProfileBlurController
) :
    SimpleViewPresenter(), AppBarLayout.OnOffsetChangedListener {

    private var cover: Bitmap? = null
    /**
     * True from the start of a URL load until the listener reports success or error or the load is
     * cancelled.
     */
    private var coverLoading: Boolean = false
    private val avatarSize: Int = resources.getDimensionPixelSize(R.dimen.profile_avatar)
    private val avatarSmallSize: Int = resources.getDimensionPixelSize(R.dimen.profile_avatar_small)
    private val statusBarPadding = resources.getDimensionPixelSize(R.dimen.status_bar_padding)

    /**
     * Only resets the loading flag; the bitmap itself is delivered through coverTarget.
     */
    private val loadingListener: SimpleRequestListener<Bitmap> = object : SimpleRequestListener<Bitmap>() {
        override fun onResourceReady(resource: Bitmap) {
            coverLoading = false
        }

        override fun onLoadError(e: GlideException?) {
            coverLoading = false
        }
    }

    /**
     * A loaded bitmap goes through setCover(Bitmap); a cleared load removes the cover through
     * clearCover.
     */
    private val coverTarget: CustomSimpleTarget<Bitmap> = object : CustomSimpleTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            setCover(resource)
        }

        override fun onLoadCleared(placeholder: Drawable?) {
            clearCover()
        }
    }

    /**
     * Holds the last radius sent to the blur controller, so scrolling asks for a new blur only
     * when the integer radius changes; -1 means none has been sent yet.
     */
    private var lastBlurRadius = -1

    private fun cancelBlur() {
        blurController.cancelBlurOperations()
    }

    private fun cancelCoverLoad() {
        if (coverLoading) {
            Glide.with(fragment).clear(coverTarget)
            coverLoading = false
        }
    }

    /**
     * Cover height minus toolbar height minus status bar padding; for example 600 - 150 - 60 gives
     * 390.
     */
    private fun getCollapseDistance(): Int =
        getViewHolder().containerView!!.findViewById<ImageViewEx>(R.id.profileCover)!!.height -
            getViewHolder().containerView!!.findViewById<Toolbar>(R.id.toolbar)!!.height - statusBarPadding

    private fun clearCover() {
        blurController.reset()

        cover = null
        getViewHolder().containerView!!.findViewById<ImageViewEx>(R.id.profileCover)!!.setImageDrawable(null)
    }

    /**
     * ratio runs from 1 when expanded to 0 when collapsed. The update is skipped only when the
     * scaled size is at or below the small size and the scale already equals ratio. With the
     * default centre pivot, y keeps the avatar's visible bottom at cover height + avatarSize / 2.
     * For example, with avatarSize 200 and ratio 0.5, padding is 50 and y is coverHeight + 100 -
     * 150. The scaled box then spans coverHeight to coverHeight + 100.
     */
    private fun scaleAvatar(avatarContainer: ViewGroup, ratio: Float) {
        if (avatarSize * ratio > avatarSmallSize || avatarContainer.scaleY != ratio) {
            avatarContainer.scaleX = ratio
            avatarContainer.scaleY = ratio
            // compute the y shift
            val avatarScaledPadding = (avatarSize * (1 - avatarContainer.scaleY) / 2)
            val coverMargin =
                getViewHolder().containerView!!.findViewById<ImageViewEx>(R.id.profileCover)!!.height + avatarSize / 2
            avatarContainer.y =
                (coverMargin - (avatarSize * avatarContainer.scaleY + avatarScaledPadding)).toFloat()
        }
    }

    /**
     * Uses the container's layout bottom, not its scaled bounds. It switches only between VISIBLE
     * and INVISIBLE, so a GONE avatar stays GONE and an INVISIBLE one keeps its layout space.
     */
    private fun updateAvatarVisibility() {
        val avatarView = getViewHolder().containerView!!.findViewById<ImageView>(R.id.avatarProfile)!!
        val avatarBottom = getViewHolder().containerView!!.findViewById<FrameLayout>(R.id.avatarContainerProfile)!!.bottom
        val toolbarBottom = getViewHolder().containerView!!.findViewById<Toolbar>(R.id.toolbar)!!.bottom
        val differenceBottom = avatarBottom - toolbarBottom
        if (differenceBottom <= 0) {
            if (avatarView.visibility == View.VISIBLE) {
                avatarView.visibility = View.INVISIBLE
            }
        } else {
            if (avatarView.visibility == View.INVISIBLE) {
                avatarView.visibility = View.VISIBLE
            }
        }
    }

    override fun NewBaseControllerViewHolder.attachInternal(args: Bundle) {
        blurController.attach()
        containerView!!.findViewById<AppBarLayout>(R.id.profileAppBarLayout)!!
            .addOnOffsetChangedListener(this@ProfileAppBarController)
    }

    /**
     * Clears coverTarget even when no load is pending, then unregisters from the app bar before
     * detaching the blur controller.
     */
    override fun NewBaseControllerViewHolder.detachInternal() {
        Glide.with(fragment).clear(coverTarget)
        coverLoading = false
        this@ProfileAppBarController.getViewHolder().containerView!!.findViewById<AppBarLayout>(R.id.profileAppBarLayout)!!
            .removeOnOffsetChangedListener(this@ProfileAppBarController)

        blurController.detach()
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val collapseDistance: Int = getCollapseDistance()
        val coverBottom = getViewHolder().containerView!!.findViewById<ImageViewEx>(R.id.profileCover)!!.bottom
        val differenceBottom =
            (coverBottom - getViewHolder().containerView!!.findViewById<Toolbar>(R.id.toolbar)!!.bottom).toFloat()

        // The cover's bottom distance above the toolbar's bottom, as a fraction of
        // collapseDistance. It gives 1 at that full distance and 0 when the two bottoms meet.
        val offsetPercentage: Float = differenceBottom / collapseDistance

        val coverBottomLimit: Int =
            getViewHolder().containerView!!.findViewById<ImageViewEx>(R.id.profileCover)!!.height - statusBarPadding
        // Same value as collapseDistance. The toolbar's blurred background appears once the scroll
        // passes it.
        val expanded: Int = coverBottomLimit - getViewHolder().containerView!!.findViewById<Toolbar>(R.id.toolbar)!!.height

        scaleAvatar(getViewHolder().containerView!!.findViewById<FrameLayout>(R.id.avatarContainerProfile)!!, offsetPercentage)
        updateAvatarVisibility()

        // show if the offset position of appbarlayout is bigger than the size of cover
        val toolbarCollapsed = abs(verticalOffset) > expanded
        blurController.setToolbarBackgroundVisibility(toolbarCollapsed)

        if (coverLoading) {
            return
        }
        // Within 30 px of the top, the sharp cover is shown. Beyond that, radius is min(|offset| /
        // expanded, 1) * 16, truncated. For example, expanded 390 and offset -195 give 8. A null
        // cover returns here without blurring.
        if (abs(verticalOffset) < BLUR_BORDER) {
            getViewHolder().containerView!!.findViewById<ImageViewEx>(R.id.profileCover)!!.setImageBitmap(cover)
        } else {
            val local = cover ?: return
            val radius =
                (min((abs(verticalOffset) / expanded.toFloat()), 1f) * 16).toInt()
            if (radius != lastBlurRadius) {
                blurController.onCoverBlurChanged(radius, local, /*needUpdate= */true)
                lastBlurRadius = radius
            }
        }
    }

    /**
     * Any running blur is cancelled first. A null bitmap clears the cover and stops a pending
     * load. A recycled bitmap is reported and ignored, so the previous cover stays in place.
     * Otherwise a pending URL load is cancelled so it cannot overwrite this bitmap. The cover is
     * then shown with a fade-in, and blurController refreshes the toolbar blur and reapplies its
     * current cover radius.
     */
    fun setCover(bitmap: Bitmap?) {
        cancelBlur()

        if (bitmap == null) {
            cancelCoverLoad()
            clearCover()
        } else {
            if (bitmap.isRecycled) {
                SoftAssert.fail("Bitmap is already recycled")
                return
            }

            cancelCoverLoad()
            this.cover = bitmap

            val coverView = getViewHolder().containerView!!.findViewById<ImageViewEx>(R.id.profileCover)!!
            if (coverView.visibility != View.VISIBLE) {
                coverView.visibility = View.VISIBLE
            }

            getViewHolder().containerView!!.findViewById<ImageViewEx>(R.id.profileCover)!!.setImageBitmap(this.cover)
            AnimationUtils.animateFadeIn(getViewHolder().containerView!!.findViewById<ImageViewEx>(R.id.profileCover)!!)
            blurController.onUpdateCover(bitmap)
        }
    }

    /**
     * A null or empty URL clears the cover. Any other URL is decoded as a software ARGB_8888
     * bitmap. Loading into the same coverTarget replaces any earlier Glide request on it.
     */
    fun setCover(coverUrl: String?) {
        cancelBlur()

        if (TextUtils.isEmpty(coverUrl)) {
            cancelCoverLoad()
            clearCover()
        } else {
            coverLoading = true
            Glide.with(fragment).asBitmap().apply(
                RequestOptions()
                    .disallowHardwareConfig()
                    .format(DecodeFormat.PREFER_ARGB_8888)
            )
                .load(coverUrl)
                .addListener(loadingListener)
                .into(coverTarget)
        }
    }

    companion object {
        /**
         * Offset in pixels below which the unblurred cover is shown.
         */
        @Deprecated("")
        const val BLUR_BORDER = 30
    }
}
