package adcriteria;

/**
 * Whether ads are shown as items of the feed.
 */
public interface AdsFeedCriterion {
    boolean isEnabled();
}
