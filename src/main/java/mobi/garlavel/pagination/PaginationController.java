package mobi.garlavel.pagination;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import co.milavia.bricks.paginator.recycler.LoadingListItemCreator;
import co.milavia.bricks.paginator.retro.pagination.Pagination;

/**
 * Pagination of a RecyclerView in both directions. While more items can be loaded at the end
 * ({@link #setLoadMore}), scrolling to within {@code threshold} items of the loader position asks
 * the callback for the next page; the same holds at the start ({@link #setLoadMoreFromStart}).
 * Nothing is asked while the status provider reports a load in progress. The list is checked on
 * every scroll, on every change of its adapter's data and whenever a flag is turned on.
 */
public class PaginationController {

    private final Pagination.PositionProvider positionProvider;
    private final Pagination.StatusProvider statusProvider;
    private final Pagination.Callback callback;

    @Nullable
    private RecyclerView recyclerView;
    @Nullable
    private RecyclerView.Adapter<?> observedAdapter;
    private boolean loadMore;
    private boolean loadMoreFromStart;
    private int threshold = 5;
    @Nullable
    private LoadingListItemCreator loadingListItemCreator;
    @Nullable
    private LoadingListItemCreator loadingListItemCreatorFromStart;
    private int loaderPosition = -1;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            checkPagination();
        }
    };

    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            postCheck();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            postCheck();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            postCheck();
        }
    };

    public PaginationController(Pagination.PositionProvider positionProvider,
                                Pagination.StatusProvider statusProvider,
                                Pagination.Callback callback) {
        this.positionProvider = positionProvider;
        this.statusProvider = statusProvider;
        this.callback = callback;
    }

    /**
     * Starts watching the list; a null list is ignored.
     */
    public void attach(@Nullable RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        detach();
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(scrollListener);
        observedAdapter = recyclerView.getAdapter();
        if (observedAdapter != null) {
            observedAdapter.registerAdapterDataObserver(dataObserver);
        }
        postCheck();
    }

    public void detach() {
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        if (observedAdapter != null) {
            observedAdapter.unregisterAdapterDataObserver(dataObserver);
        }
        recyclerView = null;
        observedAdapter = null;
    }

    public boolean isAttached() {
        return recyclerView != null;
    }

    public boolean getLoadMore() {
        return loadMore;
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
        if (loadMore) {
            postCheck();
        }
    }

    public boolean getLoadMoreFromStart() {
        return loadMoreFromStart;
    }

    public void setLoadMoreFromStart(boolean loadMoreFromStart) {
        this.loadMoreFromStart = loadMoreFromStart;
        if (loadMoreFromStart) {
            postCheck();
        }
    }

    public int getThreshold() {
        return threshold;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    /**
     * The rows the owner's adapter shows while a page loads at the end and at the start.
     */
    public void addLoadingListItem(@Nullable LoadingListItemCreator creator, @Nullable LoadingListItemCreator creatorFromStart) {
        this.loadingListItemCreator = creator;
        this.loadingListItemCreatorFromStart = creatorFromStart;
    }

    @Nullable
    public LoadingListItemCreator getLoadingListItemCreator() {
        return loadingListItemCreator;
    }

    @Nullable
    public LoadingListItemCreator getLoadingListItemCreatorFromStart() {
        return loadingListItemCreatorFromStart;
    }

    /**
     * Sets the end flag and remembers where the owner shows its loading row.
     */
    public void setLoadMoreWithLoader(boolean loadMore, int loaderPosition) {
        this.loaderPosition = loaderPosition;
        setLoadMore(loadMore);
    }

    public int getLoaderRowPosition() {
        return loaderPosition;
    }

    /**
     * Checks the list again, e.g. after the owner changed what the providers report.
     */
    public void notifyPaginationChanged() {
        postCheck();
    }

    /**
     * Forgets the loading row and checks the list from scratch.
     */
    public void notifyReset() {
        loaderPosition = -1;
        postCheck();
    }

    private void postCheck() {
        RecyclerView list = recyclerView;
        if (list != null) {
            list.post(this::checkPagination);
        }
    }

    private void checkPagination() {
        RecyclerView list = recyclerView;
        if (list == null) {
            return;
        }
        int[] visible = findVisibleRange(list.getLayoutManager());
        if (visible == null) {
            return;
        }
        int first = visible[0];
        int last = visible[1];
        if (loadMore && !statusProvider.isLoading()) {
            int loader = positionProvider.getLoaderPosition();
            if (last == RecyclerView.NO_POSITION || last >= loader - threshold) {
                callback.onLoadMore();
            }
        }
        if (loadMoreFromStart && !statusProvider.isLoadingFromStart()) {
            int loader = positionProvider.getLoaderPositionFromStart();
            if (first == RecyclerView.NO_POSITION || first <= loader + threshold) {
                callback.onLoadMoreFromStart();
            }
        }
    }

    @Nullable
    private static int[] findVisibleRange(@Nullable RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
            return new int[]{manager.findFirstVisibleItemPosition(), manager.findLastVisibleItemPosition()};
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) layoutManager;
            int first = RecyclerView.NO_POSITION;
            for (int position : manager.findFirstVisibleItemPositions(null)) {
                if (position != RecyclerView.NO_POSITION && (first == RecyclerView.NO_POSITION || position < first)) {
                    first = position;
                }
            }
            int last = RecyclerView.NO_POSITION;
            for (int position : manager.findLastVisibleItemPositions(null)) {
                last = Math.max(last, position);
            }
            return new int[]{first, last};
        }
        return null;
    }
}
