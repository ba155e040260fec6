package mobi.garlavel.gallery_new.fetch

import mobi.garlavel.gallery_new.items.recycleview.GalleryVisibleItemsRangeProvider

/**
 * For the vertical feed, where several items are on screen at once: every visible item, and
 * loadInMemory items before and after them.
 */
class VerticalIntervalCalculator(
    private val visibleItemsRangeProvider: GalleryVisibleItemsRangeProvider
) : IntervalCalculator {

    override fun calculate(position: Int, loadInMemory: Int, itemsCount: Int): IntRange {
        if (itemsCount <= 0) {
            return IntRange.EMPTY
        }
        val visible = visibleItemsRangeProvider.getVisibleItemsRange()
        val first = if (visible.isEmpty()) position else visible.first
        val last = if (visible.isEmpty()) position else visible.last
        if (first < 0) {
            return IntRange.EMPTY
        }
        return maxOf(0, first - loadInMemory)..minOf(itemsCount - 1, last + loadInMemory)
    }
}
