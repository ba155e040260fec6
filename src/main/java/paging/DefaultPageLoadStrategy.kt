/*
 * Computes position windows for a pager that only looks forward and ignores oldPosition: a load
 * window, the prefetch block right after it, and a leading window starting at the new position.
 * The upper bound of every window is clamped to the last index.
 */
package paging

import interval.Interval
import kotlin.math.max
import kotlin.math.min

open class DefaultPageLoadStrategy : PageLoadStrategy {

    override fun calculateLoadInterval(
        newPosition: Int,
        oldPosition: Int,
        loadCount: Int,
        prefetchCount: Int,
        offscreenPageLimit: Int,
        itemsCount: Int
    ): Interval {
        // Reaches offscreenPageLimit items back and loadCount + prefetchCount items ahead. For
        // example, position 10 with limit 1, load 3, prefetch 2 and 30 items gives [9, 15].
        return Interval(
            lowerBound = max(newPosition - offscreenPageLimit, 0),
            upperBound = min(
                itemsCount - 1,
                newPosition + loadCount + prefetchCount
            )
        )
    }

    override fun calculateExtendedInterval(
        newPosition: Int,
        oldPosition: Int,
        loadInterval: Interval,
        prefetchCount: Int,
        itemsCount: Int
    ): Interval? {
        val lowerBound = loadInterval.upperBound + 1
        val maxPosition = itemsCount - 1
        // Null once the load interval reaches the last index. Upper bound 15 with
        // prefetch 2 gives [16, 17].
        return if (lowerBound <= maxPosition) {
            val upperBound = min(maxPosition, lowerBound + prefetchCount - 1)
            Interval(lowerBound, upperBound)
        } else {
            null
        }
    }

    override fun calculateLeadingInterval(
            newPosition: Int,
            oldPosition: Int,
            loadCount: Int,
            itemsCount: Int
    ): Interval {
        // Position 28 with load 3 in 30 items gives [28, 29], cut at the last index.
        return Interval(newPosition, min(itemsCount - 1, newPosition + loadCount - 1))
    }
}
