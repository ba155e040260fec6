/*
 * Drives a sliding-up panel from two sources and keeps one sliding state that decides the dim
 * overlay, touch handling and listener notifications. Layout callbacks pass through
 * applyPanelState into applySlidingState. The gallery pager turns an open panel into FADING_AWAY
 * when a horizontal scroll starts, fades it with the page offset, and settles it when scrolling
 * stops. attachInternal hooks the layout and both notifiers and detachInternal unhooks them in
 * reverse order; subclasses supply the panel name and the view holder.
 */
package mobi.garlavel.gallery_new.slidingpanels

import android.os.Bundle
import android.view.View

import androidx.annotation.CallSuper
import androidx.appcompat.widget.GalleryRecyclerView

import com.sothree.slidinguppanel.SlidingUpPanelLayout

import mobi.garlavel.arch.view.commons.BaseViewPresenter
import mobi.garlavel.arch.view.holder.ViewHolder
import mobi.garlavel.gallery.GalleryVerticalSwipesCriterion
import mobi.garlavel.gallery.PageTransformListener
import mobi.garlavel.gallery.PagerScrollListener
import mobi.garlavel.gallery.scroll.PageTransformNotifier
import mobi.garlavel.gallery.scroll.ScrollState
import mobi.garlavel.gallery_new.scroll.NewPagerScrollNotifier
import mobi.garlavel.view.sliding.GalleryScrollableChildViewHelper
import mobi.garlavel.view.sliding.ScrollableParentLayout

import timber.log.Timber

/**
 * Abstract presenter for sliding panels
 */
abstract class SlidePanelPresenter(
    private val pagerScrollNotifier: NewPagerScrollNotifier,
    private val pageTransformNotifier: PageTransformNotifier,
    private val verticalSwipesCriterion: GalleryVerticalSwipesCriterion,
    private val scrollableChildViewHelper: GalleryScrollableChildViewHelper
) :
    BaseViewPresenter<SlidePanelPresenter.SlidePanelViewHolder>() {

    private val panelSlideListener: SlidingUpPanelLayout.PanelSlideListener = PanelSlideHandler()
    private val pagerScrollListener: PagerScrollListener = PagerScrollHandler()
    private val pageTransformListener: PageTransformListener = PageTransformHandler()

    /**
     * Last dim factor applied to the overlay; -1 until the first update.
     */
    private var dimOffset = -1f
    /**
     * Stays UNKNOWN until the layout reports a state or onPanelRestored reads one.
     */
    private var slidingState: SlidingState = SlidingState.UNKNOWN

    /**
     * Only one listener is kept; a new call replaces the previous one.
     */
    private var stateListener: SlidePanelStateListener? = null

    protected abstract val panelName: String

    /**
     * True for both COLLAPSED and HIDDEN layout states, since both map to CLOSED.
     */
    val isCollapsed: Boolean
        get() = slidingState == SlidingState.CLOSED

    val isExpanded: Boolean
        get() = slidingState == SlidingState.OPEN

    /**
     * Acts only while fading away, so page offsets arriving in other states don't change the panel
     * alpha. Panel and dim share the offset: 0.4 gives panel alpha 0.4 and dim alpha 0.24.
     */
    private fun fadeSlideableView(offset: Float) {
        if (slidingState != SlidingState.FADING_AWAY) {
            return
        }
        getViewHolder().slidingUpPanelLayout().getChildAt(SLIDEABLE_VIEW_INDEX).alpha = offset
        updateDimAlpha(offset)
    }

    private fun areVerticalSwipesDisabled(): Boolean {
        return verticalSwipesCriterion.isVerticalSwipesDisabled()
    }

    /**
     * Drag offsets move the dim only while the panel is between states, so slide callbacks during
     * a fade or at rest leave it alone.
     */
    private fun updateDimForDrag(slideOffset: Float) {
        if (slidingState != SlidingState.IN_BETWEEN) {
            return
        }
        updateDimAlpha(slideOffset)
    }

    /**
     * Layout states not listed here map to UNKNOWN.
     */
    private fun toSlidingState(state: SlidingUpPanelLayout.PanelState): SlidingState {
        Timber.tag("SlidePanel").i("$panelName : state changed to $state")
        return when (state) {
            SlidingUpPanelLayout.PanelState.EXPANDED -> SlidingState.OPEN
            SlidingUpPanelLayout.PanelState.COLLAPSED,
            SlidingUpPanelLayout.PanelState.HIDDEN -> SlidingState.CLOSED
            SlidingUpPanelLayout.PanelState.DRAGGING,
            SlidingUpPanelLayout.PanelState.ANCHORED -> SlidingState.IN_BETWEEN
            else -> SlidingState.UNKNOWN
        }
    }

    private fun applyPanelState(state: SlidingUpPanelLayout.PanelState) {
        val slidingState = toSlidingState(state)

        // While fading away, drag or anchor reports from the layout are dropped so they can't
        // cancel the fade; any other state still replaces it.
        if (this.slidingState == SlidingState.FADING_AWAY && slidingState == SlidingState.IN_BETWEEN) {
            return
        }
        applySlidingState(slidingState)
    }

    private fun updateDimAlpha(newDimOffset: Float) {
        if (dimOffset != newDimOffset) {
            dimOffset = newDimOffset
        }
        // The overlay is scaled by DIM_OPACITY: an offset of 1 gives alpha 0.6, 0.5 gives 0.3.
        getViewHolder().dim().alpha = dimOffset * DIM_OPACITY
    }

    private fun applySlidingState(newState: SlidingState) {
        val oldState = slidingState

        // A repeated state causes no view work and no listener call.
        if (oldState == newState) {
            return
        }

        // The field is updated before the branch below so setTouchEnabled sees the new state; in
        // OPEN that lets enabling through even when vertical swipes are disabled.
        slidingState = newState
        when (newState) {
            SlidingState.CLOSED -> {
                getViewHolder().dim().visibility = View.GONE
                // With vertical swipes disabled, a closed panel cannot be dragged open by touch.
                if (areVerticalSwipesDisabled()) {
                    setTouchEnabled(false)
                }
            }
            SlidingState.OPEN -> {
                if (areVerticalSwipesDisabled()) {
                    setTouchEnabled(true)
                }
                updateDimAlpha(1.0f)
                getViewHolder().dim().visibility = View.VISIBLE
            }
            else -> {
                getViewHolder().dim().visibility = View.VISIBLE
            }
        }
        notifyStateChanged(oldState, newState)
    }

    /**
     * Called when a pager scroll stops during a fade. A true argument means the page changed: the
     * panel is made fully visible again and collapsed with no dim. Otherwise the panel returns to
     * alpha 1 and dim 0.6 and the state goes back to OPEN.
     */
    private fun settlePanel(expanded: Boolean) {
        if (expanded) {
            with(getViewHolder()) {
                dim().visibility = View.GONE
                slidingUpPanelLayout().getChildAt(SLIDEABLE_VIEW_INDEX).alpha = 1f
                // Any DRAGGING or ANCHORED report the layout sends meanwhile is ignored by
                // applyPanelState while the state is still FADING_AWAY, so only a settled state
                // ends the fade.
                slidingUpPanelLayout().setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED)
            }
        } else {
            fadeSlideableView(1F)
            applySlidingState(SlidingState.OPEN)
        }
    }

    private fun notifyStateChanged(oldState: SlidingState, newState: SlidingState) {
        stateListener?.onPanelStateChanged(oldState, newState)
    }

    fun collapsePanel() {
        getViewHolder().slidingUpPanelLayout().setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED)
    }

    fun expandPanel() {
        getViewHolder().slidingUpPanelLayout().setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED)
    }

    /**
     * The scroll parent gets the view holder's recycler view as its scroll receiver;
     * detachInternal clears it again with null.
     */
    protected override fun SlidePanelViewHolder.attachInternal(args: Bundle) {
        bindPanelListeners()
        pagerScrollNotifier.registerListener(pagerScrollListener)
        pageTransformNotifier.registerListener(pageTransformListener)
        getViewHolder().scrollableParentLayout().setScrollReceiver(getViewHolder().recyclerView())
    }

    @CallSuper
    protected open fun bindPanelListeners() {
        val panelLayout: SlidingUpPanelLayout = getViewHolder().slidingUpPanelLayout()
        panelLayout.addPanelSlideListener(panelSlideListener)
        panelLayout.setScrollableViewHelper(scrollableChildViewHelper)
        // Tapping the faded area collapses the panel only when it is fully open; taps in other
        // states do nothing.
        panelLayout.setFadeOnClickListener {
            if (isExpanded) {
                collapsePanel()
            }
        }
    }

    protected override fun SlidePanelViewHolder.detachInternal() {
        getViewHolder().scrollableParentLayout().setScrollReceiver(null)
        pageTransformNotifier.unregisterListener(pageTransformListener)
        pagerScrollNotifier.unregisterListener(pagerScrollListener)
        unbindPanelListeners()
    }

    @CallSuper
    protected open fun unbindPanelListeners() {
        getViewHolder().slidingUpPanelLayout().apply {
            setScrollableViewHelper(null)
            setFadeOnClickListener(null)
            removePanelSlideListener(panelSlideListener)
        }
    }

    /**
     * Syncs slidingState and the dim with the state the layout currently holds, by the same path a
     * layout callback takes.
     */
    fun onPanelRestored() {
        val state = getViewHolder().slidingUpPanelLayout().panelState
        applyPanelState(state)
    }

    fun setStateListener(stateListener: SlidePanelStateListener) {
        this.stateListener = stateListener
        // The new listener gets the current state at once, reported as a change from UNKNOWN, so
        // it does not wait for the next transition.
        stateListener.onPanelStateChanged(SlidingState.UNKNOWN, slidingState)
    }

    fun setTouchEnabled(enabled: Boolean) {
        // When vertical swipes are disabled, touch is forced off unless the panel is OPEN;
        // otherwise the requested value passes through.
        if ((slidingState == SlidingState.OPEN) || !areVerticalSwipesDisabled()) {
            getViewHolder().slidingUpPanelLayout().setTouchEnabled(enabled)
        } else {
            getViewHolder().slidingUpPanelLayout().setTouchEnabled(false)
        }
    }

    interface SlidePanelViewHolder : ViewHolder {
        fun dim(): View
        fun recyclerView(): GalleryRecyclerView
        fun scrollableParentLayout(): ScrollableParentLayout
        fun slidingUpPanelLayout(): SlidingUpPanelLayout
    }

    companion object {
        /**
         * Alpha of the dim overlay at a dim offset of 1.
         */
        private const val DIM_OPACITY = 0.6f

        /** The sliding panel layout slides its second child: the panel itself. */
        private const val SLIDEABLE_VIEW_INDEX = 1
    }

    private inner class PagerScrollHandler : PagerScrollListener {
        override fun onScrollStateChanged(scrollState: ScrollState, currentPageIndex: Int, lastScrolledIndex: Int) {
            // Any active scroll tries to start a fade; INACTIVE settles only a panel that is
            // fading.
            if (scrollState == ScrollState.ACTIVE) {
                startFadingAway()
            } else if (scrollState == ScrollState.INACTIVE && slidingState == SlidingState.FADING_AWAY) {
                // The argument is whether the page index differs from the last scrolled index, so
                // a finished scroll to another page collapses the panel.
                settlePanel(currentPageIndex != lastScrolledIndex)
            }
        }

        private fun startFadingAway() {
            // Panels that are closed, in between or unknown are not faded.
            if ((slidingState == SlidingState.OPEN) || (slidingState == SlidingState.FADING_AWAY)) {
                applySlidingState(SlidingState.FADING_AWAY)
            }
        }
    }

    private inner class PageTransformHandler : PageTransformListener {
        override fun onPageScrollOffsetChanged(position: Int, positionOffsetPixels: Float) {
            if (slidingState == SlidingState.FADING_AWAY) {
                // Offset 0 keeps the panel opaque; 0.25 gives panel alpha 0.75 and dim alpha 0.45.
                val offset = 1 - positionOffsetPixels
                fadeSlideableView(offset)
            }
        }
    }

    private inner class PanelSlideHandler : SlidingUpPanelLayout.PanelSlideListener {
        override fun onPanelSlide(panel: View?, slideOffset: Float) {
            updateDimForDrag(slideOffset)
        }

        override fun onPanelStateChanged(
            panel: View?,
            previousState: SlidingUpPanelLayout.PanelState?,
            newState: SlidingUpPanelLayout.PanelState?
        ) {
            // The layout must pass a non-null new state, or the assertion throws here.
            applyPanelState(newState!!)
        }
    }
}
