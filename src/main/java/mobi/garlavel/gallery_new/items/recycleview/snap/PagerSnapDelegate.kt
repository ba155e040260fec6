/*
 * Snaps the list one page at a time with a PagerSnapHelper and reports the adapter position of the
 * snapped child as the current central position.
 */
package mobi.garlavel.gallery_new.items.recycleview.snap

import android.view.View

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import co.`milavia`.bricks.Assert

class PagerSnapDelegate : SnapDelegate {
    private val snapHelper = PagerSnapHelper()
    private var recyclerView: RecyclerView? = null

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        this.recyclerView = recyclerView
        recyclerView?.apply {
            // SnapHelper throws if a fling listener is already set, so an existing one is reported
            // through the assertion and cleared before the helper attaches.
            Assert.assertNull("RecyclerView already have onFlingListener", onFlingListener)
            onFlingListener = null
        }

        snapHelper.attachToRecyclerView(recyclerView)
    }

    override fun getCurrentCentralPosition(): Int {
        val recyclerView = recyclerView ?: return RecyclerView.NO_POSITION
        val snappedChild: View? = recyclerView.layoutManager?.let { snapHelper.findSnapView(it) }
        // Gives NO_POSITION when nothing is attached, the layout manager is missing or no child is
        // snapped; adapterPosition can itself be NO_POSITION while adapter updates are pending.
        return if (snappedChild == null) {
            RecyclerView.NO_POSITION
        } else {
            recyclerView.getChildViewHolder(
                snappedChild
            ).adapterPosition
        }
    }
}
