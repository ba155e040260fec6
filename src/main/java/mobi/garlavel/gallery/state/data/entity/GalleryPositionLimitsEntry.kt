package mobi.garlavel.gallery.state.data.entity

/**
 * Stored form of the pager limits: the left border and the count of trimmed ads.
 */
data class GalleryPositionLimitsEntry(
    var leftBorder: Int = 0,
    var trimmedAdCount: Int = 0
)
