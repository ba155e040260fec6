package mobi.garlavel.gallery.sideTapController

/**
 * The part of an interceptor's view that keeps its taps from the side tap controller: the whole
 * view, or one quarter of it.
 */
enum class InterceptArea {
    FULL,
    TOP_START_QUARTER,
    TOP_END_QUARTER,
    BOTTOM_START_QUARTER
}
