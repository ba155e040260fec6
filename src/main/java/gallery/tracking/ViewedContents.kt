package gallery.tracking

// Ids of content whose view has already been reported
object ViewedContents {
    /**
     * Shared process-wide; nothing here removes ids, and each lookup scans the list.
     */
    private val viewedIds = mutableListOf<String>()

    fun isViewed(contentId: String) = viewedIds.contains(contentId)

    fun markViewed(contentId: String) {
        viewedIds.add(contentId)
    }
}
