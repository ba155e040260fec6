/*
 * Produces gallery-list items for native ads; each item carries its ad's index among the list's
 * ads.
 */
package mobi.garlavel.comments.nativeads.creators

import mobi.garlavel.gallery.adapter.data.GalleryAdapterAdItem
import mobi.garlavel.gallery.adapter.data.GalleryAdapterItem

/**
 * Ad items of the gallery list.
 */
class NativeAdGalleryModelCreator : NativeAdModelCreator<GalleryAdapterItem> {
    override fun createAdModel(adRecyclerPosition: Int): GalleryAdapterItem = GalleryAdapterAdItem(adRecyclerPosition)
}
