package co.`milavia`.bricks.views.recycler

import android.view.View

/**
 * Told by an adapter that the item at a position was clicked.
 */
interface RecyclerOnItemClickListener {
    fun onItemClick(view: View, position: Int)
}
