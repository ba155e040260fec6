package previews;

/**
 * The preview players of the gallery.
 */
public interface PreviewPlayerPool {
    void init();
    void pauseAll();
    void release();
}
