package unread;

/**
 * Counts the unread contents of a feed.
 */
public interface UnreadCounter {
    void reset();
    /** Counts the content on screen as read. */
    void update();
}
