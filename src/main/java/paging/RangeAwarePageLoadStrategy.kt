/*
 * Makes page loading direction-aware. When oldPosition is greater than newPosition the pager is
 * moving back, and the windows grow toward lower indices instead of higher ones. When
 * itemsRangeProvider reports a non-empty loaded range, the windows are anchored at that range's
 * ends rather than at newPosition, so loading continues from what is already loaded. Forward
 * extended intervals fall back to DefaultPageLoadStrategy.
 */
package paging

import interval.Interval
import itemsrange.ItemsRangeProvider
import kotlin.math.max
import kotlin.math.min

class RangeAwarePageLoadStrategy(
    private val itemsRangeProvider: ItemsRangeProvider
) : DefaultPageLoadStrategy() {

    override fun calculateLoadInterval(
        newPosition: Int,
        oldPosition: Int,
        loadCount: Int,
        prefetchCount: Int,
        offscreenPageLimit: Int,
        itemsCount: Int
    ): Interval {
        // Moving back, the lower bound reaches loadCount + prefetchCount items below the anchor
        // and the upper bound offscreenPageLimit above it. Moving forward, the two are swapped.
        val isTurningLeft = oldPosition > newPosition
        val loadedRange = itemsRangeProvider.getItemsRange()
        val lowerBound = if (isTurningLeft && loadedRange.isEmpty()) {
            newPosition - loadCount - prefetchCount
        } else if (!isTurningLeft) {
            if (isTurningLeft || !loadedRange.isEmpty()) {
                loadedRange.first - offscreenPageLimit
            } else {
                newPosition - offscreenPageLimit
            }
        } else {
            loadedRange.first - loadCount - prefetchCount
        }

        val upperBound = if (!isTurningLeft || !loadedRange.isEmpty()) {
            if (isTurningLeft) {
                loadedRange.last + offscreenPageLimit
            } else {
                (if (isTurningLeft || !loadedRange.isEmpty()) loadedRange.last else newPosition) +
                    loadCount + prefetchCount
            }
        } else {
            newPosition + offscreenPageLimit
        }

        // Moving forward from 4 to 5 with range 3..6, load 3, prefetch 2, limit 1 and 20 items
        // gives [2, 11]. Moving back from 5 to 4 gives [-2, 7], which is clamped to [0, 7].
        return Interval(
            lowerBound = max(0, lowerBound),
            upperBound = min(itemsCount - 1, upperBound)
        )
    }

    override fun calculateExtendedInterval(
        newPosition: Int,
        oldPosition: Int,
        loadInterval: Interval,
        prefetchCount: Int,
        itemsCount: Int
    ): Interval? {
        // Moving back, the block holds the prefetchCount items just below loadInterval. A lower
        // bound of 5 with prefetch 2 gives [3, 4], and the result is null once loadInterval starts
        // at 0.
        return if (oldPosition > newPosition) {
            val upperBound = loadInterval.lowerBound - 1
            if (upperBound >= 0) {
                val lowerBound = max(0, upperBound - prefetchCount + 1)
                Interval(lowerBound, upperBound)
            } else {
                null
            }
        } else {
            super.calculateExtendedInterval(
                newPosition, oldPosition, loadInterval, prefetchCount, itemsCount
            )
        }
    }

    override fun calculateLeadingInterval(
        newPosition: Int,
        oldPosition: Int,
        loadCount: Int,
        itemsCount: Int
    ): Interval {
        // Moving back, the window is the loaded range plus loadCount - 1 items below it, or
        // loadCount items ending at newPosition when the range is empty. Moving forward, it is the
        // same above: an empty range at 5 with load 3 gives [5, 7].
        val isTurningLeft = oldPosition > newPosition
        val loadedRange = itemsRangeProvider.getItemsRange()
        val lowerBound = if (isTurningLeft && loadedRange.isEmpty()) {
            newPosition - loadCount + 1
        } else if (!isTurningLeft) {
            if (isTurningLeft || !loadedRange.isEmpty()) {
                loadedRange.first
            } else {
                newPosition
            }
        } else {
            loadedRange.first - loadCount + 1
        }

        val upperBound = if (!isTurningLeft || !loadedRange.isEmpty()) {
            if (isTurningLeft) {
                loadedRange.last
            } else {
                (if (isTurningLeft || !loadedRange.isEmpty()) loadedRange.last else newPosition) +
                    loadCount - 1
            }
        } else {
            newPosition
        }

        return Interval(
            lowerBound = max(0, lowerBound),
            upperBound = min(itemsCount - 1, upperBound)
        )
    }
}
