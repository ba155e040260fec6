/*
 * Holds the boost dialog's views and passes its taps to callbacks set by the owner; a callback
 * left null makes its tap do nothing. The views must be bound before the other methods run, since
 * they read lateinit views. setupSlidingPanel then listens for panel states and opens the panel a
 * step later. A collapsed or hidden panel ends in dismissCallback, so collapsePanel closes the
 * dialog through that same path.
 */
package mobi.garlavel.inapp

import android.view.View
import android.view.animation.Animation
import android.widget.Button
import com.airbnb.lottie.LottieAnimationView
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import mobi.garlavel.arch.view.holder.commons.BaseControllerViewHolder
import mobi.garlavel.view.progress.DelayedProgressBar

/**
 * The views of the boost dialog, bound by BoostContentViewHolder_ViewBinding. The sliding panel
 * closes the dialog once it is collapsed.
 */
class BoostContentViewHolder(view: View) : BaseControllerViewHolder(view) {

    lateinit var btnBoost: Button
    lateinit var slidingPanel: SlidingUpPanelLayout
    lateinit var inappLoader: DelayedProgressBar
    lateinit var boostCompletedAnimationView: LottieAnimationView

    var onBoostClick: (() -> Unit)? = null
    var onEmptySpaceClick: (() -> Unit)? = null
    var dismissCallback: (() -> Unit)? = null

    /**
     * Set only through setLoadingMode, so it matches what the loader and the button show.
     */
    var isLoadingState: Boolean = false
        private set

    /**
     * Back may close the dialog while it loads.
     */
    var isCancellable: Boolean = true

    private val panelSlideListener = object : SlidingUpPanelLayout.PanelSlideListener {
        override fun onPanelSlide(panel: View?, slideOffset: Float) {
            // Do nothing
        }

        override fun onPanelStateChanged(
            panel: View?,
            previousState: SlidingUpPanelLayout.PanelState?,
            newState: SlidingUpPanelLayout.PanelState?
        ) {
            if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED || newState == SlidingUpPanelLayout.PanelState.HIDDEN) {
                dismissCallback?.invoke()
            }
        }
    }

    fun boostClick() {
        onBoostClick?.invoke()
    }

    fun emptySpaceClick() {
        onEmptySpaceClick?.invoke()
    }

    /**
     * Taps on the panel itself must not reach the empty space behind it.
     */
    fun onMainViewClick() {
    }

    /**
     * Without an argument it enters loading. The button turns INVISIBLE rather than GONE so it
     * keeps its place, and is disabled so it cannot be tapped while loading.
     */
    fun setLoadingMode(isLoading: Boolean = true) {
        isLoadingState = isLoading
        inappLoader.visibility = if (isLoading) View.VISIBLE else View.GONE
        btnBoost.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
        btnBoost.isEnabled = !isLoading
    }

    fun setupSlidingPanel() {
        slidingPanel.addPanelSlideListener(panelSlideListener)
        // Expanding is posted to the panel's queue so it runs after the current layout pass, and
        // is skipped if the holder was unbound before then.
        slidingPanel.post {
            if (isBound) {
                slidingPanel.panelState = SlidingUpPanelLayout.PanelState.EXPANDED
            }
        }
    }

    fun collapsePanel() {
        slidingPanel.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
    }

    fun animate(animation: Animation) {
        slidingPanel.startAnimation(animation)
    }

    /**
     * The listener is removed first, so a panel state change after unbinding no longer calls
     * dismissCallback.
     */
    override fun unbind() {
        if (isBound) {
            slidingPanel.removePanelSlideListener(panelSlideListener)
        }
        super.unbind()
    }
}
