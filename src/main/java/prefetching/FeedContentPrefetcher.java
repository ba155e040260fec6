package prefetching;

import mobi.garlavel.rest.content.GarlaVelList;

/**
 * Prefetches the media of feed contents.
 */
public interface FeedContentPrefetcher {
    void prefetch(GarlaVelList contents);
}
