/*
 * Builds a two-phase cross-fade: the outgoing views fade from opaque to transparent, a
 * state-change callback runs, and then the incoming views fade from transparent to opaque. The
 * starting alphas are set as soon as the animator is built, while the returned AnimatorSet still
 * has to be started by the caller.
 */
package mobi.garlavel.gallery.items.elements.verification.email

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

object EmailVerificationAnimations {

    @JvmStatic
    fun animateStateTransition(
            viewsToFadeOut: Array<View>, viewsToFadeIn: Array<View>, changeState: () -> Unit
    ): Animator {
        // The incoming views are hidden right away, so they stay invisible through the whole
        // fade-out phase.
        for (view in viewsToFadeIn) {
            view.alpha = 0f
        }
        for (view in viewsToFadeOut) {
            view.alpha = 1f
        }
        val fadeOut = ValueAnimator.ofFloat(1f, 0f)
                .setDuration(100L)
                .apply {
                    interpolator = AccelerateDecelerateInterpolator()
                    addUpdateListener { applyFadeOutAlpha(viewsToFadeOut, this) }
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            // The state swap happens only once the outgoing views have reached
                            // alpha 0, so the change is never visible mid-fade.
                            changeState()
                        }
                    })
                }
        val fadeIn = ValueAnimator.ofFloat(0f, 1f)
                .setDuration(100L)
                .apply {
                    interpolator = AccelerateDecelerateInterpolator()
                    addUpdateListener { applyFadeInAlpha(viewsToFadeIn, this) }
                }
        // The phases run sequentially, each lasting 100 ms, so the fade-in starts at 100 ms and
        // the whole transition takes 200 ms.
        return AnimatorSet().apply { playSequentially(fadeOut, fadeIn) }
    }

    private fun applyFadeOutAlpha(viewsToFadeOut: Array<View>, animator: ValueAnimator) {
        // The cast holds because the animator was created with ofFloat.
        val alpha = animator.animatedValue as Float
        for (view in viewsToFadeOut) {
            view.alpha = alpha
        }
    }

    private fun applyFadeInAlpha(viewsToFadeIn: Array<View>, animator: ValueAnimator) {
        val alpha = animator.animatedValue as Float
        for (view in viewsToFadeIn) {
            view.alpha = alpha
        }
    }
}
