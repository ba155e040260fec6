package content;

/**
 * Registers the content repository for content updates.
 */
public interface ContentObserverRegistry {
    void register(ContentRepository repository);
    void unregister(ContentRepository repository);
}
