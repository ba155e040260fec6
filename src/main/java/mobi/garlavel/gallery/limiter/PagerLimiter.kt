package mobi.garlavel.gallery.limiter

import mobi.garlavel.gallery.state.data.GalleryPositionLimits

/**
 * Keeps the gallery pager within memory limits: trims the items far behind the current position
 * and remembers the borders, so they can be saved and restored with the gallery state.
 */
interface PagerLimiter {

    val galleryPositionLimits: GalleryPositionLimits

    fun init()

    fun reset()

    fun resetLeftBorder()

    fun restoreState(positionLimits: GalleryPositionLimits)

    fun restorePagerState()

    fun resetTrimmedAd()

    fun trimSavedAd()

    fun trimMemory(position: Int)
}
