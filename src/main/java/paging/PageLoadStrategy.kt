package paging

import interval.Interval

interface PageLoadStrategy {

    /**
     * Returns the interval to load around [newPosition] after moving from [oldPosition]; the shown
     * implementations clamp it to valid indices.
     */
    fun calculateLoadInterval(
        newPosition: Int,
        oldPosition: Int,
        loadCount: Int,
        prefetchCount: Int,
        offscreenPageLimit: Int,
        itemsCount: Int
    ): Interval

    /**
     * Calculates the next interval to prefetch next to [loadInterval], or null if there is none
     */
    fun calculateExtendedInterval(
        newPosition: Int,
        oldPosition: Int,
        loadInterval: Interval,
        prefetchCount: Int,
        itemsCount: Int
    ): Interval?

    /**
     * Calculates the interval of [loadCount] items to load around [newPosition]
     */
    fun calculateLeadingInterval(
        newPosition: Int,
        oldPosition: Int,
        loadCount: Int,
        itemsCount: Int
    ): Interval
}
