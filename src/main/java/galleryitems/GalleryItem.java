package galleryitems;

/**
 * An item of a gallery's list, whatever its kind (content, ad, extra element, report).
 */
public interface GalleryItem {
}
