/*
 * Builds the highlight tutorial's animations: a fade of the highlight view to full opacity and a
 * pulse that scales the accents view up by a fifth and back.
 */
package mobi.garlavel.gallery.tutorials.highlight

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateInterpolator

const val TUTORIAL_IN_OUT_DURATION_MILLIS = 200

fun animateShowHighlights(highlightView: View) {
    highlightView.animate()
        .alpha(1f)
        .setInterpolator(AccelerateInterpolator())
        .setDuration(TUTORIAL_IN_OUT_DURATION_MILLIS.toLong())
        .start()
}

private fun applyAccentScale(
    accentsView: View,
    animator: ValueAnimator
) {
    // The cast holds because both animators that call this are built with ofFloat.
    val accentScale = animator.animatedValue as Float
    accentsView.scaleX = accentScale
    accentsView.scaleY = accentScale
}

fun preparedAccentsAnimation(accentsView: View): Animator {
    val accentsScaleUp = ValueAnimator.ofFloat(1f, 1.2f).apply {
        addUpdateListener { applyAccentScale(accentsView, it) }
        duration = TUTORIAL_IN_OUT_DURATION_MILLIS.toLong()
        interpolator = AccelerateInterpolator()
    }

    val accentsScaleDown = ValueAnimator.ofFloat(1.2f, 1f).apply {
        addUpdateListener { applyAccentScale(accentsView, it) }
        startDelay = 800
        duration = TUTORIAL_IN_OUT_DURATION_MILLIS.toLong()
        interpolator = AccelerateInterpolator()
    }

    // Timeline after start: the set waits 200 ms, scales from 1 to 1.2 over 200 ms, waits the down
    // animator's 800 ms delay, then scales back over 200 ms, finishing 1400 ms in. The caller must
    // start the returned set.
    return AnimatorSet().apply {
        startDelay = TUTORIAL_IN_OUT_DURATION_MILLIS.toLong()
        playSequentially(accentsScaleUp, accentsScaleDown)
    }
}
