/*
 * Resolves an item id to a neighbouring content item: the adapter delegate maps the id to a
 * position, a content item beside that position is chosen, and its content id is looked up in the
 * gallery content data.
 */
package mobi.garlavel.gallery_new.bottom.utils

import javax.inject.Inject
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery.adapter.data.AdapterItemDelegate
import mobi.garlavel.gallery.adapter.data.GalleryAdapterContentItem
import mobi.garlavel.gallery.content.GalleryContentData
import mobi.garlavel.rest.content.GarlaVel

@GalleryScope
class FakeContentProvider @Inject constructor(
    private val adapterItemDelegate: AdapterItemDelegate,
    private val galleryContentData: GalleryContentData
) {

    fun getFakeContent(itemId: Long?): GarlaVel? {
        // A null id, or a null position from the delegate, returns null before any neighbour is
        // examined.
        val currentPosition = itemId?.let { adapterItemDelegate.getPositionByItemId(it) }
            ?: return null

        // Prefer the next content item, fall back to the previous one
        return (adapterItemDelegate.getAdapterItem(currentPosition + 1) as? GalleryAdapterContentItem
            ?: adapterItemDelegate.getAdapterItem(currentPosition - 1) as? GalleryAdapterContentItem)
            ?.let { galleryContentData.getContent(it.contentId) }
    }
}
