package feedcache;

import app.holder.ValueHolder;
import feedresult.FeedResult;

/**
 * Feed snapshots kept by feed key, so a gallery view restores the feed it showed.
 */
public interface FeedResultCache {
    ValueHolder<FeedResult> get(String feedKey);
    void put(FeedResult result, String feedKey);
    void remove(String feedKey);
}
