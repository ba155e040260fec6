package mobi.garlavel.gallery_new.slidingpanels

/**
 * Hears the state changes of a sliding panel.
 */
interface SlidePanelStateListener {
    fun onPanelStateChanged(lastState: SlidingState, newState: SlidingState)
}
