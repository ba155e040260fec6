package mobi.garlavel.gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.holder.ValueHolder;
import co.milavia.bricks.nets.NetError;
import co.milavia.bricks.views.recycler.RecyclerOnItemClickListener;

import feed.FeedHolder;
import mobi.garlavel.R;
import mobi.garlavel.gallery.common.AbstractFeedAdapter;
import mobi.garlavel.main.toolbar.NewToolbarFragment;
import mobi.garlavel.main.toolbar.ToolbarConfig;
import mobi.garlavel.rest.content.Feed;
import mobi.garlavel.rest.content.FunCorpRestError;
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback;
import mobi.garlavel.rest.retrofit.RestResponse;
import targets.RestTarget;

/**
 * Base of the list and grid screens over one feed: a recycler view of the feed's items, a stub
 * for an empty feed or a failed load, and a progress view. The feed is asked for page by page
 * through requestFeed: the first page when the view is created, the next one when the list is
 * scrolled near its end, again from the first page on refreshFeed.
 *
 * @param <D>  the feed's items
 * @param <T>  the feed
 * @param <FP> what a feed request answers with
 */
public abstract class AbstractContentFragment<D, T extends Feed<D>, FP extends FeedHolder<D>> extends NewToolbarFragment
        implements RestTarget, RecyclerOnItemClickListener {

    /**
     * Directions of a feed load, as onLoadError gets them.
     */
    public static final int DIRECTION_REFRESH = 0;
    public static final int DIRECTION_NEXT = 1;
    public static final int DIRECTION_PREV = -1;

    /**
     * The next page is asked for when the last shown row is this close to the end of the list.
     */
    private static final int LOAD_MORE_DISTANCE = 4;

    /**
     * Items asked for per page.
     */
    private static final int PAGE_SIZE = 30;

    @Nullable
    public Toolbar toolbar;

    @Nullable
    protected RecyclerView recyclerView;

    @Nullable
    protected View stubView;

    /**
     * Columns of the grid as the layout resources give them; 0 until the view is bound.
     */
    public int columnCount;

    protected final ProgressController progressController = new ProgressController();

    @Nullable
    private TextView stubText;

    @Nullable
    private AbstractFeedAdapter<D, T> feedAdapter;

    private boolean loading;

    private boolean contentLocked;

    /**
     * Set once the feed was refused for a stop word; the stub shows it until reset.
     */
    @Nullable
    private String stopWordMessage;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.content_feed_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (toolbar == null) {
            toolbar = view.findViewById(R.id.toolbar);
        }
        recyclerView = view.findViewById(R.id.content_recycler_view);
        stubView = view.findViewById(R.id.content_stub);
        stubText = view.findViewById(R.id.content_stub_text);
        progressController.progressView = view.findViewById(R.id.content_progress);
        if (columnCount == 0) {
            columnCount = getResources().getInteger(R.integer.grid_columns);
        }
        if (stubView != null) {
            stubView.setOnClickListener(v -> retryLoad());
        }
        if (recyclerView != null) {
            recyclerView.setLayoutManager(createLayoutManager());
            recyclerView.setAdapter(getAdapter());
            recyclerView.addOnScrollListener(new LoadMoreListener());
        }
        updateToolbar();
        if (getFeed() == null || getFeed().isEmpty()) {
            loadPage(DIRECTION_REFRESH);
        }
    }

    @Override
    public void onDestroyView() {
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
        }
        recyclerView = null;
        stubView = null;
        stubText = null;
        toolbar = null;
        progressController.progressView = null;
        super.onDestroyView();
    }

    @Override
    public ToolbarConfig.ToolbarBuilder buildToolbarConfig() {
        return createToolbarBuilder();
    }

    protected ToolbarConfig.ToolbarBuilder createToolbarBuilder() {
        return createToolbarConfigBuilder();
    }

    @Nullable
    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    /**
     * Applies the screen's toolbar setup; called when the view is created.
     */
    protected void updateToolbar() {
    }

    @Nullable
    public ActionBar getSupportActionBar() {
        FragmentActivity activity = getActivity();
        return activity instanceof AppCompatActivity ? ((AppCompatActivity) activity).getSupportActionBar() : null;
    }

    public void setTitle(@Nullable String title) {
        if (toolbar != null) {
            toolbar.setTitle(title);
        }
    }

    /**
     * The key the screen's feed is kept under.
     */
    public String getFeedKey() {
        return getCacheKey();
    }

    /**
     * The key the screen's feed and position are cached under.
     */
    protected String getCacheKey() {
        return getClass().getName();
    }

    protected int getPageSize() {
        return PAGE_SIZE;
    }

    @Nullable
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * What the screen's content is, for its analytics.
     */
    public String getContentSource() {
        return getFeedKey();
    }

    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(requireContext());
    }

    protected int getColumnCount() {
        return columnCount;
    }

    /**
     * The adapter of the feed's items, made once by createFeedAdapter; null when the screen shows
     * its items through another adapter (getAdapter).
     */
    @Nullable
    protected AbstractFeedAdapter<D, T> createFeedAdapter() {
        return null;
    }

    @Nullable
    protected AbstractFeedAdapter<D, T> getFeedAdapter() {
        if (feedAdapter == null) {
            feedAdapter = createFeedAdapter();
        }
        return feedAdapter;
    }

    /**
     * The adapter the recycler view shows.
     */
    @Nullable
    protected RecyclerView.Adapter<?> getAdapter() {
        return getFeedAdapter();
    }

    /**
     * A view of the given height, shown above the items.
     */
    protected View createHeader(int height) {
        View header = new View(requireContext());
        header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return header;
    }

    /**
     * The feed shown; null before the first page.
     */
    @Nullable
    @SuppressWarnings("unchecked")
    public T getFeed() {
        AbstractFeedAdapter<D, T> adapter = getFeedAdapter();
        if (adapter != null) {
            return adapter.getFeed();
        }
        RecyclerView.Adapter<?> other = getAdapter();
        if (other instanceof FeedAdapter) {
            return ((FeedAdapter<D, T>) other).getFeed();
        }
        return null;
    }

    /**
     * What a next page adds to the feed: of the incoming items, those to append after the old
     * ones. All of them by default.
     */
    protected ValueHolder<List<D>> mergeFeed(@NonNull List<D> oldFeed, List<D> incomingFeed) {
        return new ValueHolder<>(incomingFeed);
    }

    /**
     * Sends one request of the feed: before olderThan, after newerThanId, or the first page when
     * both are null. Returns false when no request was sent.
     */
    protected abstract <K extends AbstractContentFragment<D, T, FP>> boolean requestFeed(
            @Nullable String olderThan, @Nullable String newerThanId, String tag, GarlaVelRestCallback<FP, K> callback);

    /**
     * Loads the feed again from its first page.
     */
    public void refreshFeed() {
        loadPage(DIRECTION_REFRESH);
    }

    public void reload() {
        reset();
        refreshFeed();
    }

    public void scrollToTop() {
        if (recyclerView != null) recyclerView.scrollToPosition(0);
    }

    /**
     * Tapping the stub loads again.
     */
    protected void retryLoad() {
        reload();
    }

    /**
     * Keeps the screen as it is: no further pages are loaded until reset.
     */
    protected void lockContent() {
        contentLocked = true;
    }

    protected void reset() {
        contentLocked = false;
        stopWordMessage = null;
        hideStub();
    }

    protected void showRefreshProgress() {
    }

    protected void hideRefreshProgress() {
    }

    protected void onRefreshFinished() {
    }

    @Override
    public void onItemClick(@NonNull View view, int position) {
        onItemClick(position);
    }

    public void onItemClick(int position) {
    }

    /**
     * Any failed load comes here first; true when the error was handled, and the other error
     * handling is skipped.
     */
    protected boolean handleError(@Nullable FunCorpRestError error) {
        return false;
    }

    /**
     * A page could not be loaded; true when the error was handled here.
     */
    protected boolean onLoadError(int direction, int status, @Nullable FunCorpRestError error) {
        if (getFeed() == null || getFeed().isEmpty()) {
            showStubMessage(getString(R.string.feed_empty));
        }
        return false;
    }

    /**
     * The first page could not be loaded again; true when the error was handled here.
     */
    protected boolean onRefreshError(int status, @Nullable FunCorpRestError error) {
        return onLoadError(DIRECTION_REFRESH, status, error);
    }

    protected void onEmptyFeed() {
        showEmptyStub();
    }

    protected void showEmptyStub() {
        showStubMessage(getEmptyText());
    }

    /**
     * What the stub says when the feed is empty.
     */
    protected String getEmptyText() {
        return getString(R.string.feed_empty);
    }

    protected void setStopWordMessage(@Nullable String stopWordMessage) {
        this.stopWordMessage = stopWordMessage;
    }

    /**
     * Marks the content as kept (no further pages until reset) and asks for the feed again from
     * its first page; while a stop-word message is set, the stub shows it instead of a request.
     */
    protected void markAndRequestFeed() {
        lockContent();
        refreshFeed();
    }

    protected void showStubMessage(String message) {
        if (stubText != null) {
            stubText.setText(message);
        }
        if (stubView != null) {
            stubView.setVisibility(View.VISIBLE);
        }
    }

    private void hideStub() {
        if (stubView != null) {
            stubView.setVisibility(View.GONE);
        }
    }

    private void loadPage(int direction) {
        if (stopWordMessage != null) {
            // The same request would be refused again.
            showStubMessage(stopWordMessage);
            return;
        }
        if (loading || (contentLocked && direction != DIRECTION_REFRESH)) {
            return;
        }
        T feed = getFeed();
        String olderThan = null;
        String newerThan = null;
        if (direction == DIRECTION_NEXT) {
            if (feed == null || !feed.hasNext()) {
                return;
            }
            newerThan = feed.getPaging().getNext();
        }
        boolean sent = requestFeed(olderThan, newerThan, getFeedKey(), new FeedCallback<D, T, FP>(direction));
        if (sent && direction == DIRECTION_REFRESH) {
            showRefreshProgress();
        }
    }

    @SuppressWarnings("unchecked")
    private void onPageLoaded(int direction, @Nullable FP answer) {
        if (answer == null) {
            return;
        }
        T page = (T) answer.getFeed();
        AbstractFeedAdapter<D, T> adapter = getFeedAdapter();
        RecyclerView.Adapter<?> other = getAdapter();
        if (direction == DIRECTION_REFRESH) {
            if (adapter != null) {
                adapter.update(page);
            } else if (other instanceof FeedAdapter) {
                ((FeedAdapter<D, T>) other).updateData(page);
            }
            onRefreshFinished();
        } else if (adapter != null) {
            T shown = adapter.getFeed();
            if (shown != null) {
                ValueHolder<List<D>> merged = mergeFeed(shown.getList(), page.getList());
                if (merged.hasValue()) {
                    page.setItems(merged.getValue());
                }
            }
            adapter.updateNext(page);
        } else if (other instanceof FeedAdapter) {
            ((FeedAdapter<D, T>) other).appendData(page);
        }
        T feed = getFeed();
        if (feed == null || feed.isEmpty()) {
            onEmptyFeed();
        } else {
            hideStub();
        }
    }

    private void onPageFailed(int direction, int status, @Nullable FunCorpRestError error) {
        if (handleError(error)) {
            return;
        }
        if (direction == DIRECTION_REFRESH) {
            onRefreshError(status, error);
        } else {
            onLoadError(direction, status, error);
        }
    }

    private class LoadMoreListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
            RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
            if (layoutManager == null || dy <= 0) {
                return;
            }
            View last = layoutManager.getChildAt(layoutManager.getChildCount() - 1);
            int lastPosition = last == null ? RecyclerView.NO_POSITION : layoutManager.getPosition(last);
            if (lastPosition != RecyclerView.NO_POSITION && lastPosition >= layoutManager.getItemCount() - LOAD_MORE_DISTANCE) {
                loadPage(DIRECTION_NEXT);
            }
        }
    }

    /**
     * The progress view of the screen, shown while the first page loads.
     */
    public static class ProgressController {

        @Nullable
        private View progressView;

        @Nullable
        public View getProgressView() {
            return progressView;
        }

        public void show() {
            if (progressView != null) {
                progressView.setVisibility(View.VISIBLE);
            }
        }

        public void hide() {
            if (progressView != null) {
                progressView.setVisibility(View.GONE);
            }
        }
    }

    private static class FeedCallback<D, T extends Feed<D>, FP extends FeedHolder<D>>
            extends GarlaVelRestCallback<FP, AbstractContentFragment<D, T, FP>> {

        private final int direction;

        FeedCallback(int direction) {
            this.direction = direction;
        }

        @Override
        public void onStart(AbstractContentFragment<D, T, FP> target) {
            super.onStart(target);
            target.loading = true;
            if (target.getFeed() == null || target.getFeed().isEmpty()) {
                target.progressController.show();
            }
        }

        @Override
        public void onSuccessResponse(AbstractContentFragment<D, T, FP> target, int code, RestResponse<FP> response) {
            super.onSuccessResponse(target, code, response);
            target.onPageLoaded(direction, response.data);
        }

        @Override
        public void onErrorResponse(AbstractContentFragment<D, T, FP> target, int code, @Nullable FunCorpRestError error) {
            super.onErrorResponse(target, code, error);
            target.onPageFailed(direction, code, error);
        }

        @Override
        public void onNetError(AbstractContentFragment<D, T, FP> target, NetError netError) {
            super.onNetError(target, netError);
            target.onPageFailed(direction, 0, null);
            if (target.getFeed() == null || target.getFeed().isEmpty()) {
                target.showStubMessage(target.getString(R.string.feed_no_internet_error));
            }
        }

        @Override
        public void onFinish(AbstractContentFragment<D, T, FP> target) {
            super.onFinish(target);
            target.loading = false;
            target.progressController.hide();
            target.hideRefreshProgress();
        }
    }
}
