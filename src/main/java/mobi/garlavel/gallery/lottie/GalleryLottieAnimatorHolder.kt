/*
 * Owns one LottieOverlayAnimator for the gallery scope: attach builds it over a view and sets the
 * flag, detach destroys it and clears the flag.
 */
package mobi.garlavel.gallery.lottie

import com.airbnb.lottie.LottieAnimationView
import javax.inject.Inject
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.util.animation.lottie.LottieOverlayAnimator

@GalleryScope
class GalleryLottieAnimatorHolder @Inject constructor() {

    private var attached = false

    /**
     * Reading this before the first attach throws, because it is lateinit; hasAnimator tells
     * whether it is usable.
     */
    lateinit var animator: LottieOverlayAnimator
        private set

    fun attach(view: LottieAnimationView) {
        animator = LottieOverlayAnimator(view)
        attached = true
    }

    fun detach() {
        animator.destroy()
        attached = false
    }

    fun hasAnimator() = attached
}
