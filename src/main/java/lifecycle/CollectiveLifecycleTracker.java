package lifecycle;

/**
 * Follows the collective screen: started, stopped, and its feed found empty.
 */
public interface CollectiveLifecycleTracker {
    void onStart();
    void onStop();
    void onEmptyFeed();
}
