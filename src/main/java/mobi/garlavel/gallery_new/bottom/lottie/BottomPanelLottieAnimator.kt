package mobi.garlavel.gallery_new.bottom.lottie

import javax.inject.Inject

import mobi.garlavel.gallery_new.lottie.GalleryLottieAnimator

/**
 * Plays the overlay animation of a smile or unsmile tap in the bottom panel. It is given the
 * state before the tap: a tap on an item already smiled (or unsmiled) takes the mark away.
 */
class BottomPanelLottieAnimator @Inject constructor(
    private val galleryLottieAnimator: GalleryLottieAnimator
) {

    fun animateSmile(wasSmiled: Boolean) {
        if (wasSmiled) {
            galleryLottieAnimator.startDeleteSmileAnimation()
        } else {
            galleryLottieAnimator.startSmileAnimation()
        }
    }

    fun animateUnsmile(wasUnsmiled: Boolean) {
        if (wasUnsmiled) {
            galleryLottieAnimator.startDeleteUnsmileAnimation()
        } else {
            galleryLottieAnimator.startUnsmileAnimation()
        }
    }
}
