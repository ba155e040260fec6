/*
 * Turns sliding-panel state changes into freezes and unfreezes on the gallery controller. It
 * counts the extra freezes it issues so that a later CLOSED can release them. Both the freeze and
 * unfreeze actions can be swapped by callers.
 */
package mobi.garlavel.gallery.ux

import javax.inject.Inject

import mobi.garlavel.gallery.SlidePanelHelper

class GalleryUXStateSlidingPanelHelper @Inject constructor(
        private val galleryUXStateController: GalleryUXStateController
) : SlidePanelHelper.SlidePanelStateListener {

    var freezeAction: (GalleryUXStateController) -> Unit = { it.freeze() }
    var unfreezeAction: (GalleryUXStateController) -> Unit = { it.unfreeze() }
    private var freezePending = false
    private var freezeCount = 0

    override fun onPanelStateChanged(lastState: SlidePanelHelper.SlidingState?, newState: SlidePanelHelper.SlidingState?) {
        when (newState) {
            SlidePanelHelper.SlidingState.OPEN -> {
                // Trace: IN_BETWEEN twice gives 2 freezes and count 2. OPEN (not pending) freezes
                // once more, keeping count 2. CLOSED then unfreezes 1 + 2 = 3 times, which
                // balances.
                if (freezePending) freezeCount++
                freezePending = true
                freezeAction.invoke(galleryUXStateController)
            }
            SlidePanelHelper.SlidingState.IN_BETWEEN -> {
                freezeAction.invoke(galleryUXStateController)
                freezeCount++
            }
            SlidePanelHelper.SlidingState.CLOSED -> {
                unfreezeAction.invoke(galleryUXStateController)

                if (freezePending) {
                    repeat(freezeCount) {
                        unfreezeAction.invoke(galleryUXStateController)
                    }
                    freezeCount = 0
                    freezePending = false
                } else if (freezeCount > 0) {
                    freezeCount--
                }
            }
            // A null state leaves freezes and counters unchanged.
            null -> {}
        }
    }

}
