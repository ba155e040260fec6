package fi0;

/**
 * The gallery layout; its position is -1 until a page is shown.
 */
public interface GalleryLayout {
    int position();
}
