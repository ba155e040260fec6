/*
 * Overlays a tap tutorial on the gallery content view and removes it once any of its three tap
 * targets is pressed. show() inflates the overlay through TapIntroHolder, wires the targets to
 * finishIntro, reports visibility and starts an asynchronous load of the looping Lottie animation.
 * hide() stops the animation and fades the overlay out. Only when the fade ends are callbacks told
 * and the holder unbound by reset(). The shown flag gates late composition loads, while released
 * marks a finished teardown so later hides and stale fade ends do nothing.
 */
package mobi.garlavel.gallery.tutorials.intro

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.widget.Button
import android.widget.ImageView
import androidx.collection.ArraySet
import co.`milavia`.bricks.extras.utils.ViewUtils
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.gallery.GalleryViewProvider
import mobi.garlavel.gallery.OverlayVisibilityCallback
import mobi.garlavel.util.AnimationUtils

class TapIntroViewController @Inject constructor(
    private val provider: GalleryViewProvider,
    private val introManager: IntroManager,
    private val innerEventsTracker: InnerEventsTracker
) : IntroViewController {

    private var shown = false
    /**
     * Set by reset() and cleared by show(). hide() and the fade-end listener skip their work while
     * it is true.
     */
    private var released = false
    private var fadeAnimator: ViewPropertyAnimator? = null
    private var holder: TapIntroHolder? = null

    /**
     * As a set, it notifies a callback registered twice only once per change.
     */
    private val callbacks = ArraySet<OverlayVisibilityCallback>()

    /**
     * Shared by the left, right and end-button views, so any of them ends the intro.
     */
    private val clickListener = View.OnClickListener {
        finishIntro()
    }

    /**
     * IntroManager is told the intro was seen even when hide() returns early.
     */
    private fun finishIntro() {
        hide()
        introManager.onIntroShown()
    }

    /**
     * Runs from the fade-end listener. It drops any animator, unbinds the holder (which clears the
     * click listeners and detaches the layout) and marks the controller released.
     */
    private fun reset() {
        AnimationUtils.cancel(fadeAnimator)
        fadeAnimator = null
        holder?.unbind()
        holder = null
        released = true
    }

    override fun isShown() = shown

    override fun setShown(value: Boolean) {
        shown = value
    }

    /**
     * Each call builds a new holder and inflates a fresh overlay into the content view. released
     * is cleared first so the later hide() is not ignored.
     */
    override fun show(context: Context) {
        released = false
        innerEventsTracker.trackOnboardingEnded("tap_right_side")
        holder = TapIntroHolder(provider.contentView)
        with(holder!!) {
            containerView?.findViewById<ImageView>(R.id.ivLeftIntoTap)!!.setOnClickListener(clickListener)
            containerView?.findViewById<ImageView>(R.id.ivRightIntoTap)!!.setOnClickListener(clickListener)
            containerView?.findViewById<Button>(R.id.btnEndTapIntro)!!.setOnClickListener(clickListener)

            ViewUtils.setViewsVisibility(true, layoutView)
            containerView?.findViewById<LottieAnimationView>(R.id.introTapAnimation)!!.run {
                repeatCount = LottieDrawable.INFINITE
                repeatMode = LottieDrawable.RESTART
            }

            // Sets shown to true before the composition loads, which applyComposition relies on.
            notifyVisibility(true)

            // The load is asynchronous, so the listener may fire after the intro has been hidden.
            LottieCompositionFactory.fromRawRes(context, R.raw.tap_intro).addListener { composition ->
                applyComposition(this, composition)
            }
        }
    }

    private fun applyComposition(holder: TapIntroHolder, composition: LottieComposition) {
        // Drops a composition that arrives after the overlay was reported hidden.
        if (!isShown()) {
            return
        }
        holder.containerView?.findViewById<LottieAnimationView>(R.id.introTapAnimation)!!.setComposition(composition)
        holder.containerView?.findViewById<LottieAnimationView>(R.id.introTapAnimation)!!.playAnimation()
    }

    /**
     * Works only while the overlay is shown and not yet released.
     */
    @Suppress("MagicNumber")
    override fun hide() {
        if (!isShown() || released) {
            return
        }
        holder?.let { viewHolder ->
            viewHolder.containerView?.findViewById<LottieAnimationView>(R.id.introTapAnimation)!!.run {
                // Undoes the infinite repeat set in show() before stopping playback.
                repeatCount = 0
                cancelAnimation()
                clearAnimation()
            }
            fadeAnimator = AnimationUtils.animateFadeOut(viewHolder.layoutView!!,
                listener = object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // A teardown that already ran leaves nothing to hide.
                        if (released) {
                            return
                        }
                        ViewUtils.setViewsVisibility(false, viewHolder.layoutView)
                        // Callbacks learn that the overlay is hidden only after the fade
                        // completes, not when hide() is called.
                        notifyVisibility(false)
                        fadeAnimator = null
                        reset()
                    }
                })
        }
    }

    /**
     * Updates shown and notifies callbacks only on a real change, so repeated calls with the same
     * value stay silent.
     */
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
     * The cast in init throws unless the given view is a ViewGroup. The overlay is inflated and
     * then added to that view.
     */
    private class TapIntroHolder(view: View) : NewBaseControllerViewHolder(view) {
        var layoutView: View? = null
            private set

        init {
            view as ViewGroup
            layoutView = LayoutInflater.from(context).inflate(R.layout.layout_intro_tap, view, false)
            view.addView(layoutView)
        }

        /**
         * Clears the three click listeners before detaching the layout.
         */
        override fun unbind() {
            containerView!!.run {
                findViewById<ImageView>(R.id.ivLeftIntoTap)!!.setOnClickListener(null)
                findViewById<ImageView>(R.id.ivRightIntoTap)!!.setOnClickListener(null)
                findViewById<Button>(R.id.btnEndTapIntro)!!.setOnClickListener(null)
            }
            ViewUtils.removeFromParent(layoutView)
            layoutView = null
            super.unbind()
        }
    }

    companion object
}
