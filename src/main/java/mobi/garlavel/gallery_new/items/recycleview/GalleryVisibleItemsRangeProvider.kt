/*
 * Works out the range of positions on screen from the attached list's LinearLayoutManager. Attach
 * and detach set and clear the list reference.
 */
package mobi.garlavel.gallery_new.items.recycleview

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import mobi.garlavel.di.scope.GalleryScope

/**
 * The positions of the gallery list's items that are on screen now (empty while no list is
 * attached).
 */
@GalleryScope
class GalleryVisibleItemsRangeProvider @Inject constructor() {

    private var recyclerView: RecyclerView? = null

    fun attach(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    fun detach() {
        recyclerView = null
    }

    fun getVisibleItemsRange(): IntRange {
        // A detached list, or a layout manager that is not linear, gives an empty range.
        val layoutManager = recyclerView?.layoutManager as? LinearLayoutManager ?: return IntRange.EMPTY
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        // Either end is NO_POSITION when no item is laid out; otherwise a first of 3 and a last of
        // 5 give 3..5.
        if (first == RecyclerView.NO_POSITION || last == RecyclerView.NO_POSITION) {
            return IntRange.EMPTY
        }
        return first..last
    }
}
