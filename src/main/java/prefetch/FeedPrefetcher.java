package prefetch;

import io.reactivex.Completable;

/**
 * Prefetches a feed by its key.
 */
public interface FeedPrefetcher {
    Completable prefetch(String feedKey);
}
