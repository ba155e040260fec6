package players;

/**
 * The video players of the gallery.
 */
public interface PlayerPool {
    void init();
    void pauseAll();
    void release();
}
