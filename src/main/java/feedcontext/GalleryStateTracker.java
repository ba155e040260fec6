package feedcontext;

import gallery.GalleryState;

/**
 * Tracks the state of the gallery screen.
 */
public interface GalleryStateTracker {
    void setState(GalleryState state);
}
