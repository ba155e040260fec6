package gallery

/**
 * Analytics of the content seen in the gallery.
 */
interface GalleryAnalytics {

    /**
     * One view of a content: how long it was shown and how long of that the menu was closed.
     */
    fun trackContentView(contentId: String, feedSource: String?, viewMillis: Long, menuClosedMillis: Long, contentType: String?)
}
