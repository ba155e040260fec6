package mobi.garlavel.gallery;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import mobi.garlavel.rest.content.Feed;

/**
 * A flat list of the elements of one feed. The feed the adapter shows is kept in a container the
 * subclass makes (initializeFeedContainer); each element gets a row of type TYPE_FEED in `items`.
 * A new first page replaces everything (updateData), a further page is appended (appendData).
 */
public abstract class FeedAdapter<D, T extends Feed<D>> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected final Context context;
    protected final List<FeedAdapterItem<D>> items = new ArrayList<>();
    private T feed;

    public FeedAdapter(Context context) {
        this.context = context;
    }

    /**
     * An empty feed of the adapter's type; the shown elements and paging are copied into it.
     */
    protected abstract T initializeFeedContainer();

    protected int getFeedItemType(D feedItem) {
        return FeedAdapterItem.TYPE_FEED;
    }

    @NonNull
    public T getFeed() {
        if (feed == null) {
            feed = initializeFeedContainer();
        }
        return feed;
    }

    public FeedAdapterItem<D> getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).viewType;
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    /**
     * Shows the given feed instead of the current one.
     */
    public void updateData(@NonNull T data) {
        getFeed().update(data);
        items.clear();
        addRows(data.getList());
        notifyDataSetChanged();
    }

    /**
     * Appends the next page of the feed after the rows shown now.
     */
    public void appendData(@NonNull T data) {
        int start = items.size();
        getFeed().updateNext(data);
        addRows(data.getList());
        notifyItemRangeInserted(start, items.size() - start);
    }

    public void clear() {
        getFeed().clear();
        int count = items.size();
        items.clear();
        notifyItemRangeRemoved(0, count);
    }

    private void addRows(List<D> elements) {
        for (D element : elements) {
            items.add(new FeedAdapterItem<>(element, getFeedItemType(element)));
        }
    }
}
