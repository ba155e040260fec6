/*
 * Answers whether a touch at a point would be taken by scrolling, by walking a view tree and
 * asking the topmost child under the point first. canScroll recurses into children and translates
 * the point into each child's coordinates. Children of a CoordinatorLayout are also asked through
 * their ContentBehavior. A view itself is asked only when checkSelf is set and none of its
 * children can scroll.
 */
package mobi.garlavel.util

import android.graphics.Point
import android.view.View
import android.view.ViewGroup

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.get

import co.`milavia`.bricks.views.UnscrollableView

import kotlin.jvm.JvmStatic

import mobi.garlavel.view.content.ContentBehavior

object ScrolledViewUtils {

    /**
     * Checks whether this view or one of its children under [point]
     * can scroll in [direction] with current delta
     */
    @JvmStatic
    fun View.canScroll(checkSelf: Boolean, direction: Int, delta: Int, point: Point): Boolean {
        // Only the two scroll-axis constants are accepted, and a view that is not visible or is an
        // UnscrollableView blocks its whole subtree.
        if (!(direction == View.SCROLL_AXIS_HORIZONTAL || direction == View.SCROLL_AXIS_VERTICAL) || this.visibility != View.VISIBLE || this is UnscrollableView) {
            return false
        }
        if (this is ViewGroup) {
            // The point is shifted by the group's scroll offset so that it lines up with the
            // children's left and top; for example, y 100 with scrollY 40 gives 140.
            val scrollableX = point.x + this.scrollX
            val scrollableY = point.y + this.scrollY

            var canScrollInChildren = false
            // Children are walked from last to first, so the child drawn on top is asked first.
            for (i in childCount - 1 downTo 0) {
                val child = this[i]
                val childPoint = Point(scrollableX - child.left, scrollableY - child.top)

                // handle inner CoordinatorLayout that has inner content.
                if (this is CoordinatorLayout) {
                    // This check uses the group's own point, not childPoint, and a false or null
                    // answer falls through to the ordinary hit test below.
                    val canScroll = canScrollInCoordinator(this, child, direction, delta, point)
                    if (canScroll == true) {
                        canScrollInChildren = true
                        break
                    }
                }

                // The recursive call runs before the bounds test, so each child is probed even
                // when the point lies outside it.
                val hit = child.canScroll(true, direction, delta, childPoint)
                if (scrollableX >= child.left && scrollableX < child.right &&
                    scrollableY >= child.top && scrollableY < child.bottom &&
                    hit
                ) {
                    canScrollInChildren = true
                    break
                }
            }
            if (!canScrollInChildren) {
                // With no scrollable child under the point, the group counts only when checkSelf
                // is set and it can scroll itself.
                if (checkSelf && canScrollView(this, direction, delta)) {
                    return true
                } else {
                    return false
                }
            }
        } else if (!checkSelf || !canScrollView(this, direction, delta)) {
            return false
        }

        return true
    }

    /**
     * Returns null when the point is outside the child or the child has no ContentBehavior;
     * otherwise returns the behavior's answer, with delta < 0 passed as its flag.
     */
    private fun canScrollInCoordinator(view: CoordinatorLayout, child: View, direction: Int, delta: Int, point: Point): Boolean? {
        if (view.isPointInChildBounds(child, point.x, point.y) == false) {
            return null
        }
        val params = child.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = params.behavior as? ContentBehavior
        if (behavior == null) {
            return null
        }

        return when (direction) {
            View.SCROLL_AXIS_HORIZONTAL -> behavior.canScrollHorizontally(delta < 0)
            View.SCROLL_AXIS_VERTICAL -> behavior.canScrollVertically(delta < 0)
            else -> throw IllegalStateException("Unknown direction")
        }
    }

    private fun canScrollView(view: View, direction: Int, delta: Int): Boolean {
        return when (direction) {
            // The sign of delta picks the side, as in View.canScrollHorizontally, where a negative
            // value checks toward the left or top.
            View.SCROLL_AXIS_HORIZONTAL -> view.canScrollHorizontally(delta)
            View.SCROLL_AXIS_VERTICAL -> view.canScrollVertically(delta)
            else -> throw IllegalStateException("Unknown direction")
        }
    }
}
