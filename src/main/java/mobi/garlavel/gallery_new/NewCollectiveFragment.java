/*
 * Collective feed screen built on the menu gallery base. Its loader requests the collective feed
 * and passes an initial content id from the arguments only on the first request that finds it.
 * Lifecycle, analytics and the featured toolbar come through package-private fields. The lifecycle
 * tracker is started after the base onStart and stopped before the base onStop.
 */
package mobi.garlavel.gallery_new;

import analytics.CollectiveAnalyticsTracker;

import android.os.Bundle;

import androidx.annotation.NonNull;

import collective.CollectiveStateChecker;

import feed.premium.FeaturedToolbarContract;

import feed.FeedLoader;

import lifecycle.CollectiveLifecycleTracker;

import feed.DefaultFeedLoader;

import mobi.garlavel.main.toolbar.ToolbarConfig;
import mobi.garlavel.rest.content.GarlaVelFeed;
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback;
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest;

public class NewCollectiveFragment extends NewMenuGalleryFragment {

    CollectiveStateChecker collectiveHelper;
    CollectiveLifecycleTracker lifecycleTracker;
    FeaturedToolbarContract toolbarProvider;
    CollectiveAnalyticsTracker analyticsTracker;

    @Override
    public String getFromParam() {
        return "coll";
    }

    @Override
    @NonNull
    public ToolbarConfig.ToolbarBuilder buildToolbarConfig() {
        return super.buildToolbarConfig().withFeaturedToolbar(toolbarProvider);
    }

    @Override
    protected FeedLoader<?, NewGalleryFragment> createFeedPresenter() {
        return new DefaultFeedLoader<NewGalleryFragment>(this) {
            @Override
            public void loadFeed(String direction, String requestId, int skipCount, @NonNull GarlaVelRestCallback<GarlaVelFeed, NewGalleryFragment> restCallback) {
                // The initial content id is taken once and then removed from the arguments, so
                // later page loads send null. With no arguments at all it is null from the start.
                final Bundle bundle = getArguments();
                String contentId = bundle == null ? null : bundle.getString("mobi.garlavel.notifications.decorators.intent.content.fillers.INITIAL_CONTENT_ID");
                if (bundle != null) {
                    bundle.remove("mobi.garlavel.notifications.decorators.intent.content.fillers.INITIAL_CONTENT_ID");
                }
                GarlaVelRestRequest.Feeds.getCollective(NewCollectiveFragment.this, getFeedTaskKey(), skipCount, direction, requestId, contentId, restCallback);
            }
        };
    }

    @Override
    public String getFeedSourceName() {
        return "coll";
    }

    private void checkLoadComplete(int position, int count) {
        // The unread counter is reset whenever the position does not exceed the item count, for
        // example position 3 of 10 or even position 10 of 10. Only a position past the count, such
        // as 11 of 10, skips the reset.
        if (position > count) {
            return;
        }
        unreadCounter.reset();
    }

    @Override
    protected void onItemSelected(int oldPosition, int position) {
        super.onItemSelected(oldPosition, position);
        int numItems = adapter.getCount();
        checkLoadComplete(position, numItems);

        // An empty feed is reported to the lifecycle tracker every time a selection finds the
        // adapter without items.
        if (numItems == 0) {
            lifecycleTracker.onEmptyFeed();
        }
    }

    @Override
    public void onDestroyView() {
        analyticsTracker.release();
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleTracker.onStart();
    }

    @Override
    public void onStop() {
        lifecycleTracker.onStop();
        super.onStop();
    }

    @Override
    public void onFeedResult(int skipCount, GarlaVelFeed feed) {
        super.onFeedResult(skipCount, feed);
        analyticsTracker.onFeedLoaded();
    }

    /**
     * The base calls this from updateFunnyState when the state is 0. Besides refreshing the
     * toolbar counters, it marks the collective state inactive.
     */
    @Override
    protected void refreshMenu() {
        toolbarMenu.refresh();
        collectiveHelper.setActive(false);
    }
}
