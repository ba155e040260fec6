package app.gallery.item;

/**
 * A gallery item that can be highlighted or pinned; the two exclude each other.
 */
public interface SelectableGalleryItem {

    boolean isHighlighted();

    boolean isPinned();
}
