package mobi.garlavel.gallery_new

import mobi.garlavel.gallery_new.items.controllers.NewGalleryItemViewController

/**
 * Hears the item views of the new gallery: an item made, an item shown or hidden, and an item
 * asking for its position, or the whole feed, to be loaded again.
 */
interface NewGalleryViewItemEventListener {

    fun onGalleryItemCreated(item: NewGalleryItemViewController)

    fun onGalleryItemAppearedChanged(item: NewGalleryItemViewController, appeared: Boolean)

    fun onGalleryItemRequestReload(position: Int)

    /** An item (the error page's try-again) asks for the whole feed to be loaded again. */
    fun updateFeed()
}
