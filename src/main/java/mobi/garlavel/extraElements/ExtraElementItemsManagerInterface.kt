package mobi.garlavel.extraElements

import mobi.garlavel.gallery.adapter.GalleryAdapter

/**
 * Places the extra elements (promo, ask-to-smile, paywall...) among the gallery's items as the
 * user pages through it.
 */
interface ExtraElementItemsManagerInterface {

    fun onCentralPageChanged(galleryAdapter: GalleryAdapter, oldPosition: Int, position: Int)

    fun attach() {
    }

    fun detach() {
    }
}
