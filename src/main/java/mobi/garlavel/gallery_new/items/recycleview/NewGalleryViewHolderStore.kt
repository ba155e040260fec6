/*
 * Maps adapter positions to bound holders, with each holder under at most one position. Lookups by
 * holder scan the entries by identity.
 */
package mobi.garlavel.gallery_new.items.recycleview

import javax.inject.Inject
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery.items.base.GalleryItemHolder
import mobi.garlavel.gallery_new.items.recycleview.holder.NewGalleryItemViewHolder

/**
 * The holders of one gallery that are bound now, by their adapter position.
 */
@GalleryScope
class NewGalleryViewHolderStore @Inject constructor() : Iterable<NewGalleryItemViewHolder> {

    private val holders = LinkedHashMap<Int, NewGalleryItemViewHolder>()

    fun put(position: Int, holder: NewGalleryItemViewHolder) {
        // The old entry goes first, so a holder rebound from 2 to 7 is found only at 7. Another
        // holder already at 7 is overwritten.
        remove(holder)
        holders[position] = holder
    }

    fun remove(holder: NewGalleryItemViewHolder) {
        holders.entries.removeAll { it.value === holder }
    }

    fun positionOf(holder: NewGalleryItemViewHolder): Int {
        // -1 means the holder is not stored.
        return holders.entries.firstOrNull { it.value === holder }?.key ?: -1
    }

    fun getItemByPosition(position: Int): GalleryItemHolder? = holders[position]

    fun clear() {
        holders.clear()
    }

    /**
     * Iterates over a copy, so callers may put or remove holders while looping.
     */
    override fun iterator(): Iterator<NewGalleryItemViewHolder> = ArrayList(holders.values).iterator()
}
