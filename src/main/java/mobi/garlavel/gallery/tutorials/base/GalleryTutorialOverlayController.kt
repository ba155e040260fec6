/*
 * Shows one tutorial overlay at a time inside a parent view group: showOverlay asks the factory
 * for a view and presenter by tag, adds the view, freezes the gallery UX state, fades it in and
 * attaches the presenter. hideOverlay detaches the presenter at once and removes the view either
 * immediately or when a fade-out ends, and removeOverlay then unfreezes the UX state. attach must
 * supply the parent first, otherwise the view is never added; detach hides without animation and
 * drops the parent.
 */
package mobi.garlavel.gallery.tutorials.base

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import mobi.garlavel.arch.view.Presenter
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery.ux.GalleryUXStateController
import mobi.garlavel.util.AnimationUtils

@GalleryScope
class GalleryTutorialOverlayController @Inject constructor(
    private val context: Context,
    private val galleryUXStateController: GalleryUXStateController,
    private val factory: SimpleTutorialFactory
) {

    private val hideAnimationListener = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            removeOverlay()
        }
    }

    private fun removeOverlay() {
        // Returns early if the view is already gone, so a fade-out ending after a non-animated
        // removal does not remove or unfreeze twice.
        if (overlayView == null) {
            return
        }
        parentView?.removeView(overlayView)
        overlayView = null

        galleryUXStateController.unfreeze()
    }

    private var presenter: Presenter? = null
    private var overlayView: View? = null
    private var parentView: ViewGroup? = null
    private var tag: String? = null

    private fun attachPresenter(presenter: Presenter?, view: View?, bundle: Bundle) {
        // Ending the previous presenter first lets a null argument simply close the current one.
        this.presenter?.detach()
        this.presenter = presenter
        if (view != null) {
            presenter?.attach(view, bundle)
        }
    }

    fun attach(viewGroup: ViewGroup) {
        parentView = viewGroup
    }

    fun detach() {
        hideOverlay(false)
        AnimationUtils.clearViewAnimation(overlayView)
        parentView = null
    }

    fun hideOverlay(animate: Boolean = true) {
        val view = overlayView ?: return
        if (animate) {
            AnimationUtils.animateFadeOut(view, ANIMATION_DURATION_MILLIS, hideAnimationListener)
        } else {
            removeOverlay()
        }
        // The tag clears right away even while a fade-out is still running, so isShowingOverlay
        // already reports false during the fade.
        tag = null
        attachPresenter(null, null, Bundle.EMPTY)
    }

    fun isShowingOverlay(tag: String): Boolean {
        return this.tag == tag
    }

    fun showOverlay(tag: String, args: Bundle = Bundle.EMPTY) {
        val view = factory.createView(LayoutInflater.from(context), parentView, tag)
        val presenter = factory.createPresenter(tag)

        parentView?.addView(view)
        // Each freeze here is matched by the unfreeze in removeOverlay.
        galleryUXStateController.freeze()

        AnimationUtils.animateFadeIn(view, ANIMATION_DURATION_MILLIS)
        attachPresenter(presenter, view, args)

        overlayView = view
        this.tag = tag
    }

    private companion object {
        const val ANIMATION_DURATION_MILLIS = 150
    }
}
