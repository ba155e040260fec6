/*
 * Reserves empty space in a RecyclerView for a loading indicator: above the first item when isTop
 * is true, otherwise below the last item. The height is computed once, on first use, from the
 * progress bar size plus two 20dp paddings.
 */
package mobi.garlavel.gallery_new.pagination.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import mobi.garlavel.R
import mobi.garlavel.util.kotlin.fastLazy

class LoadingItemDecoration(private val context: Context, private val isTop: Boolean) : RecyclerView.ItemDecoration() {

    private val loadingHeight by fastLazy(LoadingHeightProvider())

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val itemCount = parent.adapter?.itemCount ?: 0
        if (itemCount == 0) {
            return
        }
        // A view being removed can report RecyclerView.NO_POSITION (-1), which matches neither
        // branch, so that view gets no extra offset.
        val adapterPosition = parent.getChildAdapterPosition(view)
        when {
            adapterPosition == 0 && isTop -> outRect.set(0, loadingHeight, 0, 0)
            adapterPosition == itemCount - 1 && !isTop -> outRect.set(0, 0, 0, loadingHeight)
        }
    }

    // Progress bar height plus vertical padding above and below it
    private inner class LoadingHeightProvider : () -> Int {
        override fun invoke(): Int =
            context.resources.run { getDimensionPixelSize(R.dimen.progressbar_size) + getDimensionPixelSize(R.dimen.dp_20) + getDimensionPixelSize(R.dimen.dp_20) }
    }
}
