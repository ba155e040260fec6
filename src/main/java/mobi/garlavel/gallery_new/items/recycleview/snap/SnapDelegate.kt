package mobi.garlavel.gallery_new.items.recycleview.snap

import androidx.recyclerview.widget.RecyclerView

/**
 * How the gallery list settles after a scroll, and which position it counts as the central one.
 * attachToRecyclerView(null) releases the list.
 */
interface SnapDelegate {

    fun attachToRecyclerView(recyclerView: RecyclerView?)

    fun getCurrentCentralPosition(): Int
}
