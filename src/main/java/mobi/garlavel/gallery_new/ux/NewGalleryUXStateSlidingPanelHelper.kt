/*
 * Freezes the gallery UX state controller while the sliding panel is open or moving and unfreezes
 * it when the panel closes, keeping the number of unfreezes equal to the number of freezes.
 */
package mobi.garlavel.gallery_new.ux

import javax.inject.Inject
import mobi.garlavel.gallery.ux.GalleryUXStateController
import mobi.garlavel.gallery_new.slidingpanels.SlidePanelStateListener
import mobi.garlavel.gallery_new.slidingpanels.SlidingState

class NewGalleryUXStateSlidingPanelHelper @Inject constructor(
    private val galleryUXStateController: GalleryUXStateController
) : SlidePanelStateListener {

    /**
     * Counts IN_BETWEEN freezes not yet undone; it is cleared by a CLOSED that follows an OPEN.
     */
    private var inBetweenCount = 0
    private var panelOpened = false

    /**
     * Replaceable hooks; by default they call freeze and unfreeze on the controller.
     */
    var freezeAction: (GalleryUXStateController) -> Unit = { it.freeze() }
    var unfreezeAction: (GalleryUXStateController) -> Unit = { it.unfreeze() }

    override fun onPanelStateChanged(lastState: SlidingState, newState: SlidingState) {
        when (newState) {
            SlidingState.OPEN -> {
                // A repeated OPEN freezes again, so it is counted to be undone on close.
                if (panelOpened) inBetweenCount++
                panelOpened = true
                freezeAction(galleryUXStateController)
            }
            SlidingState.IN_BETWEEN -> {
                freezeAction(galleryUXStateController)
                inBetweenCount++
            }
            SlidingState.CLOSED -> {
                unfreezeAction(galleryUXStateController)

                if (panelOpened) {
                    // One unfreeze plus one per counted freeze balances the cycle: OPEN,
                    // IN_BETWEEN, CLOSED gives two freezes and 1 + 1 unfreezes.
                    repeat(inBetweenCount) { unfreezeAction(galleryUXStateController) }

                    inBetweenCount = 0
                    panelOpened = false
                } else if (inBetweenCount > 0) {
                    inBetweenCount--
                }
            }
            else -> {
                // do nothing
            }
        }
    }
}
