/*
 * Wraps the bottom sheet view and forwards only the panel's COLLAPSED state to slidingCollapsed.
 * The listener is registered on construction and removed in unbind. The view must contain a
 * slidingLayout, or the !! throws.
 */
package mobi.garlavel.fragment.bottomsheet

import android.view.View
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import mobi.garlavel.R
import mobi.garlavel.arch.view.holder.commons.BaseControllerViewHolder

class BaseBottomSheetViewHolder(view: View) : BaseControllerViewHolder(view) {
    private val panelSlideListener = object : SlidingUpPanelLayout.PanelSlideListener {
        override fun onPanelSlide(panel: View?, slideOffset: Float) {
            // Do nothing
        }

        override fun onPanelStateChanged(
            panel: View?,
            previousState: SlidingUpPanelLayout.PanelState?,
            newState: SlidingUpPanelLayout.PanelState?
        ) {
            // Other states, including EXPANDED, are ignored, so both collapse() from the presenter
            // and a user drag end up here.
            if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                slidingCollapsed?.invoke()
            }
        }
    }

    var slidingCollapsed: (() -> Unit)? = null

    init {
        containerView?.findViewById<SlidingUpPanelLayout>(R.id.slidingLayout)!!.addPanelSlideListener(panelSlideListener)
    }

    override fun unbind() {
        containerView?.findViewById<SlidingUpPanelLayout>(R.id.slidingLayout)!!.removePanelSlideListener(panelSlideListener)
        super.unbind()
    }
}
