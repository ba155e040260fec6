package mobi.garlavel.gallery;

/**
 * Hears the item views of the older gallery; each item controller gets it from the gallery that
 * made it.
 */
public interface GalleryViewItemEventListener {
}
