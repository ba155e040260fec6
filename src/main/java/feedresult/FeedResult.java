package feedresult;

import androidx.annotation.Nullable;

import java.util.List;

import mobi.garlavel.gallery.adapter.data.GalleryAdapterItem;
import mobi.garlavel.rest.content.GarlaVelFeed;

/**
 * A snapshot of a gallery feed: the feed, the adapter items made of it (null until built) and the
 * position the user was at.
 */
public class FeedResult {

    private final String key;
    @Nullable
    private List<GalleryAdapterItem> items;
    private final FeedPosition position;
    private final GarlaVelFeed feed;

    public FeedResult(@Nullable List<GalleryAdapterItem> items, FeedPosition position, GarlaVelFeed feed) {
        this("", items, position, feed);
    }

    public FeedResult(String key, @Nullable List<GalleryAdapterItem> items, FeedPosition position, GarlaVelFeed feed) {
        this.key = key;
        this.items = items;
        this.position = position;
        this.feed = feed;
    }

    public String getKey() {
        return key;
    }

    @Nullable
    public List<GalleryAdapterItem> getItems() {
        return items;
    }

    public void setItems(@Nullable List<GalleryAdapterItem> items) {
        this.items = items;
    }

    public FeedPosition getPosition() {
        return position;
    }

    public GarlaVelFeed getFeed() {
        return feed;
    }
}
