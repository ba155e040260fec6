/*
 * Animates three progress circles that pulse in a staggered wave. attach builds one animator per
 * circle, which scales and fades it in an endlessly reversing loop, and gathers them in the shared
 * animatorSet. setProgressVisibility shows or hides the circle group and starts or ends that set,
 * and detach cancels it. attach must run before setProgressVisibility, because viewHolder is
 * lateinit.
 */
package mobi.garlavel.splash.presenter

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import co.`milavia`.bricks.extras.utils.ViewUtils
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.splash.SplashProgressPresenter
import mobi.garlavel.util.AnimationUtils

class DefaultSplashProgressPresenter @Inject constructor() : SplashProgressPresenter {

    private lateinit var viewHolder: SplashProgressViewHolder
    private val animatorSet: AnimatorSet = AnimatorSet()

    private fun createCircleAnimator(view: ImageView, delayFactor: Int): Animator {
        val animatorSet = AnimatorSet().apply {
            interpolator = AccelerateInterpolator()
            duration = SINGLE_CIRCLE_ANIMATION_DURATION_MILLIS
            // Staggers circles by a third of the duration using integer math: index 0 starts at
            // once, 1 after 133 ms, 2 after 266 ms.
            startDelay = delayFactor * SINGLE_CIRCLE_ANIMATION_DURATION_MILLIS / 3
        }

        // Setting the start value first keeps the view at rest before the animation begins.
        view.scaleX = BOT_SCALE
        // Three keyframes sit at fractions 0, 0.5 and 1, so the circle holds BOT_SCALE for half
        // the cycle before growing to TOP_SCALE.
        val scaleXAnimator = ObjectAnimator.ofFloat(view, View.SCALE_X, BOT_SCALE, BOT_SCALE, TOP_SCALE).apply {
            setupAnimator()
        }

        view.scaleY = BOT_SCALE
        val scaleYAnimator = ObjectAnimator.ofFloat(view, View.SCALE_Y, BOT_SCALE, BOT_SCALE, TOP_SCALE).apply {
            setupAnimator()
        }

        view.alpha = BOT_ALPHA
        val alphaAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, BOT_ALPHA, BOT_ALPHA, TOP_ALPHA).apply {
            setupAnimator()
        }

        // The set's 400 ms duration overrides each child's, so one grow or shrink pass takes 400
        // ms and a full cycle takes 800 ms.
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator, alphaAnimator)
        return animatorSet
    }

    override fun attach(view: View, args: Bundle) {
        val viewHolder = SplashProgressViewHolder(view)

        val circles = listOf(
            viewHolder.containerView?.findViewById<ImageView>(R.id.splashProgress1),
            viewHolder.containerView?.findViewById<ImageView>(R.id.splashProgress2),
            viewHolder.containerView?.findViewById<ImageView>(R.id.splashProgress3)
        )

        val animations = ArrayList<Animator>(circles.size)

        // The index sets the stagger delay, and !! throws if a circle id is missing from the
        // layout.
        circles.forEachIndexed { index, progressImage ->
            animations.add(createCircleAnimator(progressImage!!, index))
        }
        animatorSet.playTogether(animations)
        // The holder is stored only after all animators are built, and setProgressVisibility reads
        // it.
        this.viewHolder = viewHolder
    }

    override fun detach() {
        AnimationUtils.cancel(animatorSet)
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        ViewUtils.setViewVisibility(
            viewHolder.containerView?.findViewById<View>(R.id.splashProgressGroup),
            isVisible
        )
        if (isVisible) {
            animatorSet.start()
        } else {
            // Hiding ends the set, whereas detach cancels it.
            animatorSet.end()
        }
    }

    class SplashProgressViewHolder(view: View) : NewBaseControllerViewHolder(view)

    private companion object {

        const val TOP_SCALE: Float = 1.5f
        const val BOT_SCALE: Float = 1.0f
        const val TOP_ALPHA: Float = 0.4f
        const val BOT_ALPHA: Float = 0.3f
        const val SINGLE_CIRCLE_ANIMATION_DURATION_MILLIS: Long = 400L

    }
}
