package content;

/**
 * Watches changes of contents while the gallery view exists.
 */
public interface ContentWatcher {
    void release();
}
