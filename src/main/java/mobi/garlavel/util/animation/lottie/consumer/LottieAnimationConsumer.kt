/*
 * Lists the view-like calls an overlay animator needs, so that it can drive playback without
 * depending on LottieAnimationView directly.
 */
package mobi.garlavel.util.animation.lottie.consumer

import android.animation.Animator
import com.airbnb.lottie.LottieComposition

/**
 * What plays the animations of a LottieOverlayAnimator.
 */
interface LottieAnimationConsumer {

    fun addAnimatorListener(listener: Animator.AnimatorListener)

    /**
     * Takes View visibility constants.
     */
    fun setVisibility(visibility: Int)

    fun setComposition(composition: LottieComposition)

    fun playAnimation()

    fun pauseAnimation()

    fun resumeAnimation()

    fun cancelAnimation()
}
