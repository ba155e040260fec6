package mobi.garlavel.gallery;

import mobi.garlavel.gallery.items.base.GalleryViewItem;

/**
 * Hears the item views of the older gallery; each item controller gets it from the gallery that
 * made it.
 */
public interface GalleryViewItemEventListener {

    /**
     * The item was created, or recreated from saved state.
     */
    default void onGalleryItemCreated(GalleryViewItem item) {
    }

    /**
     * The item came on screen (true) or left it (false).
     */
    default void onGalleryItemAppearedChanged(GalleryViewItem item, boolean appeared) {
    }

    /**
     * The item at this adapter position asks to be loaded again.
     */
    default void onGalleryItemRequestReload(int position) {
    }
}
