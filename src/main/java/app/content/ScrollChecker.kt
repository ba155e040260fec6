/*
 * Decides whether the view under a point, or the view itself, can scroll along one axis. It
 * searches the hierarchy from the topmost child down, and the point is shifted into each child's
 * coordinates as the search descends. For CoordinatorLayout children that have a ContentBehavior,
 * the behavior is asked first. All other views use the platform canScrollHorizontally or
 * canScrollVertically.
 */
package app.content

import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.get
import mobi.garlavel.view.content.ContentBehavior
import widget.NonScrollableView

object ScrollChecker {
    @JvmStatic
    fun View.canScrollRecursively(checkSelf: Boolean, direction: Int, delta: Int, point: Point): Boolean {
        var result = false

        if ((direction == View.SCROLL_AXIS_HORIZONTAL || direction == View.SCROLL_AXIS_VERTICAL) && visibility == View.VISIBLE && this !is NonScrollableView) {
            if (this is ViewGroup) {
                // Adding the scroll offsets puts the point in the coordinates that child left and
                // top use. Example: point (10, 50) with scrollY 200 becomes (10, 250), and a child
                // with top 240 and left 0 then sees (10, 10).
                val prev = Point(point.x + scrollX, point.y + scrollY)
                // Goes from last to first, so children drawn on top are tested first.
                for (i in childCount - 1 downTo 0) {
                    val child = this[i]
                    val current = Point(prev.x - child.left, prev.y - child.top)
                    // The behavior check receives the point without the scroll offset. Only a true
                    // answer returns here, and false or null falls through to the recursive check.
                    if (this is CoordinatorLayout && this.canContentScroll(child, direction, delta, point) == true) {
                        return true
                    }

                    // The recursion runs for every child, even when the point lies outside it.
                    // Only the bounds test below decides whether the result counts.
                    val canScrollChild = child.canScrollRecursively(true, direction, delta, current)

                    if (prev.x >= child.left && prev.x < child.right && prev.y >= child.top && prev.y < child.bottom && canScrollChild) {
                        result = true
                        break
                    }
                }
            }
            // no child under the point can scroll, so the view itself decides
            result = result || checkSelf && canViewScroll(this, direction, delta)
        }

        return result
    }

    private fun CoordinatorLayout.canContentScroll(child: View, dir: Int, scrollValue: Int, parentLeftTop: Point): Boolean? {
        // null means the point is outside the child, and the caller handles it like false.
        if (!isPointInChildBounds(child, parentLeftTop.x, parentLeftTop.y)) {
            return null
        }
        val lp = child.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = lp.behavior as? ContentBehavior<*>

        behavior?.let {
            return when (dir) {
                // The behavior receives only the sign of the delta, as true when the delta is
                // negative.
                View.SCROLL_AXIS_HORIZONTAL -> it.canScrollHorizontally(scrollValue < 0)
                View.SCROLL_AXIS_VERTICAL -> it.canScrollVertically(scrollValue < 0)
                else -> error("Unknown direction")
            }
        }
        return null
    }

    private fun canViewScroll(v: View, dir: Int, scrollValue: Int): Boolean =
        when (dir) {
            // The platform calls treat a negative value as left or up and a positive value as
            // right or down.
            View.SCROLL_AXIS_HORIZONTAL -> v.canScrollHorizontally(scrollValue)
            View.SCROLL_AXIS_VERTICAL -> v.canScrollVertically(scrollValue)
            else -> error("Unknown direction")
        }

}
