package analytics;

/**
 * Analytics of the collective feed.
 */
public interface CollectiveAnalyticsTracker {
    void onFeedLoaded();
    void release();
}
