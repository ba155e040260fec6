package mobi.garlavel.gallery_new.items.recycleview

import mobi.garlavel.gallery.vertical.VerticalFeedCriterion

/**
 * Whether the holder at a position is attached (its content loaded and kept in memory): in the
 * paged feed only the pages within loadInMemory of the central page are; the free-scrolling
 * vertical feed attaches every bound holder.
 */
class NewGalleryPositionAttachCondition(
    private val loadInMemory: Int,
    private val verticalFeedCriterion: VerticalFeedCriterion
) {

    fun shouldAttach(position: Int, centralPosition: Int): Boolean {
        if (verticalFeedCriterion.isVerticalFeedV2Enabled || centralPosition < 0) {
            return true
        }
        return Math.abs(position - centralPosition) <= loadInMemory
    }
}
