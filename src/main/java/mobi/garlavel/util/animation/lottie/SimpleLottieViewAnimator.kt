/*
 * Drives one LottieAnimationView. startAnimation drops any pending load and running animation,
 * then asks DefaultLottieParser for the composition. The success listener shows the view and plays
 * the composition, while the failure listener and the view's animator listener hide it. Both
 * listeners clear compositionTask when they fire.
 */
package mobi.garlavel.util.animation.lottie

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieTask

/**
 * Plays one animation at a time in a view: the view is shown while the animation plays and hidden
 * when it ends or is cancelled. A new animation replaces the one playing.
 */
class SimpleLottieViewAnimator(private val view: LottieAnimationView) {

    /**
     * Non-null only while a load is pending; it is kept so the load's listeners can be detached.
     */
    private var compositionTask: LottieTask<LottieComposition?>? = null

    private val compositionListener = LottieListener<LottieComposition?> { composition ->
        compositionTask = null
        // A null composition leaves the view as it was.
        if (composition != null) {
            view.visibility = View.VISIBLE
            view.setComposition(composition)
            view.playAnimation()
        }
    }

    private val failureListener = LottieListener<Throwable?> {
        compositionTask = null
        view.visibility = View.INVISIBLE
    }

    init {
        view.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationCancel(animation: Animator) {
                view.visibility = View.INVISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {
                view.visibility = View.INVISIBLE
            }
        })
    }

    fun startAnimation(animation: LottieAnimation) {
        // Detaching the earlier load's listeners first stops a slower earlier load from replacing
        // this animation when it finishes later.
        cancelCompositionLoad()
        view.cancelAnimation()
        compositionTask = DefaultLottieParser.parseAnimation(view.context, animation.animationRes, compositionListener, failureListener)
    }

    fun destroy() {
        cancelCompositionLoad()
        view.cancelAnimation()
        // This also removes the hiding listener added in init, so an animation started after
        // destroy would not hide the view when it ends.
        view.removeAllAnimatorListeners()
    }

    private fun cancelCompositionLoad() {
        compositionTask?.removeListener(compositionListener)
        compositionTask?.removeFailureListener(failureListener)
        compositionTask = null
    }
}
