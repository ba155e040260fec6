package observers;

/**
 * Follows the started state of the gallery.
 */
public interface GalleryLifecycleObserver {
    void start();
    void stop();
}
