/*
 * Shows or hides the play-control icon as a shared pause state changes, and flips that state when
 * the user taps. On attach it subscribes to deduplicated pause-state changes and merges clicks
 * from the icon and from the player's video surface; each click only toggles the view model's
 * isPaused, and the icon changes only through the pause-state stream. Pausing sets the play
 * drawable and fades the icon in at once; resuming sets the pause drawable and fades it out after
 * 2000 ms. At most one fade animator is held, and every state change and detach cancels it first.
 */
package mobi.garlavel.studio.v2.editing.presenter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.ViewPropertyAnimator
import android.widget.ImageView
import androidx.core.view.isVisible
import co.`milavia`.bricks.extras.utils.ViewUtils
import com.google.android.exoplayer2.ui.PlayerView
import com.jakewharton.rxbinding3.view.clicks
import dagger.Lazy
import io.reactivex.Observable
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.commons.SimpleViewPresenter
import mobi.garlavel.studio.v2.editing.viewmodel.StudioPauseViewModel
import mobi.garlavel.util.animateFadeIn
import mobi.garlavel.util.animateFadeOut

class StudioPausePresenter @Inject constructor(
    private val studioPauseViewModel: Lazy<StudioPauseViewModel>
) : SimpleViewPresenter(), StudioEditingModePresenter {
    /**
     * Resolved through Dagger's Lazy on each access, so the view model is created on first use
     * rather than at injection.
     */
    private val pauseViewModel: StudioPauseViewModel
        get() = studioPauseViewModel.get()

    /**
     * Running fade, or null when none is running; cancelAnimation is the only place that resets
     * it.
     */
    private var pauseAnimator: ViewPropertyAnimator? = null

    override fun NewBaseControllerViewHolder.attachInternal(args: Bundle) {
        pauseViewModel.pausedStateChanges
            .distinctUntilChanged()
            .subscribe(::onPausedStateChanged)
            .addTo()

        // A PlayerView without a video surface view yields an empty stream, so only icon clicks
        // toggle the state.
        val playControl = containerView!!.findViewById<PlayerView>(R.id.playerVideoContent)!!.videoSurfaceView
            ?.clicks() ?: Observable.empty()
        Observable.merge(containerView!!.findViewById<ImageView>(R.id.ivPlayControl)!!.clicks(), playControl)
            .subscribe(::onPlayControlClicked)
            .addTo()
    }

    private fun onPausedStateChanged(isPaused: Boolean) {
        if (isPaused) {
            setPauseState()
        } else {
            setResumeState()
        }
    }

    private fun onPlayControlClicked(@Suppress("UNUSED_PARAMETER") o: Any) {
        pauseViewModel.isPaused = !pauseViewModel.isPaused
    }

    override fun NewBaseControllerViewHolder.detachInternal() {
        cancelAnimation()
    }

    override fun back(): Boolean {
        return false
    }

    private fun cancelAnimation() {
        pauseAnimator?.apply {
            // The listener is removed before cancelling so that a cancelled fade-out cannot run
            // its end callback and hide the icon after the state has already changed.
            setListener(null)
            cancel()
        }
        pauseAnimator = null
    }

    private fun setPauseState() {
        cancelAnimation()
        val ivPlayControl = getViewHolder().containerView!!.findViewById<ImageView>(R.id.ivPlayControl)!!
        ivPlayControl!!.setImageResource(R.drawable.ic_video_big)

        // An icon that is already visible only swaps its drawable; there is nothing to fade in.
        if (ivPlayControl!!.isVisible) {
            return
        }

        pauseAnimator = ivPlayControl!!.animateFadeIn(listener = object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                // The icon is hidden at this point, so it is made visible when the fade begins or
                // the fade would not show.
                ViewUtils.setViewVisibility(ivPlayControl, true)
            }
        }).setStartDelay(0)
    }

    private fun setResumeState() {
        cancelAnimation()
        val ivPlayControl = getViewHolder().containerView!!.findViewById<ImageView>(R.id.ivPlayControl)!!
        ivPlayControl!!.setImageResource(R.drawable.ic_pause_big)

        // A hidden icon has nothing to fade out.
        if (!ivPlayControl!!.isVisible) {
            return
        }

        // The fade starts 2000 ms later, so the pause icon stays on screen briefly after resuming;
        // pausing again within that window cancels the fade and the icon stays visible.
        pauseAnimator = ivPlayControl!!.animateFadeOut(listener = object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                ViewUtils.setViewVisibility(ivPlayControl, false)
            }
        }).setStartDelay(2000)
    }

    companion object
}
