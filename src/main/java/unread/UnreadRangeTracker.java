package unread;

/**
 * Marks ranges of feed positions as read.
 */
public interface UnreadRangeTracker {
    /** Marks the positions after from, up to and including to. */
    void markRange(int from, int to);
}
