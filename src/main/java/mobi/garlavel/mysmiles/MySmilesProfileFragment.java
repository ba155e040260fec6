/*
 * Fills a profile feed grid with the posts the signed-in user smiled at. The base class calls
 * requestFeed with older-than and newer-than bounds, and getMySmiles answers into the callback it
 * passes; onEmptyFeed shows a stub text when the feed has nothing.
 */
package mobi.garlavel.mysmiles;

import androidx.annotation.Nullable;

import javax.inject.Inject;

import feed.FeedHolder;
import mobi.garlavel.R;
import mobi.garlavel.data.orm.room.feed.FeedCacheOrmRepository;
import mobi.garlavel.gallery.AbstractContentFragment;
import mobi.garlavel.gallery.common.AbstractFeedAdapter;
import mobi.garlavel.gallery.content.GarlaVelContentFilter;
import mobi.garlavel.gallery.explore.ExploreItemFeedAdapter;
import mobi.garlavel.profile.fragments.ProfileFeedGridFragment;
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.rest.content.GarlaVelFeed;
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback;
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest;
import mobi.garlavel.social.auth.AuthSessionManager;

/**
 * The posts the signed-in user smiled at, in a grid: a page of the own profile.
 */
public class MySmilesProfileFragment extends ProfileFeedGridFragment<GarlaVel, GarlaVelFeed> {

    /**
     * Number of posts asked for in each request.
     */
    private static final int PAGE_LIMIT = 30;

    @Inject
    FeedCacheOrmRepository mRepository;
    @Inject
    GarlaVelContentFilter mGarlaVelContentFilter;

    @Override
    public String getFeedKey() {
        // Keyed by uid, so each account's feed is kept apart; if the uid is null, the key ends in
        // the text null.
        return "MySmilesProfileFragment." + AuthSessionManager.getSession().getUid();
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
        // Only a signed-in user has smiles: false tells the caller no request was sent.
        if (!AuthSessionManager.getSession().isValid()) {
            return false;
        }
        // The raw cast drops K so the callback fits getMySmiles, which the SuppressWarnings above
        // allows.
        GarlaVelRestRequest.Users.getMySmiles(this, tag, PAGE_LIMIT, olderThan, newerThanId, (GarlaVelRestCallback) callback);
        return true;
    }

    @Override
    protected void onEmptyFeed() {
        showStubMessage(getString(R.string.profile_my_smiles_empty));
    }
}
