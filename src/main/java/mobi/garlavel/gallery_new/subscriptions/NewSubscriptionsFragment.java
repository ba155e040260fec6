/*
 * Shows the subscriptions timeline as a gallery feed. The loader from createFeedPresenter fetches
 * each page through GarlaVelRestRequest.Timelines.getSubscriptions, keyed by this fragment's feed
 * task key. Empty and no-network outcomes become report items. Selection changes go to the
 * superclass and, when moving forward, to analytics and the unread counter. The view binder is
 * bound after the superclass builds the view and unbound before it tears the view down. Menu
 * refresh is skipped while loadingBlocked is set, and four of the plain fields are filled by
 * NewSubscriptionsFragmentSetters.
 */
package mobi.garlavel.gallery_new.subscriptions;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.gnext.x.R;

import feed.premium.FeaturedToolbarContract;

import javax.inject.Inject;
import javax.inject.Named;

import mobi.garlavel.common.RenameSubscribeToFollowCriterion;
import mobi.garlavel.gallery.adapter.ReportItemType;
import mobi.garlavel.gallery.unreadprogress.ui.counter.IUnreadContentCounterViewController;
import mobi.garlavel.gallery.unreadprogress.ui.progress.IUnreadProgressBarViewController;
import mobi.garlavel.gallery_new.NewGalleryFragment;
import mobi.garlavel.gallery_new.NewMenuGalleryFragment;
import mobi.garlavel.main.toolbar.ToolbarConfig;
import mobi.garlavel.main.toolbar.ab.tabs.IFeaturedCollectiveTabsToolbarController;
import mobi.garlavel.profile.ProfileUpdateHelper;
import mobi.garlavel.profile.wizard.subscribe.topForSubscribe.TopForSubscribeCriterion;
import mobi.garlavel.rest.content.GarlaVelFeed;
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback;
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest;

import feed.FeedLoader;

import toolbaractions.ToolbarActions;

import feedstate.DefaultFeedState;
import feedstate.FeedState;

import feed.DefaultFeedLoader;

import viewbinders.ViewBinder;

/**
 * Subscriptions feed screen. Both getFromParam and getFeedSourceName report the same "subs" tag.
 */
public class NewSubscriptionsFragment extends NewMenuGalleryFragment
{
    ToolbarActions toolbarActions;
    FeaturedToolbarContract toolbarSearch;
    ViewBinder viewBinder;
    boolean loadingBlocked;
    MenuRefresher menuRefresher;

    @Inject
    IFeaturedCollectiveTabsToolbarController mFeaturedCollectiveTabsToolbarController;
    @Inject
    ProfileUpdateHelper mProfileUpdateHelper;
    @Inject
    RenameSubscribeToFollowCriterion mRenameSubscribeToFollowCriterion;
    @Inject
    TopForSubscribeCriterion mTopForSubscribeCriterion;
    @Inject
    IUnreadContentCounterViewController mUnreadCounterViewController;
    @Inject
    IUnreadProgressBarViewController mUnreadProgressBarViewController;
    @Inject
    @Named("unreadSubscriptionsCriterion")
    boolean mUnreadSubscriptionCriterion;

    /**
     * Backward or unchanged moves, such as 5 to 5 or 5 to 2, report nothing. A move from 2 to 5 is
     * reported as 2 to 5 in a single call.
     */
    private void notifyNewItems(int oldCount, int newCount)
    {
        // Only forward moves are reported
        if (oldCount < newCount)
        {
            // A start of -1 is rewritten to one below the new position, so -1 to 4 is reported as
            // 3 to 4. With a new position of 0 it stays -1.
            if (oldCount == -1)
            {
                oldCount = newCount - 1;
            }
            analyticsSession.onPositionChanged(oldCount, newCount);
            unreadCounter.update();
        }
    }

    public void showEmptyState()
    {
        // The empty state is a report item of type EMPTY that carries the subscriptions-empty
        // text.
        showReportError(R.string.users_list_subscriptions_empty, ReportItemType.EMPTY);
    }

    public void onFeedNetError()
    {
        // A network failure shows the no-internet text as an ERROR report item instead of the
        // feed.
        showReportError(R.string.feed_no_internet_error, ReportItemType.ERROR);
    }

    @NonNull
    @Override
    protected FeedState createFeedState()
    {
        // Each call gives a fresh state object, so no loaded state is shared between created
        // feeds.
        return new DefaultFeedState();
    }

    @Override
    protected String getFromParam()
    {
        return "subs";
    }

    @NonNull
    @Override
    public ToolbarConfig.ToolbarBuilder buildToolbarConfig()
    {
        // toolbarActions and toolbarSearch are read at this point, so their setters must have run
        // before the toolbar config is built.
        return super.buildToolbarConfig()
                .addConfigurator(toolbarActions)
                .withFeaturedToolbar(toolbarSearch);
    }

    @Override
    protected FeedLoader<?, NewGalleryFragment> createFeedPresenter()
    {
        // Only loadFeed is overridden; the paging bounds and wanted count go to the request
        // unchanged.
        return new DefaultFeedLoader<NewGalleryFragment>(this)
        {
            @Override
            public void loadFeed(String fromId, String toId, int wantedCount, @NonNull GarlaVelRestCallback<GarlaVelFeed, NewGalleryFragment> callback)
            {
                // The fragment is passed both as the request's owner and as the source of its task
                // key, and the callback receives the resulting GarlaVelFeed.
                GarlaVelRestRequest.Timelines.getSubscriptions(NewSubscriptionsFragment.this, NewSubscriptionsFragment.this.getFeedTaskKey(), wantedCount, fromId, toId, callback);
            }
        };
    }

    @Override
    public String getFeedSourceName()
    {
        return "subs";
    }

    @Override
    protected void onItemSelected(int oldSelectedPosition, int selectedPosition)
    {
        super.onItemSelected(oldSelectedPosition, selectedPosition);
        // The superclass handles the selection first, and then the move is checked for analytics.
        notifyNewItems(oldSelectedPosition, selectedPosition);
    }

    @Override
    public void onDestroyView()
    {
        // The binder is released while the view still exists, before the superclass destroys it.
        viewBinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Binding waits for the superclass, so the binder receives a view that the base class has
        // already set up.
        viewBinder.bind(view);
    }

    @Override
    protected void showEmptyError()
    {
        // An empty feed error shows the same report as showEmptyState.
        showEmptyState();
    }

    @Override
    protected void refreshMenu()
    {
        // do not refresh menu in case loading is blocked
        if (loadingBlocked)
        {
            return;
        }
        menuRefresher.refresh();
    }
}
