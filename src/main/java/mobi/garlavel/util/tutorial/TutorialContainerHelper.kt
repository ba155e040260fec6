package mobi.garlavel.util.tutorial

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import mobi.garlavel.R
import mobi.garlavel.util.AnimationUtils

object TutorialContainerHelper {

    const val DEFAULT_ANIMATION_DURATION_MILLIS = 300

    /**
     * Hide shadow with animation
     *
     * @param view to get TutorialContainer from
     * @param animationDuration animation duration in millis
     * @param hideAction Custom action after hidden animation complete
     */
    fun hideShadow(
        view: View,
        animationDuration: Int = DEFAULT_ANIMATION_DURATION_MILLIS,
        hideAction: () -> Unit = {}
    ) {
        val container = view.findViewById<ConstraintLayout>(R.id.tutorialHintsContainer)!!
        val alphaListener = object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                // Forces the container visible so the fade-out is seen even if it was gone when
                // this was called.
                container.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {
                container.visibility = View.GONE
                // Hint views are removed only after the fade ends, so the next show starts with an
                // empty container.
                view.findViewById<ConstraintLayout>(R.id.tutorialHintsContainer)!!.removeAllViews()

                hideAction()
            }
        }
        AnimationUtils.animateAlpha(container, 1f, 0f, animationDuration, alphaListener)
        // Cleared right away, not at animation end, so touches are no longer handled while the
        // shadow fades.
        view.findViewById<ConstraintLayout>(R.id.tutorialHintsContainer)!!.setOnTouchListener(null)
    }

    /**
     * Show shadow with animation
     *
     * @param view to get TutorialContainer from
     * @param animationDuration animation duration in millis
     */
    fun showShadow(view: View, animationDuration: Int = DEFAULT_ANIMATION_DURATION_MILLIS) {
        val container = view.findViewById<ConstraintLayout>(R.id.tutorialHintsContainer)!!
        // Must be visible before the fade-in starts, or the alpha change would not show.
        container.visibility = View.VISIBLE
        AnimationUtils.animateAlpha(container, 0f, 1f, animationDuration)
    }
}
