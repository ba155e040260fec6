package mobi.garlavel.gallery_new.fetch

/**
 * For the paged feed: loadInMemory pages on each side of the current page.
 */
class DefaultIntervalCalculator : IntervalCalculator {

    override fun calculate(position: Int, loadInMemory: Int, itemsCount: Int): IntRange {
        if (itemsCount <= 0 || position < 0) {
            return IntRange.EMPTY
        }
        return maxOf(0, position - loadInMemory)..minOf(itemsCount - 1, position + loadInMemory)
    }
}
