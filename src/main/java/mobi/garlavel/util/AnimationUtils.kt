/*
 * Builds fade and slide animations for views on the platform ViewPropertyAnimator, and stops or
 * resets them. Each animate method writes the start values straight onto the view, then sets
 * duration, end values and listener on the view's own animator and returns it. That animator
 * starts by itself, so callers can still chain settings on the result before it runs. Durations
 * default to the platform medium animation time. The cancel overloads detach callbacks before
 * cancelling, and the extension functions at the end forward to the object.
 */
package mobi.garlavel.util

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.ImageView

import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorCompat

import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

/**
 * Collection of utility methods for handling animations.
 */

object AnimationUtils {

    /**
     * Setting alpha to from first makes the fade begin there even if the view was mid-animation.
     * View.animate() hands back the same animator for a view, so passing a null listener also
     * drops a listener left by an earlier call.
     */
    @JvmStatic
    @JvmOverloads
    fun animateAlpha(
        view: View,
        from: Float,
        to: Float,
        duration: Int = view.resources.getInteger(android.R.integer.config_mediumAnimTime),
        listener: Animator.AnimatorListener? = null
    ): ViewPropertyAnimator {
        view.alpha = from
        return view.animate()
            .setDuration(duration.toLong())
            .alpha(to)
            .setListener(listener)
    }

    /**
     * With the defaults, the view jumps to alpha 0.1 and fades to 1.0, so it never starts fully
     * transparent.
     */
    @JvmStatic
    @JvmOverloads
    fun animateFadeIn(
        imageView: View,
        duration: Int = imageView.resources.getInteger(android.R.integer.config_mediumAnimTime),
        listener: Animator.AnimatorListener? = null,
        minAlpha: Float = 0.1f,
        maxAlpha: Float = 1.0f
    ): ViewPropertyAnimator {
        imageView.alpha = minAlpha
        return imageView.animate()
            .setDuration(duration.toLong())
            .alpha(maxAlpha)
            .setListener(listener)
    }

    @JvmStatic
    fun animateFadeInJavaCompat(
        imageView: View,
        listener: Animator.AnimatorListener? = null
    ): ViewPropertyAnimator = animateFadeIn(imageView, listener = listener)

    /**
     * Always starts from alpha 1, whatever the view's current alpha is, and ends fully
     * transparent.
     */
    @JvmStatic
    @JvmOverloads
    fun animateFadeOut(
        imageView: View,
        duration: Int = imageView.resources.getInteger(android.R.integer.config_mediumAnimTime),
        listener: Animator.AnimatorListener? = null
    ): ViewPropertyAnimator = animateAlpha(imageView, 1f, 0f, duration, listener)

    /**
     * Same fade from 1 to 0 as animateFadeOut, with the duration fixed to the medium animation
     * time.
     */
    @JvmStatic
    @JvmOverloads
    fun animateFadeOutJavaCompat(
        imageView: View,
        listener: Animator.AnimatorListener? = null
    ): ViewPropertyAnimator = animateAlpha(imageView, 1f, 0f, listener = listener)

    /**
     * Horizontal translation and alpha both start from the given values and animate together over
     * the same duration; the caller picks the alpha range.
     */
    @JvmStatic
    fun animateSlidingFadeOut(
        imageView: View,
        duration: Int,
        listener: Animator.AnimatorListener?,
        startTranslation: Float,
        endTranslation: Float,
        startAlpha: Float,
        endAlpha: Float
    ): ViewPropertyAnimator {
        imageView.translationX = startTranslation
        imageView.alpha = startAlpha
        return imageView.animate()
            .setDuration(duration.toLong())
            .translationX(endTranslation)
            .alpha(endAlpha)
            .setListener(listener)
    }

    /**
     * Moves the view only along Y; alpha and every other property stay as they are.
     */
    @JvmStatic
    fun animateSlidingVertical(
        imageView: View,
        duration: Int,
        listener: Animator.AnimatorListener?,
        startTranslation: Float,
        endTranslation: Float
    ): ViewPropertyAnimator {
        imageView.translationY = startTranslation
        return imageView.animate()
            .setDuration(duration.toLong())
            .translationY(endTranslation)
            .setListener(listener)
    }

    /**
     * Alpha is always forced to 0 and raised to 1 while the view slides from startTranslation to
     * endTranslation.
     */
    @JvmStatic
    fun animateSlidingVerticalFadeIn(
            imageView: View,
            duration: Int,
            listener: Animator.AnimatorListener?,
            startTranslation: Float,
            endTranslation: Float
    ): ViewPropertyAnimator {
        imageView.translationY = startTranslation
        imageView.alpha = 0f
        return imageView.animate()
                .setDuration(duration.toLong())
                .translationY(endTranslation)
                .alpha(1f)
                .setListener(listener)
    }

    @JvmStatic
    @JvmOverloads
    fun animateSlidingVerticalFadeOut(
        imageView: View,
        duration: Int,
        listener: Animator.AnimatorListener?,
        startTranslation: Float,
        endTranslation: Float,
        startAlpha: Float = 1.0f,
        endAlpha: Float = 0.0f
    ): ViewPropertyAnimator {
        imageView.translationY = startTranslation
        imageView.alpha = startAlpha
        return imageView.animate()
            .setDuration(duration.toLong())
            .translationY(endTranslation)
            .alpha(endAlpha)
            .setListener(listener)
    }

    /**
     * A convenience method that properly discontinues the animation.
     *
     * @param animator Animator in progress
     */
    @JvmStatic
    fun cancel(animator: Animator?) {
        // Listeners are removed before cancel(), so they get no cancel or end callback for an
        // animation that was stopped on purpose.
        animator?.let {
            it.removeAllListeners()
            it.cancel()
        }
    }

    /**
     * A ValueAnimator argument resolves to this more specific overload. The cast sends the call on
     * to the Animator overload for listener removal instead of calling this method again.
     */
    @JvmStatic
    fun cancel(animator: ValueAnimator?) {
        animator?.let {
            it.removeAllUpdateListeners()
            cancel(it as Animator)
        }
    }

    /**
     * A convenience method that properly discontinues the animation.
     *
     * @param viewPropertyAnimatorCompat including the compat lib animator
     */
    @Deprecated("")
    @JvmStatic
    fun cancel(viewPropertyAnimatorCompat: ViewPropertyAnimatorCompat?) {
        // Listener and update listener are cleared before cancelling, so neither receives
        // callbacks from the stopped animation.
        viewPropertyAnimatorCompat?.also {
            it.setListener(null)
            it.setUpdateListener(null)
            it.cancel()
        }
    }

    @JvmStatic
    fun cancel(viewPropertyAnimator: ViewPropertyAnimator?) {
        // This overload also clears the end action set through withEndAction, so it is not left
        // attached to the view's shared animator.
        viewPropertyAnimator?.also {
            it.setListener(null)
            it.withEndAction(null)
            it.setUpdateListener(null)
            it.cancel()
        }
    }

    /**
     * Resets all animation applied properties to the [View]
     */
    @JvmStatic
    fun clearViewAnimation(v: View?) {
        // A null view returns without doing anything.
        v ?: return
        v.alpha = 1f
        v.scaleY = 1f
        v.scaleX = 1f
        v.translationY = 0f
        v.translationX = 0f
        v.rotation = 0f
        v.rotationX = 0f
        v.rotationY = 0f
        // The pivot is put back at the centre from the measured size, using integer halving: a
        // width of 101 gives pivotX 50. On a view not yet measured, both pivots become 0.
        v.pivotY = (v.measuredHeight / 2).toFloat()
        v.pivotX = (v.measuredWidth / 2).toFloat()

        // Both the compat animator and the platform animator get their interpolator, listener and
        // start delay cleared before cancel, so the next animation starts from defaults.
        val animate = ViewCompat.animate(v)

        animate
                .setInterpolator(null)
                .setListener(null)
                .setStartDelay(0L)
                .cancel()

        v.animate()
                .setInterpolator(null)
                .setListener(null)
                .setStartDelay(0L)
                .cancel()
    }

    /**
     * setImageDrawable returns Unit; let only orders the calls, so the new drawable is set first
     * and then fades in from alpha 0.1.
     */
    @JvmStatic
    @JvmOverloads
    fun setDrawableWithFadeIn(
        imageView: ImageView,
        drawable: Drawable?,
        duration: Int = imageView.resources
            .getInteger(android.R.integer.config_mediumAnimTime),
        listener: Animator.AnimatorListener? = null
    ): ViewPropertyAnimator =
        imageView.setImageDrawable(drawable)
            .let { animateFadeIn(imageView, duration, listener) }
}

/**
 * Uses the default alpha range of animateFadeIn, 0.1 to 1.0.
 */
fun View.animateFadeIn(
    duration: Int = resources.getInteger(android.R.integer.config_mediumAnimTime),
    listener: Animator.AnimatorListener? = null
): ViewPropertyAnimator = AnimationUtils.animateFadeIn(this, duration, listener)

/**
 * Fades the receiver from alpha 1 to 0 through animateFadeOut.
 */
fun View.animateFadeOut(
    duration: Int = resources.getInteger(android.R.integer.config_mediumAnimTime),
    listener: Animator.AnimatorListener? = null
): ViewPropertyAnimator = AnimationUtils.animateFadeOut(this, duration, listener)
