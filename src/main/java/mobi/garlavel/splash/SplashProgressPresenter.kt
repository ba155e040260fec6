/*
 * Contract for splash progress indicators, with a shared helper that makes an animator loop
 * forever, reversing direction on each repeat.
 */
package mobi.garlavel.splash

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import mobi.garlavel.arch.view.Presenter

interface SplashProgressPresenter : Presenter {

    fun setProgressVisibility(isVisible: Boolean)

    fun ObjectAnimator.setupAnimator() {
        repeatCount = ValueAnimator.INFINITE
        repeatMode = ValueAnimator.REVERSE
    }
}
