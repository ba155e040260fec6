package content;

import feedstate.FeedState;
import mobi.garlavel.gallery.adapter.data.GalleryAdapterItem;
import mobi.garlavel.rest.content.GarlaVel;

/**
 * The contents of the gallery feed, by id, and the one on screen.
 */
public interface ContentRepository {
    void setFeedState(FeedState feedState);
    void setStartPosition(int position);
    /** The position the gallery opened at, when it opened past the feed's first item. */
    void setInitialPosition(int position);
    GarlaVel getContent(String id);
    void setCurrent(GarlaVel content, GalleryAdapterItem item);
    void clear();
    void release();
}
