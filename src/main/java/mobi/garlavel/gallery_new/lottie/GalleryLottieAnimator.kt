/*
 * Contract for the gallery's overlay animations: one start method for each named action, plus
 * generic start and cancel methods that take a LottieAnimation.
 */
package mobi.garlavel.gallery_new.lottie

import mobi.garlavel.util.animation.lottie.LottieAnimation

/**
 * Plays the gallery's overlay animations (smile, unsmile, republish, pin, upload...).
 */
interface GalleryLottieAnimator {

    fun startDeleteSmileAnimation()

    fun startDeleteUnsmileAnimation()

    fun startSentAnimation()

    fun startUnpinAnimation()

    fun startUploadAnimation()

    fun startPinAnimation()

    fun startRepublishAnimation()

    fun startSmileAnimation()

    fun startUnrepublishAnimation()

    fun startUnsmileAnimation()

    /**
     * Takes the animation itself instead of a fixed action, so callers can play ones that have no
     * named method.
     */
    fun startAnimation(animation: LottieAnimation)

    fun cancelAnimation(animation: LottieAnimation)

    fun stopCurrentAnimation()
}
