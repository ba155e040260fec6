package mobi.garlavel.gallery.common;

import java.util.Collection;
import java.util.List;

import mobi.garlavel.gallery.FeedAdapterItem;
import mobi.garlavel.rest.content.Feed;

/**
 * Contract for feed adapters: D is the element type and T the Feed that holds it.
 */
public interface BaseFeedAdapterInterface<D, T extends Feed<D>> {

    void addFeedItem(D feedItem);

    void addFeedItem(D feedItem, int position);

    void addFeedItem(FeedAdapterItem<D> feedItem, int position);

    void addItem(AdapterItem item);

    void addItem(AdapterItem item, int position);

    /**
     * Cancel loads in this adapter
     */
    void cancelLoads();

    /**
     * Clear feed from necessary data structures
     */
    void clear();

    /**
     * Returns adapter items count
     */
    int count();

    /**
     * Dispose any resources
     */
    void dispose();

    /**
     * Returns current feed
     */
    T getFeed();

    /**
     * Returns feed item
     *
     * @param position offset relative to first feed item
     */
    FeedAdapterItem<D> getFeedItem(int position);

    /**
     * Pause loads in this adapter
     */
    void pauseLoads();

    /**
     * Remove items from feed list
     *
     * @param feedItems objects to remove
     */
    void removeAllFeedItems(Collection<D> feedItems);

    /**
     * Remove item from adapter
     *
     * @param position item position
     */
    void removeAt(int position);

    void removeFeedItem(D feed);

    void removeFeedItem(FeedAdapterItem<D> feedItem);

    void removeItem(AdapterItem item);

    /**
     * Resume loads in this adapter
     */
    void resumeLoads();

    /**
     * The position counts adapter rows. setFeedItems takes items and positions as parallel lists
     * of equal length.
     */
    void setFeedItem(int position, D feedItem);

    /**
     * Set feed items on corresponding adapter positions.
     */
    void setFeedItems(List<D> items, List<Integer> positions);

    void setItem(int position, AdapterItem item);

    /**
     * update replaces the whole feed. updateNext appends a page after existing rows, and
     * updatePrev inserts one before them.
     */
    void update(T feed);

    void updateNext(T feed);

    void updatePrev(T feed);
}
