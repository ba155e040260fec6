package restore;

import feedresult.FeedResult;

/**
 * Whether a feed snapshot may be restored.
 */
public interface FeedRestoreValidator {
    boolean isValid(FeedResult snapshot);
}
