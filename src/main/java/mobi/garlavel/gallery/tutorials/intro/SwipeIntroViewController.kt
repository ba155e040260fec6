package mobi.garlavel.gallery.tutorials.intro

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.ViewStub

import co.`milavia`.bricks.extras.utils.ViewUtils

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.gallery.GalleryViewProvider
import mobi.garlavel.gallery.OverlayVisibilityCallback
import mobi.garlavel.gallery.dialog.GalleryDialogsController
import mobi.garlavel.util.AnimationUtils

/**
 * The plain swipe intro: an overlay with the swipe animation over the gallery, closed by the first
 * touch, after which the intro counts as shown.
 */
class SwipeIntroViewController @Inject constructor(
    private val galleryViewProvider: GalleryViewProvider,
    private val introManager: IntroManager,
    private val innerEventsTracker: InnerEventsTracker
) : IntroViewController {

    private var visibilityCallback: OverlayVisibilityCallback? = null
    private var introLayout: View? = null
    private var introAnimator: ViewPropertyAnimator? = null
    private var shown = false

    override fun isShown(): Boolean = shown

    override fun setShown(shown: Boolean) {
        this.shown = shown
    }

    override fun show(context: Context) {
        updateVisibility(true)
        innerEventsTracker.trackOnboardingViewed("swipe_to_smile")
        val layout = introLayout
            ?: galleryViewProvider.contentView!!.findViewById<ViewStub>(R.id.introLayoutStub)!!.inflate()
        introLayout = layout
        ViewUtils.setViewVisibility(layout, true)
        layout.findViewById<LottieAnimationView>(R.id.introSwipeAnimation)!!.run {
            repeatCount = LottieDrawable.INFINITE
            playAnimation()
        }
        // The first touch ends the intro; the event itself is not consumed.
        layout.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                hide()
                introManager.onIntroShown()
            }
            false
        }
    }

    override fun hide() {
        val layout = introLayout
        if (!isShown() || layout == null || introAnimator != null) {
            return
        }
        layout.setOnTouchListener(null)
        layout.findViewById<LottieAnimationView>(R.id.introSwipeAnimation)?.cancelAnimation()
        introAnimator = AnimationUtils.animateFadeOut(layout, listener = object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                introAnimator = null
                ViewUtils.setViewVisibility(layout, false)
                updateVisibility(false)
            }
        })
    }

    override fun addIntroCallback(overlayVisibilityCallback: OverlayVisibilityCallback) {
        // Like the other intros, only the dialogs callback is kept.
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
        if (this.shown != shown) {
            this.shown = shown
            visibilityCallback?.onVisibilityChanged(shown)
        }
    }
}
