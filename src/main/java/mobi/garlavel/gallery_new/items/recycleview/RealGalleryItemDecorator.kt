/*
 * Adds a bottom gap to every child except the adapter's last item. It does this through one
 * ItemDecoration, added on attach and removed on detach from the list it kept.
 */
package mobi.garlavel.gallery_new.items.recycleview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import mobi.garlavel.R

/**
 * For the vertical feed: leaves a gap below every item but the last.
 */
class RealGalleryItemDecorator : GalleryItemDecorator {

    private var recyclerView: RecyclerView? = null

    private val decoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // With 10 items, positions 0..8 get the gap and 9 gets none. A view whose position is
            // NO_POSITION gets no gap.
            val position = parent.getChildAdapterPosition(view)
            val last = state.itemCount - 1
            if (position != RecyclerView.NO_POSITION && position < last) {
                // The dimension is read from resources on every offset query.
                outRect.bottom = parent.resources.getDimensionPixelSize(R.dimen.gallery_vertical_item_spacing)
            }
        }
    }

    override fun attach(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        recyclerView.addItemDecoration(decoration)
    }

    override fun detach() {
        recyclerView?.removeItemDecoration(decoration)
        recyclerView = null
    }
}
