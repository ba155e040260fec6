package unread;

/**
 * Counts the unread contents of a feed.
 */
public interface UnreadCounter {
    void reset();
}
