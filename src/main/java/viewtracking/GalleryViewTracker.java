package viewtracking;

/**
 * Tracks the views of the gallery.
 */
public interface GalleryViewTracker {
    void start();
    void stop();
}
