/*
 * Scroll callbacks for a list that places ads, giving each call the list, its linear layout
 * manager and the ads adapter along with the deltas or the new scroll state.
 */
package mobi.garlavel.comments.nativeads.nativeplacer.recycler

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import mobi.garlavel.comments.nativeads.nativeplacer.recycler.adapter.RecyclerViewAdAdapter

/**
 * The scrolls of a list that places ads between its items.
 */
interface OnScrollListener<T> {
    fun onScrolled(recyclerView: RecyclerView, layoutManager: LinearLayoutManager, adsAdapter: RecyclerViewAdAdapter<T>, dx: Int, dy: Int)

    fun onScrollStateChanged(recyclerView: RecyclerView, layoutManager: LinearLayoutManager, adsAdapter: RecyclerViewAdAdapter<T>, newState: Int)
}
