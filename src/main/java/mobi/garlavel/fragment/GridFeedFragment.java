/*
 * Staggered-grid feed screen. New pages are merged into the current list through the content
 * filter's diff, and pulling to refresh reloads the feed. A 403 error with the
 * content_tag_stopword code, on a load or on a refresh, is handled as a stop-word case. It stores
 * the stop-word message and requests the feed again instead of passing the error on.
 */
package mobi.garlavel.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

import javax.inject.Inject;

import app.navigation.MainCoordinator;

import com.gnext.x.R;

import mobi.garlavel.gallery.explore.ExploreItemFeedAdapter;

import app.holder.ValueHolder;

import mobi.garlavel.gallery.RefreshableFeedFragment;
import mobi.garlavel.rest.content.FunCorpRestError;
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.rest.content.GarlaVelFeed;

import analytics.FeedAnalytics;

import feeditems.FeedItemListener;

import mobi.garlavel.gallery.content.GarlaVelContentFilter;

public abstract class GridFeedFragment extends RefreshableFeedFragment<GarlaVel, GarlaVelFeed, GarlaVelFeed> implements
        SwipeRefreshLayout.OnRefreshListener {
    protected FeedItemListener feedItemListener;

    @Inject
    protected MainCoordinator feedDataMerger;

    @Inject
    protected GarlaVelContentFilter diffCalculator;

    protected FeedAnalytics feedAnalytics;

    @Override
    protected boolean isStubVisible() {
        return true;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // The column count comes from a resource integer, with items laid out vertically.
        return new StaggeredGridLayoutManager(getColumnCount(), StaggeredGridLayoutManager.VERTICAL);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected ExploreItemFeedAdapter<GarlaVel, GarlaVelFeed> getFeedAdapter() {
        // The cast relies on the adapter being the one createFeedAdapter builds.
        return (ExploreItemFeedAdapter<GarlaVel, GarlaVelFeed>) super.getFeedAdapter();
    }

    @Override
    protected ValueHolder<List<GarlaVel>> mergeFeed(@NonNull List<GarlaVel> oldFeed, List<GarlaVel> incomingFeed) {
        // The merged list is the filter's diff of the old and the incoming items, wrapped in a
        // ValueHolder.
        return new ValueHolder<>(diffCalculator.calculateDiff(oldFeed, incomingFeed));
    }

    @Override
    protected ExploreItemFeedAdapter<GarlaVel, GarlaVelFeed> createFeedAdapter() {
        return new ExploreItemFeedAdapter<>(this, R.layout.content_staggeredgrid_item, this);
    }

    @Override
    protected int getColumnCount() {
        return getResources().getInteger(R.integer.grid_columns);
    }

    @Override
    protected boolean onLoadError(int requestType, int errorType, FunCorpRestError error) {
        // All three checks must hold: a non-null error, status 403 and the content_tag_stopword
        // code. A 403 with any other code goes to the superclass. Returning true marks the error
        // as handled.
        if (error != null && error.status == 403 && TextUtils.equals(error.error, "content_tag_stopword")) {
            setStopWordMessage(getString(R.string.feed_tag_stop_word));
            markAndRequestFeed();
            return true;
        }
        return super.onLoadError(requestType, errorType, error);
    }

    @Override
    public void onRefresh() {
        reload();
    }

    @Override
    protected boolean onRefreshError(int errorType, FunCorpRestError restError) {
        // Same stop-word rule as onLoadError, applied to refresh errors.
        if (restError != null && restError.status == 403 && TextUtils.equals(restError.error, "content_tag_stopword")) {
            setStopWordMessage(getString(R.string.feed_tag_stop_word));
            markAndRequestFeed();
            return true;
        }
        return super.onRefreshError(errorType, restError);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        applyDarkBackground();
        // The fragment is its own refresh listener, so a swipe leads through onRefresh to reload.
        getSwipeRefresh().setOnRefreshListener(this);
        getRecyclerView().setVerticalScrollBarEnabled(false);
    }
}
