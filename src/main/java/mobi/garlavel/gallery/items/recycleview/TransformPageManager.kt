package mobi.garlavel.gallery.items.recycleview

import androidx.recyclerview.widget.RecyclerView

/**
 * Animates the gallery pages while they are scrolled: attached to the pager's list, released with
 * destroy.
 */
interface TransformPageManager {

    fun attach(recyclerView: RecyclerView)

    fun destroy()
}
