package scrolltracking;

import adapter.GalleryAdapter;

/**
 * Tracks the scrolls of the gallery.
 */
public interface ScrollTracker {
    void start();
    void stop();
    void onPositionChanged(GalleryAdapter adapter, int oldPosition, int newPosition);
}
