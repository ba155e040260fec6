/*
 * Animates the bottom panel between an overlayed state and its normal state.
 * bindBottomPanelOverlay empties the shared AnimationsManager, then queues 500 ms alpha
 * animations. In overlay mode, the background is shown and every icon, counter and activity view
 * goes to full opacity. Otherwise, the background fades out and is hidden, smile and unsmile go to
 * 1 or 0.6 by their state, and the rest dim to 0.6. initOverlay sets the normal resting state at
 * once, with no animation.
 */
package mobi.garlavel.gallery_new.bottom.binders

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import co.`milavia`.bricks.extras.animation.AnimationsManager
import javax.inject.Inject
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery_new.bottom.viewholder.BottomPanelViewHolder
import mobi.garlavel.util.AnimationUtils

@GalleryScope
class GalleryBottomPanelOverlayBinder @Inject constructor() {

    /**
     * Skips views already at the target alpha, so rebinding with an unchanged state queues no
     * animation for them.
     */
    private fun addAlphaAnimation(manager: AnimationsManager, alpha: Float, view: View) {
        if (view.alpha != alpha) {
            manager.add(AnimationUtils.animateAlpha(view, view.alpha, alpha, 500))
        }
    }

    private fun addAlphaAnimations(manager: AnimationsManager, alpha: Float, vararg views: View) {
        for (view in views) {
            addAlphaAnimation(manager, alpha, view)
        }
    }

    /**
     * A view that is already GONE gets no fade. Otherwise it becomes GONE only when the fade ends,
     * so it stays visible while fading.
     */
    private fun addFadeOutAnimation(manager: AnimationsManager, view: View) {
        if (view.visibility != View.GONE) {
            manager.add(AnimationUtils.animateFadeOut(view, 500, object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    view.visibility = View.GONE
                }
            }))
        }
    }

    fun bindBottomPanelOverlay(
        viewsProvider: BottomPanelViewHolder,
        animationsManager: AnimationsManager,
        overlayed: Boolean,
        isSmiled: Boolean,
        isUnsmiled: Boolean
    ) {
        // Empties the manager before queueing, so it holds only the animations for this call's
        // targets.
        animationsManager.clear()
        if (overlayed) {
            // The background is optional. It is made VISIBLE before its alpha animation is queued,
            // so the fade-in can be seen.
            viewsProvider.bottomPanelBackground()?.run {
                visibility = View.VISIBLE
                addAlphaAnimations(animationsManager, 1.0f, this)
            }
            addAlphaAnimations(
                animationsManager, 1.0f,
                viewsProvider.smileImage(),
                viewsProvider.smileCounter(),
                viewsProvider.unsmileImage(),
                viewsProvider.commentsImage(),
                viewsProvider.commentsCounter(),
                viewsProvider.activityImage(),
                viewsProvider.activityText()
            )
        } else {
            viewsProvider.bottomPanelBackground()?.let { addFadeOutAnimation(animationsManager, it) }
            // Example: smiled but not unsmiled gives the smile image and counter 1f and the
            // unsmile image 0.6f.
            val unsmileAlpha = if (isUnsmiled) 1f else 0.6f
            addAlphaAnimations(
                animationsManager, if (isSmiled) 1f else 0.6f,
                viewsProvider.smileImage(),
                viewsProvider.smileCounter()
            )
            addAlphaAnimation(animationsManager, unsmileAlpha, viewsProvider.unsmileImage())
            addAlphaAnimations(
                animationsManager, 0.6f,
                viewsProvider.commentsImage(),
                viewsProvider.commentsCounter(),
                viewsProvider.activityImage(),
                viewsProvider.activityText()
            )
        }
    }

    /**
     * Matches the end state of the non-overlay branch with nothing smiled or unsmiled, applied
     * directly without animation.
     */
    fun initOverlay(viewsProvider: BottomPanelViewHolder) {
        viewsProvider.bottomPanelBackground()?.run {
            visibility = View.GONE
        }
        viewsProvider.smileImage().alpha = 0.6f
        viewsProvider.smileCounter().alpha = 0.6f
        viewsProvider.unsmileImage().alpha = 0.6f
        viewsProvider.commentsImage().alpha = 0.6f
        viewsProvider.commentsCounter().alpha = 0.6f
        viewsProvider.activityImage().alpha = 0.6f
        viewsProvider.activityText().alpha = 0.6f
    }
}
