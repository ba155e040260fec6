package mobi.garlavel.gallery;

/**
 * Marks a screen that is shown in a sliding panel over the gallery.
 */
public interface SlidableFragment {
}
