package mobi.garlavel.profile.views;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import javax.inject.Inject;

import app.rest.livedata.RestCallbackBridge;
import feed.FeedHolder;
import mobi.garlavel.R;
import mobi.garlavel.gallery.AbstractContentFragment;
import mobi.garlavel.gallery.common.AbstractFeedAdapter;
import mobi.garlavel.gallery.explore.ExploreItemFeedAdapter;
import mobi.garlavel.messenger.repository.livedata.Resource;
import mobi.garlavel.profile.fragments.ProfileFeedGridFragment;
import mobi.garlavel.profile.views.model.ViewsViewModel;
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.rest.content.GarlaVelFeed;
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback;

/**
 * The posts the session user has viewed, in a grid: a page of the own profile screen. The feed
 * comes from {@link ViewsViewModel} under its thumbs tag.
 */
public class ViewedFragment extends ProfileFeedGridFragment<GarlaVel, GarlaVelFeed> {

    @Inject
    ViewsViewModel viewModel;

    @Override
    public String getFeedKey() {
        return "ViewedFragment";
    }

    @Nullable
    @Override
    protected AbstractFeedAdapter<GarlaVel, GarlaVelFeed> createFeedAdapter() {
        return new ExploreItemFeedAdapter<>(this, R.layout.content_staggeredgrid_item, this);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected <K extends AbstractContentFragment<GarlaVel, GarlaVelFeed, FeedHolder<GarlaVel>>> boolean requestFeed(
            @Nullable String olderThan, @Nullable String newerThanId, String tag, GarlaVelRestCallback<FeedHolder<GarlaVel>, K> callback) {
        RestCallbackBridge bridge = new RestCallbackBridge(this, (GarlaVelRestCallback) callback);
        // Load and observe use the same tag, so the bridge gets this request's result.
        viewModel.loadViewsFeed(ViewsViewModel.VIEWED_THUMBS_TAG, olderThan, newerThanId);
        bridge.observe(getViewLifecycleOwner(), (LiveData) viewModel.getViewsFeed(ViewsViewModel.VIEWED_THUMBS_TAG));
        return true;
    }

    @Override
    protected void onEmptyFeed() {
        showStubMessage(getString(R.string.profile_viewed_empty));
    }
}
