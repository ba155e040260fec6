package mobi.garlavel.gallery_new.items.recycleview

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The layout manager of the gallery list: a linear list that can be frozen (no scrolling), started
 * at a given position and offset, and kept from scrolling back past a border position (the items
 * before it are not to be shown again).
 */
class NewGalleryLayoutManager(context: Context, orientation: Int) : LinearLayoutManager(context, orientation, false) {

    private var scrollingEnabled = true
    private var borderLimit = -1

    fun enableScrolling(enable: Boolean) {
        scrollingEnabled = enable
    }

    fun setTargetStartPosition(position: Int, offset: Int) {
        scrollToPositionWithOffset(position, offset)
    }

    fun setBorderLimit(position: Int) {
        borderLimit = position
    }

    override fun canScrollHorizontally(): Boolean = scrollingEnabled && super.canScrollHorizontally()

    override fun canScrollVertically(): Boolean = scrollingEnabled && super.canScrollVertically()

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        return super.scrollHorizontallyBy(limitBackwardDelta(dx), recycler, state)
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        return super.scrollVerticallyBy(limitBackwardDelta(dy), recycler, state)
    }

    /**
     * A backward scroll stops where the border item's start meets the list's start.
     */
    private fun limitBackwardDelta(delta: Int): Int {
        if (delta >= 0 || borderLimit <= 0) {
            return delta
        }
        val borderView = findViewByPosition(borderLimit)
        if (borderView == null) {
            return if (findFirstVisibleItemPosition() in 0 until borderLimit) 0 else delta
        }
        val start = if (orientation == HORIZONTAL) getDecoratedLeft(borderView) else getDecoratedTop(borderView)
        return maxOf(delta, minOf(start, 0))
    }
}
