package mobi.garlavel.gallery.analytics

/**
 * Keeps the position of the content the user viewed last in the gallery's feed, for the content
 * events that report it.
 */
interface ContentViewedPositionController {

    /**
     * The position of the content viewed last; null when none is known.
     */
    fun getContentViewedPosition(): Int?

    fun handleContentViewed(position: Int)
}
