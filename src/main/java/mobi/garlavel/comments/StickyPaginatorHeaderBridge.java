/*
 * Turns the header positions reported by NewCommentsAdapter into positions in the paginated list
 * that the sticky-header library reads. It keeps the reported positions and a copy mapped with
 * mapPositionsReverse, and as an observer registered on the paginator it rebuilds the mapped copy
 * after every change notification. setPaginate must run before onHeadersUpdated or any
 * notification, since both use the paginator.
 */
package mobi.garlavel.comments;

import androidx.recyclerview.widget.RecyclerView;

import co.milavia.bricks.paginator.retro.recycler.RetroRecyclerPaginate;

import com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler;

import java.util.ArrayList;
import java.util.List;

import mobi.garlavel.comments.adapters.NewCommentsAdapter;

/**
 * Keeps sticky header positions mapped through the paginator.
 */
public class StickyPaginatorHeaderBridge extends RecyclerView.AdapterDataObserver
        implements StickyHeaderHandler, NewCommentsAdapter.StickyHeadersUpdateListener {
    /**
     * Mapped positions handed to the sticky-header library. This same list object is changed in
     * place, never replaced.
     */
    private List<Integer> headersPositions = new ArrayList<>();
    /**
     * Positions as the adapter reported them, kept so the mapping can be redone when the
     * paginator's items shift.
     */
    private List<Integer> sourcePositions = new ArrayList<>();
    private RetroRecyclerPaginate paginate;

    /**
     * Rebuilds the mapped list from the stored source positions in the same order; with none
     * stored it ends empty.
     */
    private void remapHeadersPositions() {
        headersPositions.clear();
        for (int source : sourcePositions) {
            headersPositions.add(paginate.mapPositionsReverse(source));
        }
    }

    /**
     * Empties both lists, so no headers are reported until onHeadersUpdated supplies new ones.
     */
    public void clear() {
        headersPositions.clear();
        sourcePositions.clear();
    }

    @Override
    public List<Integer> getHeadersPositions() {
        return headersPositions;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        remapHeadersPositions();
    }

    @Override
    public void onHeadersUpdated(List<Integer> headersPositions) {
        // The parameter hides the field, hence this. for the mapped list. Both lists are cleared
        // first, so they hold only the latest report, duplicates included.
        sourcePositions.clear();
        this.headersPositions.clear();
        for (int source : headersPositions) {
            this.headersPositions.add(paginate.mapPositionsReverse(source));
            sourcePositions.add(source);
        }
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        super.onItemRangeChanged(positionStart, itemCount);
        remapHeadersPositions();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        super.onItemRangeChanged(positionStart, itemCount, payload);
        remapHeadersPositions();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        super.onItemRangeInserted(positionStart, itemCount);
        remapHeadersPositions();
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        super.onItemRangeMoved(fromPosition, toPosition, itemCount);
        remapHeadersPositions();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        super.onItemRangeRemoved(positionStart, itemCount);
        remapHeadersPositions();
    }

    /**
     * Unregisters the previous paginator so that its changes no longer remap these headers. The
     * argument must not be null, because it is registered at once.
     */
    public void setPaginate(RetroRecyclerPaginate paginate) {
        if (this.paginate != null) {
            this.paginate.unregisterObserver(this);
        }
        this.paginate = paginate;
        this.paginate.registerObserver(this);
    }
}
