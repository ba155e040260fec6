/*
 * Overlays a swipe-up tutorial on the gallery content view, which the user dismisses by swiping up
 * over it. show() inflates the overlay through SwipeIntroHolder, attaches SwipeTouchListener,
 * reports visibility and loads the looping Lottie animation asynchronously. applyComposition
 * reveals the content and plays it once loaded. While the finger moves upward, the slogan and
 * animation follow it and fade, and a detected upward swipe calls finishIntro, which runs hide().
 * hide() detaches the touch listener and fades the overlay out. At the end of the fade the views
 * are hidden, invisibility is reported and reset() unbinds the holder.
 */
package mobi.garlavel.gallery.tutorials.intro

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.widget.LinearLayout
import android.widget.TextView
import co.`milavia`.bricks.extras.utils.ViewUtils
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import java.util.concurrent.CopyOnWriteArraySet
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerAnalytic
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.gallery.GalleryViewProvider
import mobi.garlavel.gallery.OverlayVisibilityCallback
import mobi.garlavel.util.AnimationUtils
import mobi.garlavel.view.OnSwipeTouchListener

class VerticalSwipeIntroViewController @Inject constructor(
    private val galleryViewProvider: GalleryViewProvider,
    private val introManager: IntroManager,
    private val innerAnalytic: InnerAnalytic
) : IntroViewController {

    private var shown = false
    private var released = false
    private var fadeAnimator: ViewPropertyAnimator? = null
    private var holder: SwipeIntroHolder? = null

    /**
     * Iteration runs over a snapshot, so a callback may register or unregister others during
     * notifyVisibility without affecting that round.
     */
    private val callbacks = CopyOnWriteArraySet<OverlayVisibilityCallback>()

    /**
     * notifyVisibility(false) does nothing when the fade end has already reported the overlay
     * hidden, so callbacks hear one change.
     */
    private fun reset() {
        notifyVisibility(false)
        AnimationUtils.cancel(fadeAnimator)
        fadeAnimator = null
        holder?.unbind()
        released = true
    }

    /**
     * IntroManager is told the intro was seen even when hide() returns early.
     */
    private fun finishIntro() {
        hide()
        introManager.onIntroShown()
    }

    override fun isShown(): Boolean = shown

    override fun setShown(value: Boolean) {
        shown = value
    }

    /**
     * Clears released first so the fade-end listener of this new overlay is not ignored.
     */
    override fun show(context: Context) {
        released = false
        innerAnalytic.innerEvents().trackOnboardingViewed(EVENT_SWIPE_TO_SMILE)
        holder = SwipeIntroHolder(galleryViewProvider.contentView).apply {
            containerView?.findViewById<TextView>(R.id.tvIntroSlogan)!!.setText(R.string.intro_slogan_top_2)
            // hide() removes this listener again, so no further swipes reach finishIntro.
            layoutView!!.setOnTouchListener(SwipeTouchListener(context))

            ViewUtils.setVisibility(arrayOf<View?>(layoutView), true)

            containerView?.findViewById<LottieAnimationView>(R.id.introAnimation)!!.run {
                repeatCount = LottieDrawable.INFINITE
                repeatMode = LottieDrawable.RESTART
            }

            // Sets shown to true before the composition arrives, which applyComposition requires.
            notifyVisibility(true)

            LottieCompositionFactory.fromRawRes(context, R.raw.intro_swipe_up).addListener { composition ->
                applyComposition(this, composition)
            }
        }
    }

    private fun applyComposition(holder: SwipeIntroHolder, composition: LottieComposition) {
        // Drops a composition that loads after the overlay was reported hidden.
        if (!isShown()) {
            return
        }
        // Reveals the content layout only once the animation is ready to play.
        ViewUtils.setVisibility(arrayOf<View?>(holder.containerView?.findViewById<View>(R.id.introContentLayout)), true)
        holder.containerView?.findViewById<LottieAnimationView>(R.id.introAnimation)!!.setComposition(composition)
        holder.containerView?.findViewById<LottieAnimationView>(R.id.introAnimation)!!.playAnimation()
    }

    @Suppress("MagicNumber")
    override fun hide() {
        if (!isShown()) {
            return
        }

        val viewHolder = holder ?: return
        // Dropping the touch listener first keeps a second swipe during the fade from calling
        // finishIntro again.
        viewHolder.layoutView?.setOnTouchListener(null)

        viewHolder.containerView?.findViewById<LottieAnimationView>(R.id.introAnimation)!!.run {
            repeatCount = 0
            cancelAnimation()
            clearAnimation()
        }

        fadeAnimator = AnimationUtils.animateFadeOut(viewHolder.layoutView!!, listener = object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if (released) {
                    return
                }
                // Hides both the overlay root and its content layout before callbacks are told.
                ViewUtils.setVisibility(arrayOf(viewHolder.layoutView, viewHolder.containerView?.findViewById<View>(R.id.introContentLayout)), false)
                notifyVisibility(false)
                fadeAnimator = null
                reset()
            }
        })
    }

    private fun notifyVisibility(visible: Boolean) {
        if (isShown() != visible) {
            setShown(visible)
            callbacks.forEach { it?.onVisibilityChanged(visible) }
        }
    }

    override fun addIntroCallback(overlayVisibilityCallback: OverlayVisibilityCallback) {
        callbacks.add(overlayVisibilityCallback)
    }

    override fun removeIntroCallback(overlayVisibilityCallback: OverlayVisibilityCallback) {
        callbacks.remove(overlayVisibilityCallback)
    }

    /**
     * An inner class, so it can reach holder and finishIntro of the enclosing controller.
     */
    private inner class SwipeTouchListener(context: Context) : OnSwipeTouchListener(context) {
        private var startY = 0f
        private var sloganHeight = 0
        private var swipedUp = false

        /**
         * Flags the swipe so the ACTION_UP snap-back is skipped, then ends the intro.
         */
        override fun onSwipeTop(): Boolean {
            swipedUp = true
            finishIntro()
            return false
        }

        private fun animateTo(view: View, alpha: Float, translationY: Float) {
            // A zero duration applies the alpha and offset at once through the view's property
            // animator.
            view.animate().translationY(translationY).alpha(alpha).setDuration(0).start()
        }

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            // super.onTouch runs first. If the base listener reports an upward swipe for this
            // event through onSwipeTop, swipedUp is already set when the ACTION_UP branch checks
            // it.
            val result = super.onTouch(v, event)

            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    swipedUp = false
                    // Records the drag origin and the slogan height that scales the fade during
                    // ACTION_MOVE.
                    startY = event.rawY
                    sloganHeight = holder!!.containerView?.findViewById<LinearLayout>(R.id.introSloganLayout)!!.height
                }
                MotionEvent.ACTION_MOVE -> {
                    // Dragging upwards fades the slogan and animation out proportionally to the slogan height
                    val deltaY = (event.rawY - startY)
                    // Example: with sloganHeight 200, a finger 50 px up gives deltaY -50, alpha
                    // 0.75 and translationY -50. A downward move of 30 gives alpha 1 and
                    // translationY 0.
                    var percentage = 1f + ((deltaY / sloganHeight).takeIf { deltaY < 0f } ?: 0f)
                    val translationY = deltaY.coerceAtMost(0f)

                    holder?.run {
                        animateTo(containerView?.findViewById<View>(R.id.introSloganLayout)!!, percentage, translationY)
                        animateTo(containerView?.findViewById<View>(R.id.introAnimation)!!, percentage, translationY)
                    } ?: return result
                }
                // Without a detected swipe, the slogan and animation return to full opacity and
                // their original position.
                MotionEvent.ACTION_UP -> {
                    if (!swipedUp) {
                        holder?.run {
                            animateTo(containerView?.findViewById<View>(R.id.introSloganLayout)!!, 1f, 0f)
                            animateTo(containerView?.findViewById<View>(R.id.introAnimation)!!, 1f, 0f)
                        } ?: return result
                    }
                }
            }
            return result
        }
    }

    private class SwipeIntroHolder(view: View) : NewBaseControllerViewHolder(view) {
        var layoutView: View? = null
            private set

        init {
            // The cast throws unless the content view is a ViewGroup.
            view as ViewGroup
            layoutView = LayoutInflater.from(context).inflate(R.layout.layout_intro, view, false)
            view.addView(layoutView)
        }

        /**
         * Detaches the inflated overlay from the content view and clears the reference before the
         * base unbind.
         */
        override fun unbind() {
            ViewUtils.removeFromParent(layoutView)
            layoutView = null
            super.unbind()
        }
    }

    companion object {
        /**
         * Label passed to the analytics tracker when the swipe intro is shown.
         */
        const val EVENT_SWIPE_TO_SMILE = "swipe_to_smile"
    }
}
