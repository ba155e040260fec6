package impressions;

/**
 * Tracks the impressions of the gallery contents.
 */
public interface ImpressionTracker {
    void start();
    void stop();
}
