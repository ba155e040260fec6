package adapterwatch;

import adapter.GalleryAdapter;

/**
 * Watches the gallery adapter while the screen is resumed.
 */
public interface AdapterWatcher {
    void attach(GalleryAdapter adapter);
    void detach();
}
