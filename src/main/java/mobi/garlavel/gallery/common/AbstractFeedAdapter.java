/*
 * Base RecyclerView adapter that mirrors a paged Feed as a list of FeedAdapterItem wrappers,
 * keeping the feed's own list and the adapter's items in step and notifying after each edit.
 * update replaces everything, while updateNext and updatePrev merge another page into the held
 * feed and add its wrappers at the end or the start. Incoming positions are adapter positions that
 * toListPosition maps to indices in items, and a header shifts notifications by one. Subclasses
 * choose view types through getFeedItemType.
 */
package mobi.garlavel.gallery.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import co.milavia.bricks.views.recycler.RecyclerOnItemClickListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import mobi.garlavel.gallery.FeedAdapterItem;
import mobi.garlavel.rest.content.Feed;

public abstract class AbstractFeedAdapter<D, T extends Feed<D>> extends RecyclerViewBaseAdapter<AdapterItem> implements BaseFeedAdapterInterface<D, T> {

    /**
     * Null until update, updateNext or updatePrev runs, and null again after clear.
     * removeAllFeedItems, setFeedItem and the add and remove methods that write the feed list need
     * it to be set.
     */
    protected T feed;
    @Nullable
    private HoldersBindListener holdersBindListener;

    public AbstractFeedAdapter(Fragment fragment, int itemLayoutRes, RecyclerOnItemClickListener itemClickListener) {
        super(fragment, itemLayoutRes, itemClickListener);
    }

    /**
     * Wraps raw items exactly as the rest of the adapter does, so the new wrappers match existing
     * entries in items by equality.
     */
    private Collection<AdapterItem> toAdapterItems(Collection<D> feedItems) {
        ArrayList<AdapterItem> featListItems = new ArrayList<>(feedItems.size());
        for (D feedItem : feedItems) {
            featListItems.add(new FeedAdapterItem<>(feedItem, getFeedItemType(feedItem)));
        }
        return featListItems;
    }

    @Override
    public void addFeedItem(D feedItem) {
        addFeedItem(feedItem, getItemCount());
    }

    @Override
    public void addItem(AdapterItem item) {
        addItem(item, getItemCount());
    }

    @Override
    public void clear() {
        // Does nothing when no feed is held. The count is read before clearing so the removal
        // notice covers every item that was shown, starting after the header if there is one.
        if (feed != null && items != null) {
            feed.clear();
            int count = items.size();
            items.clear();
            feed = null;
            notifyItemRangeRemoved(hasHeader() ? 1 : 0, count);
        }
    }

    @Override
    public final int count() {
        return getItemCount();
    }

    /**
     * Every wrapper is built with this type, so lookups by equality only find an item if this
     * returns the same type for it each time.
     */
    protected int getFeedItemType(D feedItem) {
        return AdapterItem.TYPE_FEED;
    }

    @Override
    public T getFeed() {
        return feed;
    }

    @Override
    public FeedAdapterItem<D> getFeedItem(int position) {
        // get only feed items
        if (position >= getItemCount()) {
            return null;
        }
        // Shifts past the header when present, so position 0 means the first feed item.
        return (FeedAdapterItem<D>) getItem(position + (hasHeader() ? 1 : 0));
    }

    @Override
    protected void onBindItemViewHolder(RecyclerViewBaseHolder<AdapterItem> holder, int position) {
        super.onBindItemViewHolder(holder, position);
        // Runs after the base binding, with the same position the holder was bound at.
        if (holdersBindListener != null) {
            holdersBindListener.onHolderBinds(position);
        }
    }

    @Override
    public void removeAllFeedItems(Collection<D> feedItems) {

        // Entries are removed by equality from both lists, then the whole list is redrawn instead
        // of sending per-item notices.
        items.removeAll(toAdapterItems(feedItems));
        feed.getList().removeAll(feedItems);
        notifyDataSetChanged();
    }

    @Override
    public void removeAt(int position) {
        items.remove(toListPosition(position));
        notifyItemRemoved(position);
    }

    @Override
    public void removeFeedItem(D feedItem) {
        removeFeedItem(new FeedAdapterItem<>(feedItem, getFeedItemType(feedItem)));
    }

    public void removeHoldersBindListener() {
        holdersBindListener = null;
    }

    @Override
    public void removeItem(AdapterItem item) {
        // indexOf gives -1 for an absent item. With a header, -1 becomes 0 and fails the >= 1
        // test; without one it fails >= 0. Either way, absent items are skipped.
        int position = items.indexOf(item);
        if (hasHeader()) {
            position++;
        }
        if (position >= (hasHeader() ? 1 : 0)) {
            removeAt(position);
        }
    }

    @Override
    public void setFeedItem(int position, D feedItem) {
        int listPosition = toListPosition(position);

        feed.getList().set(listPosition, feedItem);
        FeedAdapterItem<D> feedItemWrapper = new FeedAdapterItem<>(feedItem, getFeedItemType(feedItem));
        setItem(position, feedItemWrapper);
    }

    @Override
    public void setFeedItems(List<D> items, List<Integer> positions) {
        // items and positions are parallel lists, and a negative position marks an entry to skip.
        // Only the adapter wrappers are replaced here, not the feed's own list.
        for (int i = 0; i < items.size(); i++) {
            int position = positions.get(i);
            if (position < 0) {
                continue;
            }
            D item = items.get(i);
            FeedAdapterItem<D> feedItemWrapper = new FeedAdapterItem<>(item, getFeedItemType(item));
            setItem(position, feedItemWrapper);
        }
    }

    public void setHoldersBindListener(@NonNull HoldersBindListener holdersBindListener) {
        this.holdersBindListener = holdersBindListener;
    }

    @Override
    public void setItem(int position, AdapterItem item) {
        items.set(toListPosition(position), item);
        notifyItemChanged(position);
    }

    @Override
    public void update(T feed) {
        this.feed = feed;
        items.clear();
        for (D d : feed.getList()) {
            FeedAdapterItem<D> feedItem = new FeedAdapterItem<>(d, getFeedItemType(d));
            items.add(feedItem);
        }
        notifyDataSetChanged();
    }

    @Override
    public void updateNext(T feed) {
        if (this.feed == null) {
            this.feed = feed;
        } else {
            this.feed.updateNext(feed);
        }
        // startPosition is taken before appending, so with 10 items shown and a page of 5 the
        // notice covers positions 10 to 14.
        int insertCount = feed.getList().size();
        int startPosition = getItemCount();
        for (D d : feed.getList()) {
            FeedAdapterItem<D> feedItem = new FeedAdapterItem<>(d, getFeedItemType(d));
            items.add(feedItem);
        }
        notifyItemRangeInserted(startPosition, insertCount);
    }

    @Override
    public void updatePrev(T feed) {
        if (this.feed == null) {
            this.feed = feed;
        } else {
            this.feed.updatePrev(feed);
        }
        int insertCount = feed.getList().size();
        // Inserting each item at index i keeps the new page in its own order ahead of the existing
        // items.
        for (int i = 0; i < insertCount; i++) {
            D d = feed.getList().get(i);
            FeedAdapterItem<D> feedItem = new FeedAdapterItem<>(d, getFeedItemType(d));
            items.add(i, feedItem);
        }
        notifyItemRangeInserted(hasHeader() ? 1 : 0, insertCount);
    }

    @Override
    public void addFeedItem(D feedItem, int position) {
        FeedAdapterItem<D> feedItemWrapper = new FeedAdapterItem<>(feedItem, getFeedItemType(feedItem));
        addFeedItem(feedItemWrapper, position);
    }

    @Override
    public void addItem(AdapterItem item, int position) {
        items.add(toListPosition(position), item);
        notifyItemInserted(position);
    }

    @Override
    public void removeFeedItem(FeedAdapterItem<D> item) {
        int position = items.indexOf(item);
        if (hasHeader()) {
            position++;
        }
        if (position >= (hasHeader() ? 1 : 0)) {
            feed.getList().remove(item.getItem());
            removeAt(position);
        }
    }

    @Override
    public void addFeedItem(FeedAdapterItem<D> item, int position) {
        // The raw item goes into the feed list at the same list index as its wrapper, which keeps
        // the two lists aligned.
        feed.getList().add(toListPosition(position), item.getItem());
        addItem(item, position);
    }

    @Override
    public void pauseLoads() {

    }

    @Override
    public void resumeLoads() {

    }

    @Override
    public void cancelLoads() {

    }

    @Override
    public void dispose() {

    }

    public interface HoldersBindListener {

        void onHolderBinds(int position);
    }
}
