package feed;

/**
 * Tracks a feed viewing session.
 */
public interface FeedSessionTracker {
    void release();
}
