/*
 * Pulses a single splash logo background image. attach builds one animator that scales the logo up
 * slightly and fades it in, looping and reversing forever, and adds it to the shared animatorSet.
 * setProgressVisibility toggles that same image and starts or ends the set, and detach cancels it.
 * Unlike the three-circle presenter, there is no stagger and no hold: the keyframes go straight
 * from rest to peak. viewHolder is lateinit, so attach must come first.
 */
package mobi.garlavel.splash.presenter

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import co.`milavia`.bricks.extras.utils.ViewUtils
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.splash.SplashProgressPresenter
import mobi.garlavel.util.AnimationUtils

class KekeSplashPresenter @Inject constructor() : SplashProgressPresenter {

    private lateinit var viewHolder: KekeSplashProgressViewHolder
    private val animatorSet: AnimatorSet = AnimatorSet()

    private fun createLogoAnimator(view: ImageView): Animator {
        val animatorSet = AnimatorSet().apply {
            interpolator = AccelerateDecelerateInterpolator()
            // With reverse repeats, a 400 ms duration makes one grow-and-shrink cycle last 800 ms.
            duration = SINGLE_CIRCLE_ANIMATION_DURATION_MILLIS
        }

        view.scaleX = BOT_SCALE
        // There are only two keyframes, so growth starts at once, from 1.0 to 1.09.
        val scaleXAnimator = ObjectAnimator.ofFloat(view, View.SCALE_X, BOT_SCALE, TOP_SCALE).apply {
            setupAnimator()
        }

        view.scaleY = BOT_SCALE
        val scaleYAnimator = ObjectAnimator.ofFloat(view, View.SCALE_Y, BOT_SCALE, TOP_SCALE).apply {
            setupAnimator()
        }

        // BOT_ALPHA is 0, so the logo starts invisible and fades up to at most 0.3.
        view.alpha = BOT_ALPHA
        val alphaAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, BOT_ALPHA, TOP_ALPHA).apply {
            setupAnimator()
        }

        animatorSet.playTogether(scaleXAnimator, scaleYAnimator, alphaAnimator)
        return animatorSet
    }

    override fun attach(view: View, args: Bundle) {
        val viewHolder = KekeSplashProgressViewHolder(view)
        // !! throws if the layout lacks the logo view.
        val logoView = viewHolder.containerView?.findViewById<ImageView>(R.id.ivSplashLogoBackround)!!
        val logoAnimator = createLogoAnimator(logoView)
        animatorSet.playTogether(logoAnimator)
        this.viewHolder = viewHolder
    }

    override fun detach() {
        AnimationUtils.cancel(animatorSet)
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        // Visibility is set on the animated logo itself, so hiding the progress hides the image
        // too.
        ViewUtils.setViewVisibility(
            viewHolder.containerView?.findViewById<View>(R.id.ivSplashLogoBackround),
            isVisible
        )
        if (isVisible) {
            animatorSet.start()
        } else {
            // Hiding ends the set, whereas detach cancels it.
            animatorSet.end()
        }
    }

    class KekeSplashProgressViewHolder(view: View) : NewBaseControllerViewHolder(view)

    private companion object {

        const val TOP_SCALE: Float = 1.09f
        const val BOT_SCALE: Float = 1.0f
        const val TOP_ALPHA: Float = 0.3f
        const val BOT_ALPHA: Float = 0.0f
        const val SINGLE_CIRCLE_ANIMATION_DURATION_MILLIS: Long = 400L

    }
}
