package mobi.garlavel.gallery

/**
 * The states of a gallery sliding panel and the listener told when it moves between them.
 */
class SlidePanelHelper {

    enum class SlidingState {
        OPEN,
        CLOSED,
        IN_BETWEEN
    }

    interface SlidePanelStateListener {

        fun onPanelStateChanged(lastState: SlidingState?, newState: SlidingState?)
    }
}
