/*
 * Drives a Lottie overlay animation on the gallery screen by passing each start, cancel and stop
 * request to the LottieOverlayAnimator held by GalleryLottieAnimatorHolder. When the view holder
 * attaches, the LottieAnimationView with id overlay_animation is handed to the holder, and on
 * detach the holder lets it go. Requests made while the holder has no animator reach nothing and
 * are silently dropped. The smile and unsmile animations also get the injected
 * SmileResourcesProvider.
 */
package mobi.garlavel.gallery_new.lottie

import android.os.Bundle
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.commons.SimpleViewPresenter
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery.lottie.GalleryLottieAnimatorHolder
import mobi.garlavel.gallery.smile.SmileResourcesProvider
import mobi.garlavel.util.animation.lottie.LottieAnimation
import mobi.garlavel.util.animation.lottie.LottieOverlayAnimator

@GalleryScope
class GalleryLottieAnimationPresenter @Inject constructor(
    private val animatorHolder: GalleryLottieAnimatorHolder,
    private val smileResourcesProvider: SmileResourcesProvider
) : SimpleViewPresenter(), GalleryLottieAnimator {
    // The animator is only used when the holder has one
    private val overlayAnimator: LottieOverlayAnimator?
        get() = animatorHolder.takeIf { it.hasAnimator() }?.animator
    /**
     * False when no view holder is bound; otherwise it reads the live state of the overlay view
     * itself rather than asking the animator.
     */
    val isAnimating: Boolean
        get() = hasViewHolder() &&
            (getViewHolder().containerView?.findViewById<View>(R.id.overlay_animation) as LottieAnimationView).isAnimating

    fun hasAnimator(): Boolean = animatorHolder.hasAnimator()

    /**
     * Like the other smile and unsmile variants, this passes the injected smile resources along,
     * while the other starts take none.
     */
    override fun startDeleteSmileAnimation() {
        overlayAnimator?.startDeleteSmileAnimation(smileResourcesProvider)
    }

    override fun startDeleteUnsmileAnimation() {
        overlayAnimator?.startDeleteUnsmileAnimation(smileResourcesProvider)
    }

    override fun startSentAnimation() {
        overlayAnimator?.startSentAnimation()
    }

    override fun startUnpinAnimation() {
        overlayAnimator?.startUnpinAnimation()
    }

    override fun startUploadAnimation() {
        overlayAnimator?.startUploadAnimation()
    }

    override fun startPinAnimation() {
        overlayAnimator?.startPinAnimation()
    }

    override fun startRepublishAnimation() {
        overlayAnimator?.startRepublishAnimation()
    }

    override fun startSmileAnimation() {
        overlayAnimator?.startSmileAnimation(smileResourcesProvider)
    }

    override fun startUnrepublishAnimation() {
        overlayAnimator?.startUnrepublishAnimation()
    }

    override fun startUnsmileAnimation() {
        overlayAnimator?.startUnsmileAnimation(smileResourcesProvider)
    }

    override fun startAnimation(animation: LottieAnimation) {
        overlayAnimator?.startAnimation(animation)
    }

    override fun cancelAnimation(animation: LottieAnimation) {
        overlayAnimator?.cancel(animation)
    }

    /**
     * Destroys the current overlay animator instead of cancelling one animation; cancelAnimation
     * is the per-animation path.
     */
    override fun stopCurrentAnimation() {
        overlayAnimator?.destroy()
    }

    /**
     * Gives the holder the overlay view from the attached container, and detachInternal undoes
     * this.
     */
    override fun NewBaseControllerViewHolder.attachInternal(args: Bundle) {
        animatorHolder.attach(containerView?.findViewById<View>(R.id.overlay_animation) as LottieAnimationView)
    }

    override fun NewBaseControllerViewHolder.detachInternal() {
        animatorHolder.detach()
    }

    /**
     * Sets the loop count directly on the overlay view, and does nothing when no view holder is
     * bound.
     */
    fun setRepeatCount(count: Int) {
        if (hasViewHolder()) {
            (getViewHolder().containerView?.findViewById<View>(R.id.overlay_animation) as LottieAnimationView).repeatCount = count
        }
    }
}
