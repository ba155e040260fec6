/*
 * Holds a paged GarlaVel feed together with a map from item id to item, so lookups and contains
 * checks by id need no list scan. update, updateNext and updatePrev first change the feed, then
 * index the incoming page, calling onContentAdded for each item. remove calls onContentRemoved,
 * which subclasses override to keep their own indexes in step.
 */
package mobi.garlavel.gallery.presentation.model;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.rest.content.GarlaVelFeed;
import mobi.garlavel.rest.content.Paging;

public class FeedCache {
    private Map<String, GarlaVel> contentById = new HashMap<>();
    private GarlaVelFeed feed = new GarlaVelFeed();

    /**
     * A repeated id overwrites the earlier map entry, so the map keeps the item from the last page
     * indexed, and onContentAdded still runs for it.
     */
    private void indexFeed(GarlaVelFeed garlaVelFeed) {
        for (GarlaVel next : garlaVelFeed.getList()) {
            this.contentById.put(next.id, next);
            onContentAdded(next);
        }
    }

    public void clear() {
        this.contentById.clear();
        this.feed.clear();
    }

    public boolean contains(GarlaVel garlaVel) {
        return this.contentById.containsKey(garlaVel.id);
    }

    public GarlaVel getContent(String str) {
        return this.contentById.get(str);
    }

    public GarlaVelFeed getFeed() {
        return this.feed;
    }

    public List<GarlaVel> getList() {
        return this.feed.getList();
    }

    public Paging getPaging() {
        return this.feed.getPaging();
    }

    public void remove(GarlaVel garlaVel) {
        this.contentById.remove(garlaVel.id);
        this.feed.getList().remove(garlaVel);
        onContentRemoved(garlaVel);
    }

    public int size() {
        return this.feed.size();
    }

    /**
     * Nulls the slot instead of removing it, so later positions do not shift. For [a, b, c],
     * passing b's id returns 1 and leaves [a, null, c] with size 3. Returns -1 if the id is
     * unknown or its item is not in the list, though in the second case the map entry is already
     * gone. onContentRemoved is not called.
     */
    public int trim(String str) {
        GarlaVel remove = this.contentById.remove(str);
        if (remove == null) {
            return -1;
        }
        int indexOf = this.feed.getList().indexOf(remove);
        if (indexOf < 0) {
            return -1;
        }
        this.feed.getList().set(indexOf, null);
        return indexOf;
    }

    /**
     * clear() runs first and, because subclasses can override it, also resets their state before
     * the new page is indexed.
     */
    public void update(GarlaVelFeed garlaVelFeed) {
        clear();
        this.feed.update(garlaVelFeed);
        indexFeed(garlaVelFeed);
    }

    public void updateNext(GarlaVelFeed garlaVelFeed) {
        this.feed.updateNext(garlaVelFeed);
        indexFeed(garlaVelFeed);
    }

    public void updatePrev(GarlaVelFeed garlaVelFeed) {
        this.feed.updatePrev(garlaVelFeed);
        indexFeed(garlaVelFeed);
    }

    protected void onContentRemoved(GarlaVel garlaVel) {
    }

    public boolean contains(@NonNull String str) {
        return this.contentById.containsKey(str);
    }

    protected void onContentAdded(GarlaVel garlaVel) {
    }
}
