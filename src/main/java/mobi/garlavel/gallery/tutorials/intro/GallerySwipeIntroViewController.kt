/*
 * Runs the swipe-to-smile onboarding overlay on top of the gallery content view. show inflates or
 * reuses the intro layout and starts a main-thread timer. While the gallery is not frozen, the
 * timer scrolls the gallery list and plays a Lottie animation one second later. A touch-down on
 * the overlay finishes the intro. hide fades the layout out, and then destroy resets the state and
 * drops the holder and callback. Changes to the shown state go to a stored dialogs visibility
 * callback. A gallery-state listener keeps frozen in sync, and frozen gates both the timer and
 * finishing.
 */
package mobi.garlavel.gallery.tutorials.intro

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Typeface
import android.view.MotionEvent
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.ViewStub
import android.widget.TextView

import androidx.appcompat.widget.GalleryRecyclerView

import co.`milavia`.bricks.extras.utils.ViewUtils
import co.`milavia`.bricks.utils.addToDisposable

import com.airbnb.lottie.LottieAnimationView
import com.jakewharton.rxbinding3.view.touches
import com.tuyenmonkey.textdecorator.TextDecorator

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.gallery.GalleryViewProvider
import mobi.garlavel.gallery.OverlayVisibilityCallback
import mobi.garlavel.gallery.dialog.GalleryDialogsController
import mobi.garlavel.gallery.ux.GalleryUXStateController
import mobi.garlavel.util.AnimationUtils

class GallerySwipeIntroViewController @Inject constructor(
        private val galleryViewProvider: GalleryViewProvider,
        private val introManager: IntroManager,
        private val innerEventsTracker: InnerEventsTracker,
        private val galleryUXStateController: GalleryUXStateController) : IntroViewController {

    /**
     * Only a DialogsOverlayVisibilityCallback is kept here; removeIntroCallback or destroy clears
     * it.
     */
    private var visibilityCallback: OverlayVisibilityCallback? = null
    private var introViewHolder: ViewHolder? = null

    private var introAnimator: ViewPropertyAnimator? = null

    /**
     * Set by destroy and cleared by show. While it is set, hide does nothing and a pending
     * fade-out end listener returns early.
     */
    private var destroyed = false
    private var shown = false
    /**
     * Mirrors galleryUXStateController.isFrozen(). It stays false until the first state change
     * reaches the listener in init.
     */
    private var frozen = false

    init {
        galleryUXStateController.addOnGalleryStateChangedListener(object : GalleryUXStateController.OnGalleryStateChangedListener {
            override fun onGalleryStateChanged() {
                frozen = galleryUXStateController.isFrozen()
            }
        })
    }

    /**
     * Holds the timer and touch subscriptions made in show. hide clears them before fading, so no
     * scroll or animation starts during the fade-out.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun isShown(): Boolean {
        return shown
    }

    override fun setShown(shown: Boolean) {
        this.shown = shown
    }

    override fun hide() {
        if (isShown() && !destroyed) {
            compositeDisposable.clear()
            introViewHolder?.let { introViewHolder ->
                introViewHolder.stopAnimation()
                // The animator is stored so that destroy can cancel it.
                introAnimator = AnimationUtils.animateFadeOut(introViewHolder.introLayout, listener = object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        if (destroyed) {
                            return
                        }
                        // Reports hidden before destroy clears visibilityCallback. destroy uses
                        // setShown, which never notifies anyone.
                        updateVisibility(false)
                        ViewUtils.setViewVisibility(introViewHolder.introLayout, false)
                        introAnimator = null
                        destroy()
                    }
                })
            }
        }
    }

    private fun destroy() {
        destroyed = true
        setShown(false)
        AnimationUtils.cancel(introAnimator)
        introAnimator = null
        introViewHolder?.unbind()
        introViewHolder = null
        visibilityCallback = null
    }

    override fun show(context: Context) {
        // Clearing destroyed lets hide work again after an earlier teardown.
        destroyed = false
        updateVisibility(true)
        innerEventsTracker.trackOnboardingViewed("swipe_to_smile")
        val introViewHolder = ViewHolder(galleryViewProvider.contentView)
        // The timer ticks at once and then every 1500 ms, and ticks are dropped while frozen. Each
        // tick that passes scrolls at once and plays the animation 1000 ms later. For example,
        // scrolls happen at 0, 1500 and 3000 ms, and animations at 1000, 2500 and 4000 ms.
        Observable.interval(0, INTERVAL, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .filter { !frozen }
                .doOnNext { introViewHolder.scrollPreview() }
                .delay(END_ANIMATION_DELAY, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe { introViewHolder.playAnimation() }
                .addToDisposable(compositeDisposable)
        // The lambda decides whether the touch is handled. Returning false leaves every event
        // unconsumed, and finishIntro runs as a side effect on ACTION_DOWN. The touch listener is
        // only installed once this is subscribed.
        introViewHolder.introLayout.touches { motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                finishIntro()
            }
            false
        }.subscribe().addToDisposable(compositeDisposable)
        // This is assigned last, so a hide before this point has no holder to fade.
        this.introViewHolder = introViewHolder
    }

    private fun finishIntro() {
        // While frozen, a touch neither dismisses the overlay nor records the intro as shown.
        if (!frozen) {
            hide()
            introManager.onIntroShown()
        }
    }

    override fun addIntroCallback(overlayVisibilityCallback: OverlayVisibilityCallback) {
        if (overlayVisibilityCallback is GalleryDialogsController.DialogsOverlayVisibilityCallback) {
            visibilityCallback = overlayVisibilityCallback
        }
    }

    override fun removeIntroCallback(overlayVisibilityCallback: OverlayVisibilityCallback) {
        if (overlayVisibilityCallback is GalleryDialogsController.DialogsOverlayVisibilityCallback) {
            visibilityCallback = null
        }
    }

    private fun updateVisibility(shown: Boolean) {
        // Only real changes are reported. If setShown(true) was called earlier, the
        // updateVisibility(true) in show sends nothing.
        if (this.shown != shown) {
            this.shown = shown
            visibilityCallback?.onVisibilityChanged(shown)
        }
    }

    private class ViewHolder(view: View) : NewBaseControllerViewHolder(view) {

        /**
         * The ViewStub inflates on first use. The inflated view is cached as a tag on the
         * container under the stub id, so later holders on the same container reuse it instead of
         * looking up the stub again.
         */
        val introLayout: View = (containerView!!.getTag(R.id.introLayoutStub) as View?)
                ?: containerView!!.findViewById<ViewStub>(R.id.introLayoutStub)!!.inflate()
                        .also { containerView!!.setTag(R.id.introLayoutStub, it) }

        private val introAnimation: LottieAnimationView = introLayout.findViewById(R.id.introSwipeAnimation)!!


        init {
            // A reused layout was left faded out and hidden by the previous hide, so its alpha and
            // visibility are restored here.
            introLayout.alpha = 1f
            ViewUtils.setViewVisibility(introLayout, true)
            val sloganTextView = containerView!!.findViewById<TextView>(R.id.tvIntroSlogan)
            val description = context.getString(R.string.intro_swipe_slogan)

            TextDecorator.decorate(sloganTextView, description)
                    .apply {
                        // Bolds the slogan from its start up to the first newline.
                        setTextStyle(Typeface.BOLD, 0, description.indexOf('\n'))
                    }
                    .build()
        }

        /**
         * Returns false when the recycler view or its adapter is missing, or when the adapter is
         * empty.
         */
        private fun hasItems(): Boolean {
            return containerView!!.findViewById<GalleryRecyclerView>(R.id.recycler_view)
                    ?.adapter?.let { adapter -> adapter.itemCount > 0 } ?: false
        }

        fun stopAnimation() {
            introAnimation.cancelAnimation()
            introAnimation.clearAnimation()
        }

        fun playAnimation() {
            introAnimation.playAnimation()
        }

        fun scrollPreview() {
            if (hasItems()) {
                // Scrolls 200 px to the right and not at all vertically, showing that items can be
                // swiped.
                containerView!!.findViewById<GalleryRecyclerView>(R.id.recycler_view)
                        ?.smoothScrollBy(SMOOTH_SCROLL_DX, SMOOTH_SCROLL_DY)
            }
        }

    }

    /**
     * Timer values are in milliseconds, and scroll offsets are in pixels.
     */
    companion object {
        private const val INTERVAL = 1500L
        private const val END_ANIMATION_DELAY = 1000L

        private const val SMOOTH_SCROLL_DX = 200
        private const val SMOOTH_SCROLL_DY = 0
    }
}
