/*
 * Implements LottieAnimationConsumer by passing each call unchanged to the wrapped
 * LottieAnimationView, so all playback state lives in the view.
 */
package mobi.garlavel.util.animation.lottie.consumer

import android.animation.Animator
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition

/**
 * Plays the animations in a LottieAnimationView.
 */
class ViewLottieAnimationConsumer(private val view: LottieAnimationView) : LottieAnimationConsumer {

    override fun addAnimatorListener(listener: Animator.AnimatorListener) {
        // Listeners stay on the view, since the interface offers no call to remove them.
        view.addAnimatorListener(listener)
    }

    override fun setVisibility(visibility: Int) {
        // The value goes straight to View.visibility, so it must be one of View's visibility
        // constants.
        view.visibility = visibility
    }

    override fun setComposition(composition: LottieComposition) {
        view.setComposition(composition)
    }

    override fun playAnimation() {
        view.playAnimation()
    }

    override fun pauseAnimation() {
        view.pauseAnimation()
    }

    override fun resumeAnimation() {
        view.resumeAnimation()
    }

    override fun cancelAnimation() {
        view.cancelAnimation()
    }
}
