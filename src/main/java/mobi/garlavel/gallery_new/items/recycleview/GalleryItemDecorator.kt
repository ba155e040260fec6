package mobi.garlavel.gallery_new.items.recycleview

import androidx.recyclerview.widget.RecyclerView

/**
 * Decorates the items of the gallery list (the vertical feed separates its items); attach adds the
 * decoration to the list, detach removes it.
 */
interface GalleryItemDecorator {

    fun attach(recyclerView: RecyclerView)

    fun detach()
}
