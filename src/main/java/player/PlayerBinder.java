package player;

import uxstate.GalleryUXStateController;

/**
 * Binds the content players to the playback controller.
 */
public interface PlayerBinder {
    void attach(GalleryUXStateController controller);
    void detach(GalleryUXStateController controller);
}
