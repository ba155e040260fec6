package feednav;

import mobi.garlavel.rest.content.GarlaVelFeed;

/**
 * A feed handed to the gallery before its view exists, applied once.
 */
public interface PendingFeedHolder {
    PendingFeed getPendingFeed();
    void clear();

    /** A feed and the paging direction it was loaded for. */
    interface PendingFeed {
        int getPosition();

        GarlaVelFeed getFeed();
    }
}
