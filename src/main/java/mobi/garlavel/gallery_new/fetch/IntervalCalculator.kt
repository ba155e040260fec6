package mobi.garlavel.gallery_new.fetch

/**
 * Which positions of the gallery get their content fetched around the current one.
 */
interface IntervalCalculator {

    /**
     * The positions (clamped to 0 until itemsCount) whose content is loaded when [position] is
     * the current one and [loadInMemory] items on each side are kept.
     */
    fun calculate(position: Int, loadInMemory: Int, itemsCount: Int): IntRange
}
