package mobi.garlavel.view.sliding

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter positions of the items a RecyclerView shows, for any layout manager. Every function
 * gives RecyclerView.NO_POSITION (-1) when no item qualifies (an empty or not laid out list, or
 * no layout manager).
 */
object RecyclerViewPositionUtils {

    @JvmStatic
    fun findFirstVisibleItemPosition(recyclerView: RecyclerView): Int =
        visiblePositions(recyclerView, completely = false).minOrNull() ?: RecyclerView.NO_POSITION

    @JvmStatic
    fun findFirstCompletelyVisibleItemPosition(recyclerView: RecyclerView): Int =
        visiblePositions(recyclerView, completely = true).minOrNull() ?: RecyclerView.NO_POSITION

    @JvmStatic
    fun findLastCompletelyVisibleItemPosition(recyclerView: RecyclerView): Int =
        visiblePositions(recyclerView, completely = true).maxOrNull() ?: RecyclerView.NO_POSITION

    /**
     * The item whose middle is nearest to the middle of the list, along its scroll direction.
     */
    @JvmStatic
    fun findCenterPosition(recyclerView: RecyclerView): Int {
        val layoutManager = recyclerView.layoutManager ?: return RecyclerView.NO_POSITION
        val vertical = layoutManager.canScrollVertically()
        val center = if (vertical) {
            (recyclerView.paddingTop + recyclerView.height - recyclerView.paddingBottom) / 2
        } else {
            (recyclerView.paddingLeft + recyclerView.width - recyclerView.paddingRight) / 2
        }
        var bestPosition = RecyclerView.NO_POSITION
        var bestDistance = Int.MAX_VALUE
        val bounds = Rect()
        forEachItem(recyclerView) { child, position ->
            layoutManager.getDecoratedBoundsWithMargins(child, bounds)
            val childCenter = if (vertical) bounds.centerY() else bounds.centerX()
            val distance = Math.abs(childCenter - center)
            if (distance < bestDistance) {
                bestDistance = distance
                bestPosition = position
            }
        }
        return bestPosition
    }

    /**
     * True when the item at the position is laid out and its end edge (its bottom in a vertical
     * list, its right side in a horizontal one; the opposite edge in a reversed linear list) lies
     * inside the list.
     */
    @JvmStatic
    fun isEndOfItemVisible(recyclerView: RecyclerView, position: Int): Boolean {
        val layoutManager = recyclerView.layoutManager ?: return false
        val child = layoutManager.findViewByPosition(position) ?: return false
        val vertical = layoutManager.canScrollVertically()
        val reversed = (layoutManager as? LinearLayoutManager)?.reverseLayout == true
        val bounds = Rect()
        layoutManager.getDecoratedBoundsWithMargins(child, bounds)
        return if (vertical) {
            val end = if (reversed) bounds.top else bounds.bottom
            end >= recyclerView.paddingTop && end <= recyclerView.height - recyclerView.paddingBottom
        } else {
            val end = if (reversed) bounds.left else bounds.right
            end >= recyclerView.paddingLeft && end <= recyclerView.width - recyclerView.paddingRight
        }
    }

    private fun visiblePositions(recyclerView: RecyclerView, completely: Boolean): List<Int> {
        val layoutManager = recyclerView.layoutManager ?: return emptyList()
        val left = recyclerView.paddingLeft
        val top = recyclerView.paddingTop
        val right = recyclerView.width - recyclerView.paddingRight
        val bottom = recyclerView.height - recyclerView.paddingBottom
        val positions = ArrayList<Int>()
        val bounds = Rect()
        forEachItem(recyclerView) { child, position ->
            layoutManager.getDecoratedBoundsWithMargins(child, bounds)
            val visible = if (completely) {
                bounds.left >= left && bounds.top >= top && bounds.right <= right && bounds.bottom <= bottom
            } else {
                bounds.left < right && bounds.right > left && bounds.top < bottom && bounds.bottom > top
            }
            if (visible) positions.add(position)
        }
        return positions
    }

    private inline fun forEachItem(recyclerView: RecyclerView, action: (View, Int) -> Unit) {
        val layoutManager = recyclerView.layoutManager ?: return
        for (i in 0 until layoutManager.childCount) {
            val child = layoutManager.getChildAt(i) ?: continue
            val position = layoutManager.getPosition(child)
            if (position != RecyclerView.NO_POSITION) {
                action(child, position)
            }
        }
    }
}
