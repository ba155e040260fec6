package mobi.garlavel.gallery_new.slidingpanels

/**
 * State of a sliding panel of the new gallery, as its presenter sees it.
 */
enum class SlidingState {
    UNKNOWN,
    OPEN,
    CLOSED,
    IN_BETWEEN,
    FADING_AWAY
}
