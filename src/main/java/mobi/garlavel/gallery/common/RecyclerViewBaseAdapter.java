package mobi.garlavel.gallery.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import co.milavia.bricks.views.recycler.RecyclerOnHolderClickListener;
import co.milavia.bricks.views.recycler.RecyclerOnItemClickListener;

/**
 * Base of the list adapters over a list of items, with an optional header row above them. Each
 * item row is inflated from the adapter's item layout and given to the holder createViewHolder
 * makes; a click on a holder reaches the item click listener with the row's adapter position.
 */
public abstract class RecyclerViewBaseAdapter<T> extends RecyclerView.Adapter<RecyclerViewBaseHolder<T>> implements RecyclerOnHolderClickListener {

    /**
     * View type of the header row; item view types are never this value.
     */
    protected static final int VIEW_TYPE_HEADER = Integer.MIN_VALUE;

    protected final Fragment fragment;

    @LayoutRes
    protected final int itemLayoutRes;

    @Nullable
    protected final RecyclerOnItemClickListener itemClickListener;

    protected final List<T> items = new ArrayList<>();

    @Nullable
    private View header;

    public RecyclerViewBaseAdapter(Fragment fragment, @LayoutRes int itemLayoutRes, @Nullable RecyclerOnItemClickListener itemClickListener) {
        this.fragment = fragment;
        this.itemLayoutRes = itemLayoutRes;
        this.itemClickListener = itemClickListener;
    }

    /**
     * Shows view above the items, or no header when view is null.
     */
    public void setHeader(@Nullable View view) {
        header = view;
        notifyDataSetChanged();
    }

    public boolean hasHeader() {
        return header != null;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.getRecycledViewPool().setMaxRecycledViews(VIEW_TYPE_HEADER, 0);
    }

    /**
     * The index in items of the row at an adapter position.
     */
    protected int toListPosition(int position) {
        return hasHeader() ? position - 1 : position;
    }

    /**
     * The item of the row at an adapter position.
     */
    public T getItem(int position) {
        return items.get(toListPosition(position));
    }

    @Override
    public int getItemCount() {
        return items.size() + (hasHeader() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (hasHeader() && position == 0) {
            return VIEW_TYPE_HEADER;
        }
        T item = getItem(position);
        return item instanceof AdapterItem ? ((AdapterItem) item).viewType : AdapterItem.TYPE_FEED;
    }

    @NonNull
    @Override
    public RecyclerViewBaseHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_HEADER) {
            return new HeaderHolder<>(header);
        }
        return createItemViewHolder(parent, viewType);
    }

    /**
     * Makes the holder of an item row: the item layout is inflated and handed to createViewHolder.
     */
    protected RecyclerViewBaseHolder<T> createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(itemLayoutRes, parent, false);
        return createViewHolder(view, viewType);
    }

    protected abstract RecyclerViewBaseHolder<T> createViewHolder(View view, int viewType);

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewBaseHolder<T> holder, int position) {
        if (holder instanceof HeaderHolder) {
            return;
        }
        onBindItemViewHolder(holder, position);
    }

    protected void onBindItemViewHolder(RecyclerViewBaseHolder<T> holder, int position) {
        holder.bind(getItem(position), position);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerViewBaseHolder<T> holder) {
        super.onViewRecycled(holder);
        if (!(holder instanceof HeaderHolder)) {
            onItemViewRecycled(holder);
        }
    }

    protected void onItemViewRecycled(RecyclerViewBaseHolder<T> holder) {
        holder.unbind();
    }

    @Override
    public void onHolderClick(@NonNull RecyclerView.ViewHolder holder, @NonNull View view) {
        int position = holder.getBindingAdapterPosition();
        if (itemClickListener != null && position != RecyclerView.NO_POSITION) {
            itemClickListener.onItemClick(view, position);
        }
    }

    private static class HeaderHolder<T> extends RecyclerViewBaseHolder<T> {
        HeaderHolder(View itemView) {
            super(itemView);
        }
    }
}
